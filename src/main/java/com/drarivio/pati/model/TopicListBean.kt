package com.drarivio.pati.model

/** A row of the topic lists: the topic, how many moments it holds, and its latest moments. */
data class TopicListBean(
    val topic: Topic? = null,
    val momentCount: Int = 0,
    val moments: List<Moment>? = null
)
