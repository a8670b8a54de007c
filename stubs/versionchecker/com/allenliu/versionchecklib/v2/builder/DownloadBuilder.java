// A small replacement for the CheckVersionLib update downloader (com.allenliu), which can't be had here: it downloads the APK over HTTP and reports through the app's listeners.
package com.allenliu.versionchecklib.v2.builder;

import android.app.Dialog;
import android.content.Context;
import android.net.Uri;
import android.os.Handler;
import android.os.Looper;
import android.view.View;

import androidx.core.content.FileProvider;

import com.allenliu.versionchecklib.callback.APKDownloadListener;
import com.allenliu.versionchecklib.v2.callback.CustomDownloadingDialogListener;
import com.allenliu.versionchecklib.v2.callback.CustomInstallListener;
import com.allenliu.versionchecklib.v2.callback.CustomVersionDialogListener;
import com.allenliu.versionchecklib.v2.callback.OnCancelListener;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;

/**
 * One update download. executeMission shows the custom version dialog (its commit view starts the
 * download, its cancel view cancels), or with none, downloads at once; progress, success and
 * failure go to the listeners on the main thread, and a finished APK to the install listener.
 */
public class DownloadBuilder {
    private final UIData uiData;
    private final Handler main = new Handler(Looper.getMainLooper());

    private boolean showDownloadingDialog = true;
    /**
     * Never read here, so a failed download only reaches onDownloadFail; the library shows a
     * failure dialog when this is set.
     */
    private boolean showDownloadFailDialog = true;
    /**
     * Never read here, so no notification appears during the download, unlike the library, which
     * shows download progress in a notification when this is set.
     */
    private boolean showNotification = true;
    private boolean forceRedownload;
    private boolean silentDownload;
    private APKDownloadListener apkDownloadListener;
    private CustomInstallListener customInstallListener;
    private OnCancelListener onCancelListener;
    private CustomVersionDialogListener customVersionDialogListener;
    private CustomDownloadingDialogListener customDownloadingDialogListener;

    private volatile boolean cancelled;
    private Dialog downloadingDialog;

    public DownloadBuilder(UIData uiData) {
        this.uiData = uiData;
    }

    public DownloadBuilder setShowDownloadingDialog(boolean show) {
        showDownloadingDialog = show;
        return this;
    }

    public DownloadBuilder setShowDownloadFailDialog(boolean show) {
        showDownloadFailDialog = show;
        return this;
    }

    public DownloadBuilder setShowNotification(boolean show) {
        showNotification = show;
        return this;
    }

    public DownloadBuilder setForceRedownload(boolean force) {
        forceRedownload = force;
        return this;
    }

    public DownloadBuilder setSilentDownload(boolean silent) {
        silentDownload = silent;
        return this;
    }

    public DownloadBuilder setApkDownloadListener(APKDownloadListener listener) {
        apkDownloadListener = listener;
        return this;
    }

    public DownloadBuilder setCustomDownloadInstallListener(CustomInstallListener listener) {
        customInstallListener = listener;
        return this;
    }

    public DownloadBuilder setOnCancelListener(OnCancelListener listener) {
        onCancelListener = listener;
        return this;
    }

    public DownloadBuilder setCustomVersionDialogListener(CustomVersionDialogListener listener) {
        customVersionDialogListener = listener;
        return this;
    }

    public DownloadBuilder setCustomDownloadingDialogListener(CustomDownloadingDialogListener listener) {
        customDownloadingDialogListener = listener;
        return this;
    }

    public void executeMission(Context context) {
        if (!silentDownload && customVersionDialogListener != null) {
            final Dialog dialog = customVersionDialogListener.getCustomVersionDialog(context, uiData);
            if (dialog != null) {
                View commit = findView(context, dialog, "versionchecklib_version_dialog_commit");
                View cancel = findView(context, dialog, "versionchecklib_version_dialog_cancel");
                if (commit != null) {
                    commit.setOnClickListener(v -> {
                        dialog.dismiss();
                        startDownload(context);
                    });
                }
                if (cancel != null) {
                    cancel.setOnClickListener(v -> {
                        dialog.dismiss();
                        userCancelled();
                    });
                }
                dialog.setOnCancelListener(d -> userCancelled());
                dialog.show();
                return;
            }
        }
        // This path runs when the download is silent, there is no custom version dialog, or that
        // listener returns null. The download starts at once, whereas the library shows its own
        // default version dialog unless the download is silent.
        startDownload(context);
    }

