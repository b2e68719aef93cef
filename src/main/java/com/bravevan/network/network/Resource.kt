package com.bravevan.network.network

/**
 * State of one remote call. Not sealed: callers handle only the states they need.
 */
abstract class Resource<out T> {
    data class Success<out T>(val response: T) : Resource<T>()
    data class Error(val networkException: Exception) : Resource<Nothing>()
    /**
     * The loading states carry no data, so they are typed Nothing and fit any Resource<T>.
     */
    object ShowLoading : Resource<Nothing>()
    object HideLoading : Resource<Nothing>()
}
