// A plain stand-in for the TouTiao (Pangle) ad SDK, which can't be had here.
package com.bytedance.sdk.openadsdk;

/** What an ad request asks for. */
public class AdSlot {
    private final String codeId;

    private AdSlot(String codeId) {
        this.codeId = codeId;
    }

    public String getCodeId() {
        return codeId;
    }

    public static class Builder {
        private String codeId;

        public Builder setCodeId(String codeId) {
            this.codeId = codeId;
            return this;
        }

        /**
         * These three setters drop their values; the real Builder stores them in the slot.
         */
        public Builder setSupportDeepLink(boolean support) {
            return this;
        }

        public Builder setUserID(String userId) {
            return this;
        }

        public Builder setExpressViewAcceptedSize(float widthDp, float heightDp) {
            return this;
        }

        public AdSlot build() {
            return new AdSlot(codeId);
        }
    }
}
