// Stands in for Piano Composer 1.x event models.
package io.piano.android.composer.model

class ShowTemplate(@JvmField val containerSelector: String)
class Meter
class ExperienceExecute
class NonSite
