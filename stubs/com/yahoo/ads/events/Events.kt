// Stand-in for the ads SDK's event bus.
package com.yahoo.ads.events

abstract class EventReceiver {
    abstract fun onEvent(topic: String, data: Any?)
}

object Events {
    private val receivers = HashMap<String, MutableSet<EventReceiver>>()

    fun subscribe(receiver: EventReceiver, topic: String) {
        receivers.getOrPut(topic) { LinkedHashSet() }.add(receiver)
    }

    fun unsubscribe(receiver: EventReceiver, topic: String) {
        receivers[topic]?.remove(receiver)
    }

    fun sendEvent(topic: String, data: Any?) {
        receivers[topic]?.toList()?.forEach { it.onEvent(topic, data) }
    }
}
