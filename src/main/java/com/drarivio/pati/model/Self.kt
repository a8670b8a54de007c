/*
 * Self extends User with an access token, a refresh token and an expiry timestamp for each.
 * copySelf builds a new Self that keeps this object's token fields and takes its profile fields
 * from a given User. toSelf parses JSON with Gson, while toJson serializes with Gson and
 * toUnityDataBean wraps that JSON as bytes. equals and hashCode add the four token fields on top
 * of User's own comparison.
 */
package com.drarivio.pati.model

import app.base.util.codec.StringBytes
import com.google.gson.Gson
import com.drarivio.unitylib.UnityDataBean

/**
 * The token fields default to null and 0, so Self() is a usable empty instance, and toSelf falls
 * back to it.
 */
class Self(
    var token : String? = null,
    var tokenExpiredTs : Long = 0 ,
    var refreshToken : String? = null,
    var refreshTokenExpiredTs : Long = 0
): User(){
    /**
     * Assigns each listed User property onto this object, so object-valued properties such as
     * photos end up shared with the source rather than duplicated; only copySelf calls it, on a
     * freshly built Self.
     */
    private fun updateFromUser(user: User){
        this.uid = user.uid
        this.name = user.name
        this.icon = user.icon
        this.birth = user.birth
        this.sign = user.sign
        this.desc = user.desc
        this.face = user.face
        this.pose = user.pose
        this.figure = user.figure
        this.fansCount = user.fansCount
        this.focusCount = user.focusCount
        this.groupCount = user.groupCount
        this.bgColor = user.bgColor
        this.age = user.age
        this.dress = user.dress
        this.gender = user.gender
        this.province = user.province
        this.city = user.city
        this.followed = user.followed
        this.tag = user.tag
        this.tex = user.tex
        this.photos = user.photos
        this.initStatus = user.initStatus
        this.inviteGolds = user.inviteGolds
        this.inviter = user.inviter
        this.fullPhoto = user.fullPhoto
        this.material = user.material
        this.type = user.type
        this.newly = user.newly
        this.pet = user.pet
        this.createTime = user.createTime
        this.friend = user.friend
        this.spaceAndHome = user.spaceAndHome
    }

    fun copySelf() : Self{
        return copySelf(this)
    }

    /**
     * Token fields come from this object and profile fields come from user, so copySelf(otherUser)
     * merges a new profile with the current tokens.
     */
    fun copySelf(user: User) : Self{
        return Self(
            token, tokenExpiredTs, refreshToken, refreshTokenExpiredTs
        ).also {
            it.updateFromUser(user)
        }
    }

    /**
     * Returns this same instance typed as User, not a copy, so mutating the result mutates this
     * Self.
     */
    fun copyUser() : User {
        return this
    }

    companion object{
        /**
         * Any exception from Gson, such as malformed JSON, is printed and answered with an empty
         * Self whose tokens are null and whose expiries are 0.
         */
        fun toSelf(json: String): Self{
            return try {
                Gson().fromJson(json, Self::class.java)
            }catch (e: Exception){
                e.printStackTrace()
                Self()
            }
        }
    }

    /**
     * Returns early on identity or on a non-Self argument, then requires User's equality before
     * comparing the four token fields in turn.
     */
    override fun equals(other: Any?): Boolean {
        if(this === other){
            return true
        }
        if(other !is Self){
            return false
        }
        if(!super.equals(other)){
            return false
        }
        if(this.token != other.token){
            return false
        }
        if(this.tokenExpiredTs != other.tokenExpiredTs){
            return false
        }
        if(this.refreshToken != other.refreshToken){
            return false
        }
        if(this.refreshTokenExpiredTs != other.refreshTokenExpiredTs){
            return false
        }

        return true
    }

    /**
     * Uses the 31-multiplier pattern over super.hashCode() and the token fields; Kotlin's nullable
     * hashCode gives 0 for a null token or refreshToken, so those never throw.
     */
    override fun hashCode(): Int {
        var result = super.hashCode()
        result  = result * 31 + this.token.hashCode()
        result = result * 31 + this.tokenExpiredTs.hashCode()
        result = result * 31 + this.refreshToken.hashCode()
        result = result * 31 + this.refreshTokenExpiredTs.hashCode()
        return result
    }

    /**
     * Prints only the token fields and leaves the inherited profile fields out.
     */
    override fun toString(): String {
        return "Self(token=$token, tokenExpiredTs=$tokenExpiredTs, refreshToken=$refreshToken, refreshTokenExpiredTs=$refreshTokenExpiredTs)"
    }

    /**
     * Serializes through toJson, turns that string into bytes with StringBytes.toBytes and wraps
     * the bytes in a UnityDataBean.
     */
    fun toUnityDataBean(): UnityDataBean{
        val selfJson = this.toJson()
        val bytes =  StringBytes.toBytes(selfJson)
        return UnityDataBean(bytes)
    }

    /**
     * Uses a new Gson instance on each call, and the output includes the fields inherited from
     * User as well as the token fields.
     */
    fun toJson(): String{
        return Gson().toJson(this)
    }
}
