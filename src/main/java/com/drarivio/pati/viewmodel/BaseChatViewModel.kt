/*
 * Keeps an ordered list of conversations for chat screens on top of the shared view model base.
 * Every change goes through the write lock and every read through the read lock, so the
 * check-then-change steps in the add and remove methods are not interleaved with each other. Reads
 * hand back either a copied list or a single element, never the live list itself.
 */
package com.drarivio.pati.viewmodel

import com.drarivio.pati.model.ConversationBean

import java.util.concurrent.CopyOnWriteArrayList
import java.util.concurrent.locks.Lock
import java.util.concurrent.locks.ReadWriteLock
import java.util.concurrent.locks.ReentrantReadWriteLock
import kotlin.concurrent.withLock

open class BaseChatViewModel : BaseViewModel() {

    private val conversations = CopyOnWriteArrayList<ConversationBean>()

    /**
     * The list alone makes each single call atomic; the lock is what keeps contains, remove and
     * add together as one step.
     */
    private val rwLock: ReadWriteLock = ReentrantReadWriteLock()
    private val writeLock: Lock = rwLock.writeLock()
    private val readLock: Lock = rwLock.readLock()

    fun addAllConversation(data: List<ConversationBean>) {
        writeLock.withLock { this.conversations.addAll(data) }
    }

    // Moves the conversation to the top, removing any earlier entry for it
    fun addConversation(conversationBean: ConversationBean) =
        writeLock.withLock {
            if (conversations.contains(conversationBean)) {
                conversations.remove(conversationBean)
            }
            conversations.add(0, conversationBean)
        }


    fun clearConversation() = writeLock.withLock { this.conversations.clear() }

    /**
     * The copy is taken under the read lock, so later edits to the list never show up in the
     * returned snapshot.
     */
    fun getAllConversation(): List<ConversationBean> =
        readLock.withLock { this.conversations.toList() }

    /**
     * No bounds check here, so an index outside 0 until size throws.
     */
    fun getConversation(position: Int): ConversationBean = readLock.withLock { this.conversations[position] }

    /**
     * An index out of range is ignored; with three entries, position 3 or -1 removes nothing.
     */
    fun removeConversation(position: Int) = writeLock.withLock {
        if (conversations.size > position && position >= 0) {
            conversations.removeAt(position)
        }
    }

    fun removeConversation(conversationBean: ConversationBean) = writeLock.withLock {
        if (conversations.contains(conversationBean)) {
            conversations.remove(conversationBean)
        }
    }
}
