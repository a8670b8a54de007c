// A plain stand-in for the Sophix hotfix SDK, which can't be had here: no patch is ever fetched or loaded.
package com.taobao.sophix.listener;

public interface PatchLoadStatusListener {
    void onLoad(int mode, int code, String info, int handlePatchVersion);
}
