package com.drarivio.pati.model

/** A recommended topic, offered to a new post. */
data class RecListBean(val topicResp: Topic? = null)
