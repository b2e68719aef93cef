package com.bravevan.utils.annotations

/**
 * Marks a Retrofit call whose request must go out without the Referer header.
 */
@Target(AnnotationTarget.FUNCTION)
@Retention(AnnotationRetention.RUNTIME)
annotation class NoReferer
