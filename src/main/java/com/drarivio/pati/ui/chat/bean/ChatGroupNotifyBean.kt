/*
 * Holds a target user's description, id and optional, nullable name.
 */
package com.drarivio.pati.ui.chat.bean

data class ChatGroupNotifyBean(val targetUserDesc:String, val targetUserId:String,val targetUserName:String?)
