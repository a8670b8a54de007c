package lib.common.base.ext

import android.content.Context
import common.kit.core.helper.DeviceUtils

/** The ic that a sign-in sends with its credentials: this device's id, as the third-party sign-ins send it. */
fun Context.getLoginIc(): String = DeviceUtils.getDeviceId(this)
