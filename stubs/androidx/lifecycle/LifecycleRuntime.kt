// Stands in for androidx.lifecycle's runtime (LifecycleRegistry, repeatOnLifecycle) on the real lifecycle-common.
package androidx.lifecycle

import androidx.lifecycle.Lifecycle.Event
import androidx.lifecycle.Lifecycle.State
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.suspendCancellableCoroutine
import kotlinx.coroutines.withContext
import kotlin.coroutines.resume

/**
 * Unlike the library, there is no main-thread check and the owner is held by a strong reference;
 * the library enforces the main thread and holds its owner weakly.
 */
open class LifecycleRegistry(private val provider: LifecycleOwner) : Lifecycle() {
    private class ObserverState(observer: LifecycleObserver, var state: State) {
        val observer = Lifecycling.lifecycleEventObserver(observer)
    }

    private val observers = LinkedHashMap<LifecycleObserver, ObserverState>()
    private var state = State.INITIALIZED

    override var currentState: State
        get() = state
        set(value) {
            state = value
            sync()
            if (value == State.DESTROYED) observers.clear()
        }

    open fun handleLifecycleEvent(event: Event) {
        currentState = event.targetState
    }

    override fun addObserver(observer: LifecycleObserver) {
        if (observers.containsKey(observer)) return
        observers[observer] = ObserverState(observer, if (state == State.DESTROYED) State.DESTROYED else State.INITIALIZED)
        sync()
    }

    override fun removeObserver(observer: LifecycleObserver) {
        observers.remove(observer)
    }

    /** An observer's state is updated before its callback, so a nested sync does not repeat the event. */
    private fun sync() {
        for ((key, o) in observers.entries.reversed()) {
            while (o.state > state && observers[key] === o) {
                val event = Event.downFrom(o.state)
                o.state = event?.targetState ?: state
                event?.let { o.observer.onStateChanged(provider, it) }
            }
        }
        for ((key, o) in observers.entries.toList()) {
            while (o.state < state && observers[key] === o) {
                val event = Event.upFrom(o.state)!!
                o.state = event.targetState
                o.observer.onStateChanged(provider, event)
            }
        }
    }
}

/** Runs [block] each time the lifecycle reaches [state] and cancels it when it falls below; returns once DESTROYED. */
suspend fun LifecycleOwner.repeatOnLifecycle(state: State, block: suspend CoroutineScope.() -> Unit) {
    require(state !== State.INITIALIZED) { "repeatOnLifecycle cannot start work with the INITIALIZED lifecycle state." }
    if (lifecycle.currentState === State.DESTROYED) return
    coroutineScope {
        withContext(Dispatchers.Main.immediate) {
            var job: Job? = null
            var observer: LifecycleEventObserver? = null
            try {
                suspendCancellableCoroutine<Unit> { cont ->
                    observer = LifecycleEventObserver { _, event ->
                        if (event == Event.upTo(state)) job = this@coroutineScope.launch(block = block)
                        if (event == Event.downFrom(state)) job = job?.let { it.cancel(); null }
                        if (event == Event.ON_DESTROY) cont.resume(Unit)
                    }
                    lifecycle.addObserver(observer!!)
                }
            } finally {
                job?.cancel()
                observer?.let(lifecycle::removeObserver)
            }
        }
    }
}
