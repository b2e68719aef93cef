package com.bravevan.piano.domain.piano

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * A Piano API answer: code 0 carries the conversions, any other code is an error.
 */
@JsonClass(generateAdapter = true)
sealed class RemoteTermConversion

/**
 * Built only when code is 0.
 */
data class RemoteTermConversionSuccess(val conversions: List<RemoteConversion>) : RemoteTermConversion()

/**
 * Built for any other code, including a missing one, which leaves code null.
 */
data class RemoteTermConversionError(val code: Int?, val message: String?) : RemoteTermConversion()

/**
 * The JSON field name is user_access.
 */
data class RemoteConversion(@Json(name = "user_access") val userAccess: RemoteUserAccess?)

data class RemoteUserAccess(val granted: Boolean?)
