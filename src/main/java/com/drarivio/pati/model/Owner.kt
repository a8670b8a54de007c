/*
 * Serializable user record whose bg string is applied to a view as a solid colour when ColorUtils
 * accepts it as a colour string, and otherwise as an image.
 */
package com.drarivio.pati.model

import android.view.View

import framework.common.base.color.ColorUtils
import com.drarivio.pati.ext.ViewUtils

import java.io.Serializable

data class Owner(var uid: Long,
            val bg: String,
            val icon: String,
            val name: String) : Serializable {

	/**
	 * Does nothing for a null view; radius defaults to 0.
	 */
	fun setUserBackground(view: View?, radius: Int = 0) {
		if (view != null) {
			if (ColorUtils.isColorString(bg)) {
				ViewUtils.setSolidBackground(view, bg, radius)
			} else {
				ViewUtils.setImageBackground(view, bg, radius)
			}
		}
	}

	companion object {
		/**
		 * 序列化id
		 */
		const val serialVersionUID = 1L
	}
}
