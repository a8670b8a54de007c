/*
 * Defines the user record shared by the Room database, Java serialization and Android parcels,
 * plus display helpers that read it. Room stores it as the User table keyed by uid, and the listed
 * converter classes handle the photo list, material and pet columns. writeToParcel and
 * CREATOR.createFromParcel move every constructor field through a Parcel in one fixed order, so
 * the two must always change together. Display helpers derive a background colour string, an age
 * from the packed birth value, a random photo and follow flags from the friend code. copy and
 * copySimpleInfo produce full or reduced snapshots.
 */
package com.drarivio.pati.model

import android.os.Parcel
import android.os.Parcelable
import android.view.View
import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.PrimaryKey
import androidx.room.TypeConverters
import framework.common.base.color.ColorUtils
import com.drarivio.pati.ext.ViewUtils
import java.io.Serializable
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import java.util.Random
import java.util.TimeZone
import timber.log.Timber

/**
 * Every constructor parameter is a Room column; the ones without ColumnInfo use their property
 * name as the column name. Adding a field here also means adding it to copy, equals, hashCode,
 * toString and both parcel methods, each of which lists the fields by position or by hand.
 */
@Entity
@TypeConverters(UserPhotoConverters::class, UserMaterialConverters::class, UserPetConverters::class)
open class User (
        @PrimaryKey var uid: Long = 0,
        var name: String? = null,
        var icon: String? = null,
        var birth: Long = 0,
        var sign: String? = null,
        var desc: String? = null,
        var face: String? = null,
        var pose: String? = null,
        var figure: String? = null,
        @ColumnInfo(name = "focus_count") var focusCount: Int = 0,
        @ColumnInfo(name = "fans_count") var fansCount: Int = 0,
        @ColumnInfo(name = "group_count") var groupCount: Int = 0,
        @ColumnInfo(name = "bg_color") var bgColor: String? = null,
        var age: Int = 0,
        var dress: String? = null,
        var gender: Int = 0,
        var province: String? = null,
        var city: String? = null,
        @Deprecated(message = "followed is deprecated,use friend instead of followed", replaceWith = ReplaceWith("friend", "friend"))
        var followed: Boolean = false,
        var tag: String? = null,
        var tex: String? = null,
        var photos: List<String>? = null,
        @ColumnInfo(name = "init_status") var initStatus: Int = INIT_STATUS_DEF,
        @ColumnInfo(name = "invite_golds") var inviteGolds: Int = 0,
        var inviter: String? = null,
        var fullPhoto: String? = null,
        var material: Material? = null,
        var type: Int = 1,
        var newly: Boolean = false,
        var pet: Pet ? = null,
        var createTime: Long = 0,
        var friend: Int = 0, //1，follow； 2,fans; 3,friend
        var spaceAndHome: Int = 0
) : Serializable, Parcelable {

    companion object {
        /**
         * Codes stored in gender; any other value, including the default 0, is neither male nor
         * female.
         */
        const val GENDER_MALE = 1
        const val GENDER_FEMALE = 2

        const val INIT_STATUS_REGISTER_COMPLETE= 10   // 注册完成
        const val INIT_STATUS_OLD_START = 2 // 老用户 userinit 状态初始化
        const val INIT_STATUS_OLD_END = 9 //老用户 userinit 更新并处理状态
        const val INIT_STATUS_NOVICE_TASK = 20 //新手教程阶段
        const val INIT_STATUS_DEF = 0 // 默认的 init_status 状态

        const val serialVersionUID = 1L // 序列化版本标识，可用于反序列化时的版本校验
        const val POS_TEX = "/PosTex/"

        /**
         * JvmField exposes CREATOR as a static field on User, which is where the Android
         * Parcelable machinery looks for it when rebuilding objects.
         */
        @JvmField val CREATOR = object : Parcelable.Creator<User> {
            // Reads the values back in exactly the order writeToParcel wrote them and passes them
            // positionally to the constructor. A single read out of step shifts every later field.
            // Booleans come back from ints where nonzero means true. material is only read after a
            // leading 1 flag, and pet comes back through Java serialization.
            override fun createFromParcel(parcel: Parcel) = User(
                    parcel.readLong(),
                    parcel.readString(),
                    parcel.readString(),
                    parcel.readLong(),
                    parcel.readString(),
                    parcel.readString(),
                    parcel.readString(),
                    parcel.readString(),
                    parcel.readString(),
                    parcel.readInt(),
                    parcel.readInt(),
                    parcel.readInt(),
                    parcel.readString(),
                    parcel.readInt(),
                    parcel.readString(),
                    parcel.readInt(),
                    parcel.readString(),
                    parcel.readString(),
                    parcel.readInt() != 0,
                    parcel.readString(),
                    parcel.readString(),
                    parcel.createStringArrayList()?: null,
                    parcel.readInt(),
                    parcel.readInt(),
                    parcel.readString(),
                    parcel.readString(),
                    if(parcel.readInt() == 0) null else Material.CREATOR.createFromParcel(parcel),
                    parcel.readInt(),
                    parcel.readInt() != 0,
                    parcel.readSerializable() as Pet?,
                    parcel.readLong(),
                    parcel.readInt(),
                    parcel.readInt()
            )

            // Used by Parcel when reading User arrays; every slot starts as null.
            override fun newArray(size: Int) = arrayOfNulls<User>(size)
        }
    }

    /**
     * 浅拷贝 USER，photos、material、pet 仍与原对象共用
     */
    fun copy(): User {
        // Arguments are positional in constructor order, so inserting a parameter in the
        // constructor silently shifts everything after it here.
        return User(
                uid,
                name,
                icon,
                birth,
                sign,
                desc,
                face,
                pose,
                figure,
                focusCount,
                fansCount,
                groupCount,
                bgColor,
                age,
                dress,
                gender,
                province,
                city,
                followed,
                tag,
                tex,
                photos,
                initStatus,
                inviteGolds,
                inviter,
                fullPhoto,
                material,
                type,
                newly,
                pet,
                createTime,
                friend,
                spaceAndHome)
    }

    // Null name and icon become empty strings. age is computed from birth through getBirthAge
    // rather than copied from the stored age field, so the two can differ.
    fun copySimpleInfo(): UserSimpleInfo = UserSimpleInfo(
                    uid = uid,
                    name = name ?: "",
                    icon = icon ?: "",
                    bg = getBgVal() ?: "",
                    age = getBirthAge(),
                    gender = gender,
                    followed = followed,
                    newly = newly,
                    fullPhoto = fullPhoto,
                    friend = friend,
                    spaceAndHome = spaceAndHome)

    // material.bgVal 为空时用 bgColor；含 "#" 时用 material.bgVal；其余用默认值
    fun getBgColors(): String? {
        // An empty material bgVal is treated like a missing one, so an empty string never reaches
        // the caller from this branch.
        if (material?.bgVal.isNullOrEmpty()) {
            return bgColor ?: "#FFA7AA-#FFD0CC"
        }
        // Reaching here means material and its bgVal are non-null and non-empty. A value without
        // "#" is not returned and falls through to the default.
        if (material?.bgVal!!.contains("#")) {
            return material?.bgVal
        }
        return "#FFA7AA-#FFD0CC"
    }

    //要展示的 bgVal  material.bgVal > bgColor > 默认值
    fun getBgVal(): String? {
        // Unlike getBgColors, a non-null but empty material bgVal wins here and is returned as an
        // empty string, and a value without "#" is returned unchanged.
        return material?.bgVal ?:(bgColor ?: "#FFA7AA-#FFD0CC")
    }


    // birth is expected as an eight-digit yyyyMMdd number, sliced into yyyy-MM-dd before parsing.
    // Fewer than eight digits makes substring throw, which is caught, so the result stays 0. A
    // birthday later than now also leaves 0.
    fun getBirthAge(): Int {
        var ret = 0
        try {
            val dateAndMonthAndYear = Calendar.getInstance()
            val birthDate = birth.toString().substring(0, 4)
                    .plus("-")
                    .plus(birth.toString().substring(4, 6))
                    .plus("-")
                    .plus(birth.toString().substring(6, 8))
            val sdf = SimpleDateFormat("yyyy-MM-dd")  //设置格式
            sdf.setTimeZone(TimeZone.getTimeZone("GTM+8"))  //设置时区
            dateAndMonthAndYear.time = sdf.parse(birthDate)  //设置日历中的时间，之后 dateAndMonthAndYear 就是生日对应的时间对象
            val today = Calendar.getInstance()
            today.time = Date() //设置为当前系统时间
            if (!dateAndMonthAndYear.after(today)) {
                val curYear = today.get(Calendar.YEAR)
                val birthYear = dateAndMonthAndYear.get(Calendar.YEAR)
                // Starts from the bare year difference, for example 30. It is reduced to 29 when
                // this year's birthday has not yet been reached by day of year.
                ret = curYear - birthYear
                // The year difference is lowered by one when today's day of year is earlier than the
                // birthday's.
                if (today.get(Calendar.DAY_OF_YEAR) < dateAndMonthAndYear.get(Calendar.DAY_OF_YEAR)) {
                    ret--
                }
            }
        } catch (e: Exception) {
            // Any parse or slicing failure is only printed, and the method still returns 0.
            e.printStackTrace()
        }
        return ret
    }

    // Computed on every read and not stored. Null or empty photos give null. Otherwise one element
    // is picked uniformly with a fresh Random, so two reads can return different photos.
    val randomPhoto: String?
        get() {
            val mSize = photos?.size
            if (mSize != null) {
                if (mSize > 0) {
                    val index = Random().nextInt(mSize)
                    Timber.tag("devtag").i("User photos =  $photos, random = ${photos!![index]}")
                    return photos!![index]
                }
            }
            return null
        }

    // 是否为关注状态（friend 如果为 1 或者 3 则代表关注了，为 2 或者 0，代表未关注）
    fun isFollow() : Boolean {
        return (friend == 3 || friend == 1)
    }
    // True for friend codes 2 and 3, the fan side of the relation described by the isFollow
    // comment.
    fun isFans() : Boolean {
        return (friend == 3 || friend == 2)
    }
    // Only code 3, meaning both follow and fan, counts as a friend.
    fun isFriend() : Boolean {
        return friend == 3
    }

    // 按用户背景色设置 view 的背景
    fun setUserBackground(view: View?, radius: Int = 0){
        // A null view is ignored, so callers may pass an optional view without checking it first.
        if (view == null) return
        val bgValNew = getBgVal()
        // The background string comes from getBgVal, so material bgVal wins over bgColor.
        // ColorUtils.isGradient decides between the gradient and solid helpers, and radius is
        // passed unchanged to either one.
        if (ColorUtils.isGradient(bgValNew)){
            ViewUtils.setGradientBackground(view, bgValNew,radius)
        } else {
            ViewUtils.setSolidBackground(view, bgValNew,radius)
        }

    }


    // Compares field by field and returns on the first difference. photos uses List equality, so
    // same elements in the same order match. material and pet rely on their own equals.
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is User) return false

        if (this.uid != other.uid) return false
        if (this.name != other.name) return false
        if (this.icon != other.icon) return false
        if (this.birth != other.birth) return false
        if (this.sign != other.sign) return false
        if (this.desc != other.desc) return false
        if (this.face != other.face) return false
        if (this.pose != other.pose) return false
        if (this.figure != other.figure) return false
        if (this.focusCount != other.focusCount) return false
        if (this.fansCount != other.fansCount) return false
        if (this.groupCount != other.groupCount) return false
        if (this.bgColor != other.bgColor) return false
        if (this.age != other.age) return false
        if (this.dress != other.dress) return false
        if (this.gender != other.gender) return false
        if (this.province != other.province) return false
        if (this.city != other.city) return false
        if (this.friend != other.friend) return false
        if (this.tag != other.tag) return false
        if (this.tex != other.tex) return false
        if (this.photos != other.photos) return false
        if (this.initStatus != other.initStatus) return false
        if (this.inviteGolds != other.inviteGolds) return false
        if (this.inviter != other.inviter) return false
        if (this.fullPhoto != other.fullPhoto) return false
        if (this.material != other.material) return false
        if (this.type != other.type) return false
        if (this.newly != other.newly) return false
        if (this.pet != other.pet) return false
        if (this.createTime != other.createTime) return false
        if (this.friend != other.friend) return false
        if (this.spaceAndHome != other.spaceAndHome) return false
        return true
    }

    // Combines the same fields equals compares, using the usual multiply-by-31 chain with 0 for
    // nulls. Users that are equal therefore produce equal hashes. A field added to one method has
    // to be added to the other.
    override fun hashCode(): Int{
        var result = uid.hashCode()
        result = 31 * result + (name?.hashCode() ?: 0)
        result = 31 * result + (icon?.hashCode() ?: 0)
        result = 31 * result + birth.hashCode()
        result = 31 * result + (sign?.hashCode() ?: 0)
        result = 31 * result + (desc?.hashCode() ?: 0)
        result = 31 * result + (face?.hashCode() ?: 0)
        result = 31 * result + (pose?.hashCode() ?: 0)
        result = 31 * result + (figure?.hashCode() ?: 0)
        result = 31 * result + focusCount
        result = 31 * result + fansCount
        result = 31 * result + groupCount
        result = 31 * result + (bgColor?.hashCode() ?: 0)
        result = 31 * result + age
        result = 31 * result + (dress?.hashCode() ?: 0)
        result = 31 * result + gender
        result = 31 * result + (province?.hashCode() ?: 0)
        result = 31 * result + (city?.hashCode() ?: 0)
        result = 31 * result + friend
        result = 31 * result + (tag?.hashCode() ?: 0)
        result = 31 * result + (tex?.hashCode() ?: 0)
        result = 31 * result + (photos?.hashCode() ?: 0)
        result = 31 * result + initStatus
        result = 31 * result + inviteGolds
        result = 31 * result + (inviter?.hashCode() ?: 0)
        result = 31 * result + (fullPhoto?.hashCode() ?: 0)
        result = 31 * result + (material?.hashCode() ?: 0)
        result = 31 * result + type
        result = 31 * result + newly.hashCode()
        result = 31 * result + (pet?.hashCode() ?: 0)
        result = 31 * result + createTime.hashCode()
        result = 31 * result + friend
        result = 31 * result + spaceAndHome
        return result
    }

    override fun toString(): String {
        return "User(uid=$uid, name=$name, icon=$icon, birth=$birth, sign=$sign, desc=$desc, face=$face, pose=$pose, figure=$figure, focusCount=$focusCount, fansCount=$fansCount, groupCount=$groupCount, bgColor=$bgColor, age=$age, dress=$dress, gender=$gender, province=$province, city=$city, followed=$friend, tag=$tag, tex=$tex, photos=$photos, initStatus=$initStatus, inviteGolds=$inviteGolds, inviter=$inviter, fullPhoto=$fullPhoto, material=$material, type=$type, newly=$newly, pet=$pet, createTime=$createTime, friend=$friend, spaceAndHome=$spaceAndHome)"
    }

    // No file descriptors are written, so no special content flags are reported.
    override fun describeContents(): Int {
        return 0
    }

    // Write order is the contract read by CREATOR.createFromParcel. Booleans go out as 1 or 0.
    // material is preceded by a 0 or 1 presence flag so the reader knows whether its fields
    // follow. pet goes through writeSerializable, so Pet must stay serializable.
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeLong(uid)
        parcel.writeString(name)
        parcel.writeString(icon)
        parcel.writeLong(birth)
        parcel.writeString(sign)
        parcel.writeString(desc)
        parcel.writeString(face)
        parcel.writeString(pose)
        parcel.writeString(figure)
        parcel.writeInt(focusCount)
        parcel.writeInt(fansCount)
        parcel.writeInt(groupCount)
        parcel.writeString(bgColor)
        parcel.writeInt(age)
        parcel.writeString(dress)
        parcel.writeInt(gender)
        parcel.writeString(province)
        parcel.writeString(city)
        parcel.writeInt(if (followed) 1 else 0)
        parcel.writeString(tag)
        parcel.writeString(tex)
        parcel.writeStringList(photos)
        parcel.writeInt(initStatus)
        parcel.writeInt(inviteGolds)
        parcel.writeString(inviter)
        parcel.writeString(fullPhoto)
        // Null material writes only the 0 flag and nothing else, matching the reader, which skips
        // Material.CREATOR when it sees 0.
        if (material == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            material?.writeToParcel(parcel, flags)
        }
        parcel.writeInt(type)
        parcel.writeInt(if (newly) 1 else 0)
        // Written after type and newly and before createTime, the same slot the reader uses for
        // readSerializable.
        parcel.writeSerializable(pet)
        parcel.writeLong(createTime)
        parcel.writeInt(friend)
        parcel.writeInt(spaceAndHome)
    }
}
