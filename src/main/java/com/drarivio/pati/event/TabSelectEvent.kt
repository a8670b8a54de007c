package com.drarivio.pati.event

/** Posted on each home tab switch; true when the chat page is selected. */
class TabSelectEvent(val chatSelected: Boolean)
