/*
 * A payload-free event: only its type matters to EventBus subscribers.
 */
package com.drarivio.pati.event

class AdapterRefreshEvent
