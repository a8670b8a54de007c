/*
 * Serves as the stub Application that sets up hot-fix patch loading before the real application
 * runs. attachBaseContext installs MultiDex and then configures and initializes SophixManager with
 * the app's version name, a fixed tag list, debug mode taken from the manifest's debuggable flag,
 * and a load-status callback. The callback only writes log lines.
 */
package com.drarivio.pati;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.util.Log;

import androidx.annotation.Keep;
import androidx.multidex.MultiDex;

import com.taobao.sophix.SophixApplication;
import com.taobao.sophix.SophixEntry;
import com.taobao.sophix.SophixManager;

import java.util.ArrayList;
import java.util.List;

public class SophixStubApplication extends SophixApplication {
    private final String tag = "SophixStubApplication";
    // 此处SophixEntry指定真正的Application
    @Keep
    @SophixEntry(PatiApplication.class)
    public static class RealApplicationStub {
    }

    @Override
    public void attachBaseContext(Context context) {
        // Runs after super.attachBaseContext because MultiDex.install needs the attached context,
        // and before initSophix so secondary dex classes are available during it.
        super.attachBaseContext(context);
        MultiDex.install(this);
        initSophix();
    }

    private void initSophix() {
        // Falls back to "0.0.0" when the version name cannot be read; the exception is swallowed
        // so that initialization still goes ahead.
        String appName = "0.0.0";
        try {
            appName = this.getPackageManager().getPackageInfo(this.getPackageName(), 0).versionName;
        } catch (Exception e) {
        }
        final String version = appName;
        List<String> tags = new ArrayList<>();
        tags.add("debug");
        tags.add("release");
        tags.add("qmnl");
        tags.add("mz_store");
        tags.add("kuan");
        tags.add("oppo");
        tags.add("vivo");
        tags.add("aliopen");
        tags.add("huawei");
        tags.add("xiaomi");
        tags.add("tx_app");
        tags.add("baidu");
        tags.add("other");
        // 初始化SDK
        SophixManager.getInstance().setContext(this)
                .setAppVersion(version)
                .setSecretMetaData("YOUR_APP_ID", "YOUR_APP_SECRET", "YOUR_RSA_PRIVATE_KEY")
                .setEnableDebug((getApplicationInfo().flags & ApplicationInfo.FLAG_DEBUGGABLE) != 0)
                .setEnableFullLog()
                .setTags(tags)
                .setPatchLoadStatusStub((mode, code, info, handlePatchVersion) -> {
                    // Forwards the callback's four arguments unchanged to onPatchLoadStatus.
                    onPatchLoadStatus(mode, code, info, handlePatchVersion);
                })
                .initialize();
    }

    /**
     * Always writes one summary line. For example, mode 0, code 12, info "x" and version 3 give
     * "msg :Mode:0 Code:12 Info:x HandlePatchVersion:3". Codes other than 1 and 12 get only this
     * line.
     */
    private void onPatchLoadStatus(int mode, int code, String info, int handlePatchVersion) {
        StringBuilder builder = new StringBuilder();
        builder.append("Mode:");
        builder.append(mode);
        builder.append(" Code:");
        builder.append(code);
        builder.append(" Info:");
        builder.append(info);
        builder.append(" HandlePatchVersion:");
        builder.append(handlePatchVersion);
        String msg = builder.toString();
        Log.i(tag, "msg :" + msg);

        if (code == 1) {
            Log.i(tag, "sophix load patch success!");
            // 表明补丁加载成功
        } else if (code == 12) {
            Log.i(tag, "sophix preload patch success. restart app to make effect.");
            // 表明新补丁生效需要重启
        }
    }
}
