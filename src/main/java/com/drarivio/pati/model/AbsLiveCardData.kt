/*
 * Empty abstract supertype; BannerBean extends it as one kind of live card.
 */
package com.drarivio.pati.model

abstract class AbsLiveCardData
