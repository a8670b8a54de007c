package com.drarivio.pati.event

import io.rong.imlib.model.Message

/** A chat message sent or received, handed on to the screens that show it. */
class ChatMessageEvent(val message: Message)
