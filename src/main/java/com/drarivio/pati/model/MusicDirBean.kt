/*
 * Serializable record of a folder and the tracks it holds, with equals overridden so the track
 * lists are compared through ListUtils.isSameList.
 */
package com.drarivio.pati.model

import app.core.base.util.ListUtils

import java.io.Serializable

data class MusicDirBean(
		val name: String,
        val nickName: String,
    /**
     * 文件夹路径
     */
		val path: String,
    /**
     * 该文件夹中的所有音乐
     */
		val musicBeans: MutableList<MusicBean>) : Serializable {

	/**
	 * Checks identity, then exact class, then name, nickName and path, and compares the track
	 * lists last.
	 */
	override fun equals(other: Any?): Boolean {
		return if (this === other) true
			else if (other == null || javaClass != other.javaClass) false
			else if (name != (other as MusicDirBean).name) false
			else if (nickName != other.nickName) false
			else if (path != other.path) false
			else ListUtils.isSameList(musicBeans, other.musicBeans)
	}

	companion object {
		/*
		 * 序列化id
		 */
		const val serialVersionUID = 1L
	}
}
