/*
 * Chat extra payload pairing an action string with optional data of type T.
 */
package com.drarivio.pati.model

data class ChatExtraBean<T>(var action: String, var data: T?) {

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        // The javaClass check cannot see T, so beans with equal action and equal data match
        // whatever their type argument.
        if (javaClass != other?.javaClass) return false
        other as ChatExtraBean<*>
        if (action != other.action) return false
        if (data != other.data) return false
        return true
    }

    override fun hashCode(): Int {
        var result = action.hashCode()
        // Null data contributes 0, so with null data the hash is 31 times the action's hash.
        result = 31 * result + (data?.hashCode() ?: 0)
        return result
    }
}
