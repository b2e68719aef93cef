/*
 * Abstracts checking for a network connection and adding or removing connectivity listeners, whose
 * type is nested in NetworkUtilsImpl.
 */
package com.bravevan.data.restructure.utils

interface NetworkUtils {
    fun isNetworkConnected(): Boolean

    fun addNetWorkListener(listener: NetworkUtilsImpl.NetWorkListener)

    fun removeNetWorkListener(listener: NetworkUtilsImpl.NetWorkListener)
}
