// Stands in for Piano Composer 1.x: runs the experience locally. An article tagged "@subscriberexclusive" (the tag the
// app flags as subscriber_exclusive) gets the paywall template; any other article gets an active meter.
package io.piano.android.composer

import android.content.Context
import io.piano.android.composer.exception.ComposerExceptionListener
import io.piano.android.composer.model.ExperienceExecute
import io.piano.android.composer.model.Meter
import io.piano.android.composer.model.ShowTemplate

class Composer(context: Context, aid: String, sandbox: Boolean) {
    private var tags: List<String> = emptyList()
    private val listeners = mutableListOf<EventTypeListener<*>>()

    /**
     * The url, custom variables, user token and exception listener are ignored here; Piano sends
     * them with the experience request.
     */
    fun url(url: String) = this

    fun tags(tags: List<String>) = apply { this.tags = tags }

    fun customVariables(customVariables: Map<String, String>) = this

    fun userToken(userToken: String?) = this

    fun addListener(listener: EventTypeListener<*>) = apply { listeners += listener }

    fun addExceptionListener(listener: ComposerExceptionListener) = this

    fun execute() {
        val paywall = "@subscriberexclusive" in tags
        listeners.forEach {
            when {
                it is ExperienceExecuteListener -> it.onExecuted(ExperienceExecute())
                it is ShowTemplateListener && paywall -> it.onExecuted(ShowTemplate(PAYWALL_CONTAINER))
                it is MeterActiveListener && !paywall -> it.onExecuted(Meter())
            }
        }
    }

    private companion object {
        const val PAYWALL_CONTAINER = "#paywall"
    }
}
