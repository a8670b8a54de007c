/*
 * Paints user avatars on party room cards. Each public loader first sets the user's background on
 * the view with the shared icon radius, then loads the icon with the resize suffix as a circle,
 * passing icon_person_avatar_default as its default image.
 */
package core.lib.ui.party.room.game

import android.widget.ImageView
import com.drarivio.pati.R
import com.drarivio.pati.ext.loadImage
import com.drarivio.pati.model.ChatRoomInfo
import com.drarivio.pati.model.FriendPlayBean
import com.drarivio.pati.model.UserSimpleInfo

/** OSS suffix that crop-fills an avatar to 180x180 at quality 80. */
private const val HEAD_SUFFIX = "?x-oss-process=image/resize,m_fill,w_180,h_180/quality,q_80"

/**
 * The suffix is appended only to a non-null icon, so a missing icon reaches loadImage as null
 * rather than as the bare suffix.
 */
private fun ImageView.loadHead(icon: String?) =
    loadImage(icon?.let { it + HEAD_SUFFIX }, R.drawable.icon_person_avatar_default, isCircle = true)

/**
 * The radius, in pixels, read from the user_icon_radius dimension.
 */
private fun ImageView.headRadius() = resources.getDimensionPixelSize(R.dimen.user_icon_radius)

/** Shows the room creator's avatar on the creator's background colour. */
fun loadCreatorHead(room: ChatRoomInfo, view: ImageView) {
    room.creatorInfo.setUserBackground(view, view.headRadius())
    view.loadHead(room.creatorInfo.icon)
}

/** Shows the avatar of [friend], one of the friends in [room], on the friend's background. */
fun loadFriendHead(room: ChatRoomInfo, view: ImageView, friend: UserSimpleInfo) {
    friend.setUserBackground(view, view.headRadius())
    view.loadHead(friend.icon)
}

/** Shows the avatar of the friend whose room [item] describes, on the friend's background. */
fun loadOwnerHead(item: FriendPlayBean, view: ImageView) {
    item.setUserBackground(view, view.headRadius())
    view.loadHead(item.icon)
}
