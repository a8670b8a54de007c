/*
 * Helpers for the bottom navigation bar and screen cutouts: measuring the bar's pixel height,
 * detecting whether it is shown, detecting a cutout, forcing immersive full-screen flags, and
 * watching system settings for changes in bar visibility. Cutout detection uses the platform inset
 * API from Android P onward. On older versions it dispatches on the manufacturer string to
 * vendor-specific probes, which fall back to false when the query fails. Bar visibility is read
 * from a global setting key, and registerNavigationBarListener wires that read to a
 * NavigationBarSettingsObserver, so the listener hears about every settings change.
 */
package com.drarivio.pati.utils

import android.annotation.SuppressLint
import android.app.Activity
import android.content.Context
import android.os.Build
import android.os.Handler
import android.provider.Settings
import android.util.DisplayMetrics
import android.view.View
import android.view.ViewConfiguration
import android.view.ViewGroup
import android.view.WindowManager
import androidx.annotation.NonNull
import com.drarivio.pati.PatiApplication
import com.drarivio.pati.common.util.ScreenUtils
import kotlin.jvm.internal.Ref
import logging.core.Logger

/**
 * 描述:底部导航栏相关api(华为刘海屏,小米刘海屏)
 */
object NavigationBarTools {
    private const val zeroValueA: Int = 0x00
    private const val zeroValueB: Int = 0x00
    /**
     * Global settings key read by isNavigationBarVisible.
     */
    private const val navigationBarMinKey = "navigationbar_is_min"
    /**
     * 获取导航栏高度-单位dp
     */
    private fun getNavigationBarHeightDp(context: Context, displayMetrics: DisplayMetrics): Double {
        // getIdentifier returns 0 when the platform has no such dimension, and the id > 0 guard
        // then yields 0.0.
        val id: Int =
            context.resources.getIdentifier("navigation_bar_height", "dimen", "android")
        return if (id > 0 && ViewConfiguration.get(context).hasPermanentMenuKey()) {
            (context.resources.getDimensionPixelSize(id) / displayMetrics.density).toDouble()
        } else {
            0.0
        }
    }

    /**
     * 判断华为设备是否有刘海
     */
    private fun hasHuaweiNotch(activity: Activity): Boolean {
        var ret = false
        try {
            val classLoader = activity.classLoader
            // Any reflection failure, such as the class being absent on the device, is swallowed
            // and leaves ret false.
            val HwNotchSizeUtil = classLoader.loadClass("com.huawei.android.util.HwNotchSizeUtil")
            val get = HwNotchSizeUtil.getMethod("hasNotchInScreen")
            // invoke is passed the Class object as its receiver; for a static method the receiver
            // is ignored.
            ret = get.invoke(HwNotchSizeUtil) as Boolean
        } catch (e: Exception) {

        }
        return ret
    }

    /**
     *  判断OPPO设备是否有刘海
     */
    private fun hasOppoNotch(activity: Activity): Boolean {
        // This is a plain system-feature query, so no reflection or exception handling is needed
        // here.
        val bool = activity.getPackageManager()
            .hasSystemFeature("com.oppo.feature.screen.heteromorphism")
        return bool
    }

    /**
     * 判断VIVO设备是否有刘海
     */

    private fun hasVivoNotch(activity: Activity): Boolean {
        var ret = false
        try {
            var ft = Class.forName("android.util.FtFeature")
            var method = ft.getMethod("isFeatureSupport", Int::class.javaPrimitiveType);
            ret = method.invoke(ft, 0x00000020) as Boolean
        } catch (e: Exception) {
            // Failures are printed, and ret stays false.
            e.printStackTrace();
        }
        return ret
    }

    /**
     * 判断Xiaomi设备是否有刘海
     */
    private fun hasXiaomiNotch(activity: Activity): Boolean {
        var ret = false
        try {
            val systemProperties = Class.forName("android.os.SystemProperties")
            val getInt = systemProperties.getMethod(
                "getInt",
                String::class.java,
                Int::class.javaPrimitiveType
            );
            // Reads an integer system property through reflection with a default of 0, so only a
            // stored value of exactly 1 counts as a notch.
            ret = (getInt.invoke(
                systemProperties,
                "ro.miui.notch",
                0
            ) as Int) == 1;
        } catch (e: Exception) {
            e.printStackTrace();
        }
        return ret
    }

    /**
     * 判断底部虚拟按键是否启用
     */
    internal fun isNavigationBarVisible(context: Context): Boolean {
        // Returns true when the setting is 0 or absent (the default is 0); any other value, for
        // example 1, means the bar is hidden.
        return Settings.Global.getInt(context.contentResolver, navigationBarMinKey, 0) ==
                0
    }