    /** Stops a running download; no further callbacks are made. */
    public void cancel() {
        cancelled = true;
        main.post(this::dismissDownloadingDialog);
    }

    private void userCancelled() {
        cancelled = true;
        if (onCancelListener != null) {
            onCancelListener.onCancel();
        }
    }

    private static View findView(Context context, Dialog dialog, String name) {
        int id = context.getResources().getIdentifier(name, "id", context.getPackageName());
        return id != 0 ? dialog.findViewById(id) : null;
    }

    private void startDownload(Context context) {
        cancelled = false;
        if (!silentDownload && showDownloadingDialog && customDownloadingDialogListener != null) {
            // With no custom downloading dialog listener, no progress dialog is shown at all,
            // whereas the library falls back to its built-in downloading dialog.
            downloadingDialog = customDownloadingDialogListener.getCustomDownloadingDialog(context, 0, uiData);
            if (downloadingDialog != null) {
                downloadingDialog.setOnCancelListener(d -> userCancelled());
                downloadingDialog.show();
            }
        }
        final Context appContext = context.getApplicationContext();
        new Thread(() -> download(context, appContext), "version-checker-download").start();
    }

    private void download(Context context, Context appContext) {
        File dir = appContext.getExternalCacheDir() != null ? appContext.getExternalCacheDir() : appContext.getCacheDir();
        File file = new File(new File(dir, "versionchecker"), appContext.getPackageName() + ".apk");
        HttpURLConnection conn = null;
        try {
            if (forceRedownload && file.exists() && !file.delete()) {
                throw new IllegalStateException("cannot remove " + file);
            }
            File parent = file.getParentFile();
            if (parent != null && !parent.exists() && !parent.mkdirs()) {
                throw new IllegalStateException("cannot create " + parent);
            }
            conn = (HttpURLConnection) new URL(uiData.getDownloadUrl()).openConnection();
            conn.setConnectTimeout(15000);
            conn.setReadTimeout(30000);
            if (conn.getResponseCode() / 100 != 2) {
                throw new IllegalStateException("HTTP " + conn.getResponseCode());
            }
            long total = conn.getContentLengthLong();
            long done = 0;
            int lastProgress = -1;
            try (InputStream in = conn.getInputStream(); OutputStream out = new FileOutputStream(file)) {
                byte[] buf = new byte[16 * 1024];
                int n;
                while ((n = in.read(buf)) != -1) {
                    if (cancelled) {
                        return;
                    }
                    out.write(buf, 0, n);
                    done += n;
                    int progress = total > 0 ? (int) (done * 100 / total) : 0;
                    if (progress != lastProgress) {
                        lastProgress = progress;
                        postProgress(progress);
                    }
                }
            }
            if (cancelled) {
                return;
            }
            main.post(() -> finished(context, appContext, file));
        } catch (Exception e) {
            if (!cancelled) {
                main.post(this::failed);
            }
        } finally {
            if (conn != null) {
                conn.disconnect();
            }
        }
    }

    private void postProgress(int progress) {
        main.post(() -> {
            if (cancelled) {
                return;
            }
            if (apkDownloadListener != null) {
                apkDownloadListener.onDownloading(progress);
            }
            if (downloadingDialog != null && customDownloadingDialogListener != null) {
                customDownloadingDialogListener.updateUI(downloadingDialog, progress, uiData);
            }
        });
    }

    private void finished(Context context, Context appContext, File file) {
        if (cancelled) {
            return;
        }
        dismissDownloadingDialog();
        if (apkDownloadListener != null) {
            apkDownloadListener.onDownloadSuccess(file);
        }
        if (customInstallListener != null) {
            // With no install listener, the APK is only reported through onDownloadSuccess and no
            // installer opens, whereas the library starts the system install itself.
            customInstallListener.install(context, uriFor(appContext, file));
        }
    }

    private void failed() {
        dismissDownloadingDialog();
        if (apkDownloadListener != null) {
            apkDownloadListener.onDownloadFail();
        }
    }

    private void dismissDownloadingDialog() {
        if (downloadingDialog != null) {
            downloadingDialog.dismiss();
            downloadingDialog = null;
        }
    }

    /** A content Uri through the app's FileProvider when it declares one, else a file Uri. */
    private static Uri uriFor(Context context, File file) {
        try {
            return FileProvider.getUriForFile(context, context.getPackageName() + ".versionProvider", file);
        } catch (IllegalArgumentException e) {
            return Uri.fromFile(file);
        }
    }
}
