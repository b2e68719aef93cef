// Stands in for Piano Composer 1.x errors.
package io.piano.android.composer.exception

class ComposerException(cause: Throwable) : RuntimeException(cause)

fun interface ComposerExceptionListener {
    fun onComposerException(exception: ComposerException)
}
