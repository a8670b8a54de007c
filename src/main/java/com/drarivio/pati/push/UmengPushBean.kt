/*
 * Plain mutable holder shaped like a push payload: top-level fields, a body with display settings
 * and an extra with the routing values. Each field has a default, so a no-argument instance can be
 * filled one field at a time.
 */
package com.drarivio.pati.push

class UmengPushBean {
    var random_min = 0
    var display_type: String? = null
    var body: BodyBean? = null
    var extra: ExtraBean? = null
    var msg_id: String? = null

    class BodyBean {
        var activity: String? = null
        var after_open: String? = null
        var play_vibrate: String? = null
        var play_lights: String? = null
        var play_sound: String? = null
        var title: String? = null
        var ticker: String? = null
        var text: String? = null

    }

    class ExtraBean {
        /**
         * Produces e.g. ExtraBean(msgType=1,url='', tabType='0') for the defaults, quoting url and
         * tabType.
         */
        override fun toString(): String {
            return "ExtraBean(msgType=$msgType" +
                    ",url='$url" +
                    "', tabType='$tabType" +
                    "')"
        }

        var msgType = 1
        var url = ""
        var tabType = 0

    }
}