    @SuppressLint("ObsoleteSdkInt")
    fun measureNavigationBarHeight(context: Context): Int {
        try {
            val wm = context.getSystemService(Context.WINDOW_SERVICE) as WindowManager
            val dm = DisplayMetrics()
            val r = context.resources
            // On API 15 and above, the usable display height is compared with the real full-screen
            // height; any difference, such as 2160 against 2280 pixels, returns the bar's resource
            // height.
            if (Build.VERSION.SDK_INT >= 15) {
                val realDisplayMetrics = DisplayMetrics()
                wm.defaultDisplay.getMetrics(dm)
                wm.defaultDisplay.getRealMetrics(realDisplayMetrics)
                if (dm.heightPixels != realDisplayMetrics.heightPixels) {
                    return getNavigationBarHeight(context)
                }
            } else {
                // On older versions, the framework boolean resource is asked whether a navigation
                // bar is configured.
                val id = r.getIdentifier("config_showNavigationBar", "bool", "android")
                if (id > 0 && r.getBoolean(id)) {
                    return getNavigationBarHeight(context)
                }
            }
        } catch (e: Exception) {
            // Any failure is logged and falls through to 0, the same result as having no bar.
            val msg = e.message
            Logger.error("getNavigationBarHeight error! $msg")
        }
        return 0
    }


    /**
     * Returns the framework's navigation_bar_height dimension in pixels whether or not the bar is
     * actually shown, or 0 for a null context or a missing resource.
     */
    fun getNavigationBarHeight(context: Context?): Int {
        val resources = context?.resources

        var result = 0

        if (resources != null) {
            val resourceId = resources.getIdentifier("navigation_bar_height", "dimen", "android")
            if (resourceId > 0) {
                result = resources.getDimensionPixelSize(resourceId)
            }
        }

        return result

    }

    /**
     * 判断是否开启刘海
     */
    fun hasDisplayCutout(activity: Activity): Boolean {
        var result = false
        // A non-null cutout in the decor view's root insets means a cutout is present;
        // rootWindowInsets is null before the view is attached, which yields false.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            val displayCutout =
                activity.window
                    ?.decorView
                    ?.rootWindowInsets
                    ?.displayCutout
            if (displayCutout != null) {
                result = true
            }
        } else {

            //其他品牌
            val manufacturer = Build.MANUFACTURER
            // The manufacturer string, compared ignoring case, picks one of four probes; any other
            // manufacturer leaves the result false.
            if (!manufacturer.isNullOrEmpty()) {
                if (manufacturer.equals("HUAWEI", ignoreCase = true)) {
                    result = hasHuaweiNotch(activity)

                } else if (manufacturer.equals("xiaomi", ignoreCase = true)) {
                    result = hasXiaomiNotch(activity)

                } else if (manufacturer.equals("oppo", ignoreCase = true)) {
                    result = hasOppoNotch(activity)

                } else if (manufacturer.equals("vivo", ignoreCase = true)) {
                    result = hasVivoNotch(activity)

                }

            }
        }
        return result
    }
    fun setImmersiveMode(activity: Activity) {
        val window = activity.window
        // Translucent status is cleared so that the system UI flags set below govern the bars.
        window?.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS)
        if (Build.VERSION.SDK_INT > Build.VERSION_CODES.ICE_CREAM_SANDWICH) {
            // Hides both the status and navigation bars and lets content lay out beneath them;
            // IMMERSIVE keeps the bars hidden until the user swipes from an edge.
            val flag = View.SYSTEM_UI_FLAG_HIDE_NAVIGATION or
                    View.SYSTEM_UI_FLAG_FULLSCREEN or
                    View.SYSTEM_UI_FLAG_LAYOUT_STABLE or
                    View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN or
                    View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION or
                    View.SYSTEM_UI_FLAG_IMMERSIVE
            window?.decorView?.systemUiVisibility = flag
        }
    }
    /**
     * 检测虚拟键盘
     */
    fun hasNavigationBarView(@NonNull activity: Activity): Boolean {
        // Scans only the decor view's direct children for one whose resource entry name is
        // navigationBarBackground.
        val vp = activity.window.decorView as ViewGroup?
        if (vp != null) {
            for (i in 0 until vp.childCount) {
                vp.getChildAt(i).context.packageName
                // Children without an id (-1) are skipped, because getResourceEntryName needs a
                // real resource id.
                if (vp.getChildAt(i).id != -1) {
                    val canNavigationBar = activity.resources.getResourceEntryName(vp.getChildAt(i).id)
                    // Matches when the view is not yet laid out (top and bottom both 0) or has a
                    // non-zero height; a laid-out view of zero height does not count.
                    if ("navigationBarBackground" == canNavigationBar
                        && (vp.getChildAt(i).bottom == 0 && vp.getChildAt(i).top == 0
                                || vp.getChildAt(i).bottom - vp.getChildAt(i).top != 0)
                    ) {
                        return true
                    }
                }
            }
        }
        return false
    }

    /**
     * 回调事件
     */
    interface RongyaoNavigationBarChangeListener {
        fun navigationBarChanged(show: Boolean)
    }

    /**
     * 注册导航栏显示状态变化的监听
     */
    fun registerNavigationBarListener(listener: RongyaoNavigationBarChangeListener?) {
        // When ScreenUtils.isSupported() is false, nothing is registered and the listener is never
        // notified.
        if (ScreenUtils.isSupported()) {
            // The holder gives the observer the application through ref.element each time it
            // fires.
            val ref = Ref.ObjectRef<PatiApplication>()
            ref.element = PatiApplication.application
            val h = Handler(ref.element.mainLooper)
            // Observes all of Settings.Global including descendant URIs, so any global setting
            // change, not only the bar key, triggers a re-read on the main looper.
            ref.element.contentResolver.registerContentObserver(
                Settings.Global.CONTENT_URI, true,
                NavigationBarSettingsObserver(listener, ref, h)
            )
        }
    }
}
