// Stands in for Google Play services Tasks: a result handed to its listeners on the main thread.
package com.google.android.gms.tasks

import android.os.Handler
import android.os.Looper

fun interface OnSuccessListener<TResult> { fun onSuccess(result: TResult) }
fun interface OnFailureListener { fun onFailure(e: Exception) }
fun interface OnCompleteListener<TResult> { fun onComplete(task: Task<TResult>) }

class Task<TResult> {
    private val waiting = mutableListOf<(Task<TResult>) -> Unit>()
    private var complete = false
    /**
     * result reads null before completion or after failure, whereas the real getResult throws
     * instead.
     */
    var result: TResult? = null
        private set
    var exception: Exception? = null
        private set
    val isSuccessful: Boolean get() = complete && exception == null

    @Suppress("UNCHECKED_CAST")
    fun addOnSuccessListener(listener: OnSuccessListener<in TResult>) =
        on { if (it.isSuccessful) (listener as OnSuccessListener<TResult?>).onSuccess(it.result) }

    fun addOnFailureListener(listener: OnFailureListener) = on { task -> task.exception?.let { listener.onFailure(it) } }

    fun addOnCompleteListener(listener: OnCompleteListener<TResult>) = on { listener.onComplete(it) }

    /**
     * A second finish overwrites the result silently, whereas the real TaskCompletionSource
     * throws.
     */
    internal fun setResult(value: TResult?) = finish { result = value }

    internal fun setException(e: Exception) = finish { exception = e }

    private fun on(listener: (Task<TResult>) -> Unit): Task<TResult> {
        synchronized(this) { if (!complete) { waiting += listener; return this } }
        deliver(listener)
        return this
    }

    private fun finish(set: () -> Unit): Task<TResult> {
        val listeners = synchronized(this) { set(); complete = true; waiting.toList().also { waiting.clear() } }
        listeners.forEach(::deliver)
        return this
    }

    // Listeners are always posted to the main thread, also for a task that has already finished.
    private fun deliver(listener: (Task<TResult>) -> Unit) {
        Handler(Looper.getMainLooper()).post { listener(this) }
    }
}
