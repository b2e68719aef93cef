/*
 * Tracks connectivity for cellular and Wi-Fi networks, reporting it on demand and pushing changes
 * to registered listeners. The constructor registers one system network callback, whose
 * onAvailable and onLost are passed on to every listener currently in the list. isNetworkConnected
 * does not use that callback's state; it queries ConnectivityManager afresh on each call, with a
 * path chosen by API level.
 */
package com.bravevan.data.restructure.utils

import android.app.Application
import android.content.Context
import android.net.ConnectivityManager
import android.net.Network
import android.net.NetworkCapabilities
import android.net.NetworkRequest
import android.os.Build
import java.util.concurrent.CopyOnWriteArrayList

class NetworkUtilsImpl (application: Application) : NetworkUtils{

    /**
     * Duplicates are allowed, so a listener added twice is notified twice.
     */
    private val networkListeners = CopyOnWriteArrayList<NetWorkListener>()

    private var connectivityManager: ConnectivityManager =
        application.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager

    /**
     * The callbacks run on a system thread and walk a snapshot of the listener list, so listeners
     * may be added or removed meanwhile.
     */
    private val networkCallback = object : ConnectivityManager.NetworkCallback() {
        override fun onAvailable(network: Network) {
            for (listener in networkListeners) {
                listener.onConnected()
            }
        }

        override fun onLost(network: Network) {
            for (listener in networkListeners) {
                listener.onDisConnected()
            }
        }
    }

     init {
        // With two transports, a network using either one satisfies the request, and the callbacks
        // fire per matching network, so listeners may get repeated calls.
        val builder: NetworkRequest.Builder = NetworkRequest.Builder()
         builder.addTransportType(NetworkCapabilities.TRANSPORT_CELLULAR)
         builder.addTransportType(NetworkCapabilities.TRANSPORT_WIFI)
         connectivityManager.registerNetworkCallback(
             builder.build(),
             networkCallback
         )
    }

    override fun isNetworkConnected(): Boolean {

        // Above Android 9, any network with the internet capability counts, even if it is not the
        // default; older versions check only the active network.
        if (Build.VERSION.SDK_INT > Build.VERSION_CODES.P) {
            for (networkItem in connectivityManager.allNetworks) {
                val networkCapabilities = connectivityManager.getNetworkCapabilities(networkItem)
                networkCapabilities?.let {
                    if (it.hasCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET)) {
                        return true
                    }
                }
            }
        } else {
            val activeNetwork = connectivityManager.activeNetworkInfo
            if (activeNetwork?.isConnected == true) {
                return true
            }
        }
        return false
    }

    override fun addNetWorkListener(listener: NetWorkListener) {
        networkListeners.add(listener)
    }

    override fun removeNetWorkListener(listener: NetWorkListener) {
        networkListeners.remove(listener)
    }

    interface NetWorkListener {
        fun onConnected()

        fun onDisConnected()
    }
}
