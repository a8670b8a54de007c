/*
 * Maps share channel ids to short tracking labels.
 */
package common.app.stats

/** The tracking label of a share channel id (see CommonShareDialog's ids). */
object ChannelMapper {

    /**
     * Unknown ids come back as their digits, e.g. 1006 gives "1006".
     */
    fun channel(id: Int): String = when (id) {
        1001 -> "qq"
        1002 -> "qzone"
        1003 -> "wx"
        1004 -> "wx_circle"
        1005 -> "wb"
        1010 -> "qmnl"
        else -> id.toString()
    }
}
