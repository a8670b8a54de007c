// A plain stand-in for the Sophix hotfix SDK, which can't be had here: no patch is ever fetched or loaded.
package com.taobao.sophix;

import android.app.Application;

/** The application class Sophix starts from; here it is a plain Application. */
public class SophixApplication extends Application {
}
