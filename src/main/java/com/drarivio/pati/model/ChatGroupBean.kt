/*
 * Describes one chat group: its id, join state, age and gender settings, name, owner, a few top
 * members and the member count. It is Serializable, and its equals, hashCode and toString are
 * written out by hand over all ten constructor fields.
 */
package com.drarivio.pati.model

import androidx.compose.runtime.internal.StabilityInferred
import app.core.base.util.ListUtils
import java.io.Serializable

@StabilityInferred(parameters = 0)
data class ChatGroupBean(
    var id: Long,
    var joined: Boolean = false,
    val ageRegionRatio: Int,
    val genderRatio: Int,
    /**
     * 更多年龄段
     */
    val moreAgeRegion: String,
    val moreGender: Int,

    /**
     * 房间名称
     */
    val name: String,

    /**
     * 房主信息
     */
    val owner: Owner,

    /**
     * 房间人员信息
     */
    val topMembers: List<GroupMember>,

    /**
     * 房间人数
     */
    var userCount: Int
) : Serializable {
    companion object {
        const val serialVersionUID = 1L
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        // Also rejects null, since null?.javaClass is null and never matches this object's class.
        if (javaClass != other?.javaClass) return false

        other as ChatGroupBean

        if (id != other.id) return false
        if (joined != other.joined) return false
        if (ageRegionRatio != other.ageRegionRatio) return false
        if (genderRatio != other.genderRatio) return false
        if (moreAgeRegion != other.moreAgeRegion) return false
        if (moreGender != other.moreGender) return false
        if (name != other.name) return false
        if (owner != other.owner) return false
        // topMembers is compared through ListUtils.isSameList rather than ==, while hashCode uses the
        // list's own hashCode.
        if (!ListUtils.isSameList(topMembers, other.topMembers)) return false
        if (userCount != other.userCount) return false

        return true
    }

    /**
     * Uses a standard 31-multiplier fold. For id = 5 and joined = false, the result starts at 5,
     * because a small positive Long hashes to itself. It then becomes 31 * 5 + 1237 = 1392, where
     * 1237 is the hash of false.
     */
    override fun hashCode(): Int {
        // id, joined and userCount are var and feed this hash, so changing them while the object
        // is a HashSet element or HashMap key leaves it in the wrong bucket.
        var result = id.hashCode()
        result = 31 * result + joined.hashCode()
        result = 31 * result + ageRegionRatio
        result = 31 * result + genderRatio
        result = 31 * result + moreAgeRegion.hashCode()
        result = 31 * result + moreGender
        result = 31 * result + name.hashCode()
        result = 31 * result + owner.hashCode()
        result = 31 * result + topMembers.hashCode()
        result = 31 * result + userCount
        return result
    }

    override fun toString(): String {
        return "ChatGroupBean(id=$id, joined=$joined, ageRegionRatio=$ageRegionRatio, genderRatio=$genderRatio, moreAgeRegion=$moreAgeRegion, moreGender=$moreGender, name=$name, owner=$owner, topMembers=$topMembers, userCount=$userCount)"
    }


}
