/*
 * Bulletin board entry with an image and a target page; PageType lists the named codes for
 * toPageType.
 */
package com.drarivio.pati.model

data class BulletinBoardBean(
    val id: Int,
    val image: String,
    val toPage: String,
    val toPageType: Int,
    val free: Int
) {

    object PageType {
        const val PAGE_TYPE_DEFAULT = 0

        const val PAGE_TYPE_SURPRISE_BOX = 1

        const val PAGE_TYPE_DRESS_UP = 2

        const val PAGE_TYPE_H5 = 3

        const val PAGE_TYPE_GAME = 4

        const val PAGE_TYPE_QQ_GROUP = 6

    }
}
