// A small stand-in for the RongIM SDK's push part (io.rong.push), which can't be had here: reads a
// vendor push payload, JSON with an "rc" object {conversationType, fromUserId, objectName, id,
// tId, targetId} and the shown text in "content" (or "alert").
package io.rong.push.core;

import io.rong.push.RongPushClient;
import io.rong.push.notification.PushNotificationMessage;

import org.json.JSONException;
import org.json.JSONObject;

public final class PushUtils {
    private PushUtils() {}

    /** The notification the payload carries, or null when it is no RongIM push. */
    public static PushNotificationMessage transformToPushMessage(String content) {
        if (content == null) return null;
        try {
            JSONObject json = new JSONObject(content);
            JSONObject rc = json.optJSONObject("rc");
            if (rc == null) return null;
            return new PushNotificationMessage(rc.optString("id"),
                    RongPushClient.ConversationType.setValue(rc.optInt("conversationType", 1)),
                    rc.optString("targetId", rc.optString("fromUserId")), rc.optString("fromUserId"),
                    rc.optString("objectName"), rc.optString("tId"),
                    json.optString("content", json.optString("alert")));
        } catch (JSONException e) {
            return null;
        }
    }
}
