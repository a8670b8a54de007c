/*
 * Both aliases name the same ShareBean, and ShareData(moment) only forwards to
 * ShareContent(moment), so both build identical beans. The functions take their alias's name, so
 * ShareContent(x) reads like a constructor call.
 */
package com.drarivio.pati.share

import app.core.base.bean.ShareBean
import com.drarivio.pati.model.Moment
import com.drarivio.pati.model.Topic

/** What the share dialog shares of a moment or a topic: the app's ShareBean (title, text, link, image). */
typealias ShareContent = ShareBean

typealias ShareData = ShareBean

/** A moment's share: its poster's name, its text, its share page and its first picture or cover. */
fun ShareContent(moment: Moment?): ShareBean = ShareBean(
    shareTitle = moment?.user?.name, shareDesc = moment?.text, shareLink = moment?.shareUrl,
    shareScreenShotUrl = moment?.images?.firstOrNull() ?: moment?.videoCover
)

fun ShareData(moment: Moment?): ShareBean = ShareContent(moment)

/** A topic's share: its title. */
fun ShareContent(topic: Topic?): ShareBean = ShareBean(shareTitle = topic?.title, shareDesc = topic?.title)
