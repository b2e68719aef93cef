package com.bravevan.myapplication.utils.custom_view

/**
 * Told when the story view that owns it is destroyed; nothing in the app holds resources to free
 * at that point, so the call ends nothing.
 */
class DestroyListener {
    /**
     * This has no effect, however often it is called.
     */
    fun call() = Unit
}
