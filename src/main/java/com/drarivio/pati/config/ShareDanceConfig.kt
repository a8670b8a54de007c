/*
 * All four fields are optional and default to null. Serializable lets the bean be passed on to
 * BrowserActivity along with the rest of the config.
 */
package com.drarivio.pati.config

import java.io.Serializable

/**
 * How the dance (square) web page is shared: part of SysConfig (shareDaceConfig), handed on to
 * BrowserActivity, whose share dialog builds its ShareBean from these fields.
 */
class ShareDanceConfig(
    var shareType: String? = null,
    var shareTitle: String? = null,
    var shareDesc: String? = null,
    var shareLink: String? = null,
) : Serializable {
    companion object {
        /**
         * A fixed version id keeps serialized copies readable while the fields stay compatible.
         */
        private const val serialVersionUID: Long = 1L
    }
}
