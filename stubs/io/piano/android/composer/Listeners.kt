// Stands in for Piano Composer 1.x event listeners.
package io.piano.android.composer

import io.piano.android.composer.model.ExperienceExecute
import io.piano.android.composer.model.Meter
import io.piano.android.composer.model.NonSite
import io.piano.android.composer.model.ShowTemplate

interface EventTypeListener<T> {
    fun onExecuted(event: T)
}

interface ShowTemplateListener : EventTypeListener<ShowTemplate>
interface MeterActiveListener : EventTypeListener<Meter>
interface MeterExpiredListener : EventTypeListener<Meter>
interface ExperienceExecuteListener : EventTypeListener<ExperienceExecute>
interface NonSiteListener : EventTypeListener<NonSite>
