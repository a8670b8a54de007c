package com.drarivio.pati.annotation

/** Marks a screen whose stats follow the signed-in user (see BaseStatsActivity.initUser). */
@Retention(AnnotationRetention.RUNTIME)
@Target(AnnotationTarget.CLASS)
annotation class PageTrack
