package com.bravevan.data.restructure.utils

interface NetworkUtils {
    fun isNetworkConnected(): Boolean

    fun addNetWorkListener(network: NetworkUtilsImpl.NetWorkListener)

    fun removeNetWorkListener(network: NetworkUtilsImpl.NetWorkListener)
}
