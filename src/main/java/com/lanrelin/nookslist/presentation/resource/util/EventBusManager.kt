/*
 * A process-wide mailbox that holds one pending object per class, used through its single instance
 * to pass an object between screens.
 */
package com.lanrelin.nookslist.presentation.resource.util

/**
 * Hands one object to the next screen: cast keeps it by its class, and clearAccept takes it out.
 */
class EventBusManager private constructor() {
    /**
     * Keyed by the exact runtime class, so asking with a superclass does not find a subclass
     * instance, and a second cast of the same class overwrites the first.
     */
    private val events = HashMap<Class<*>, Any>()

    /**
     * A null event leaves nothing to accept.
     */
    fun cast(event: Any?) {
        if (event != null) events[event.javaClass] = event
    }

    /**
     * Returns and removes the pending object of type, or null when there is none.
     */
    @Suppress("UNCHECKED_CAST")
    fun <T> clearAccept(type: Class<out T>): T? = events.remove(type) as T?

    companion object {
        private val instance = EventBusManager()

        @JvmStatic
        fun getInstance() = instance
    }
}
