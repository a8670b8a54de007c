/*
 * Update levels that AppUpdateManager returns, each with a numeric code and description.
 */
package com.drarivio.pati.update

enum class AppUpdateType(var type: Int, var desc: String?) {
    DO_NOT_NEED_UPDATE(0,"do not need update"),
    RECOMMEND_UPDATE(1,"recommend user to update"),
    FORCE_UPDATE(2, "force user to update");
}
