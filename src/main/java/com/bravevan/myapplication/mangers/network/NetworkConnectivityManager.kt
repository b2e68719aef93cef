/*
 * Turns system connectivity changes into onConnected and onDisconnected calls on registered
 * listeners, and answers on demand whether any network offers internet. The constructor registers
 * once: on Lollipop and later it uses a network callback limited to Wi-Fi and cellular transports,
 * and on older releases a broadcast receiver for the connectivity action. Both paths notify the
 * same listener list, which add and remove may change at any time.
 */
package com.bravevan.myapplication.mangers.network

import android.app.Application
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.net.ConnectivityManager
import android.net.Network
import android.net.NetworkCapabilities
import android.net.NetworkRequest
import android.os.Build
import java.util.concurrent.CopyOnWriteArrayList

class NetworkConnectivityManager(context: Application) {

    private val connectivityManager =
        context.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager

    /**
     * Copy-on-write lets add and remove run while a callback thread iterates, since each forEach
     * walks a snapshot; a listener removed mid-dispatch can still get that round's call.
     */
    private val connectivityListeners = CopyOnWriteArrayList<NetworkConnectivityListener>()

    private val networkStatusReceiver = object : BroadcastReceiver() {
        override fun onReceive(context: Context, intent: Intent) {

            val conManager = context.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager?
            if (conManager != null) {
                val activeNetworkInfo = conManager.activeNetworkInfo

                // A network that is still connecting already counts as connected here, while
                // isConnected on these releases needs a finished connection.
                if (activeNetworkInfo != null && activeNetworkInfo.isConnectedOrConnecting) {
                    connectivityListeners.forEach { it.onConnected() }
                } else {
                    connectivityListeners.forEach { it.onDisconnected() }
                }
            }
        }
    }

    private val networkCallback = object : ConnectivityManager.NetworkCallback() {
        // Called once per matching network, so Wi-Fi and cellular both coming up give two
        // onConnected calls, and losing just one of them gives onDisconnected while the other
        // stays up.
        override fun onAvailable(network: Network) {
            connectivityListeners.forEach { it.onConnected() }
        }

        override fun onLost(network: Network) {
            connectivityListeners.forEach { it.onDisconnected() }
        }
    }

    init {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            connectivityManager.registerNetworkCallback(
                NetworkRequest.Builder()
                    .addTransportType(NetworkCapabilities.TRANSPORT_WIFI)
                    .addTransportType(NetworkCapabilities.TRANSPORT_CELLULAR)
                    .build(),
                networkCallback
            )
        } else {
            context.registerReceiver(networkStatusReceiver, IntentFilter(ConnectivityManager.CONNECTIVITY_ACTION))
        }
    }

    fun isConnected(): Boolean? {
        // Above P, every network is checked for the internet capability rather than only the
        // active one.
        if (Build.VERSION.SDK_INT > Build.VERSION_CODES.P) {
            connectivityManager.allNetworks.forEach { network ->
                val networkCapabilities = connectivityManager.getNetworkCapabilities(network)
                if (networkCapabilities?.hasCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET) == true) return true
            }
            return false
        } else {
            return connectivityManager.activeNetworkInfo?.isConnected ?: false
        }
    }

    fun addNetworkConnectivityListener(listener: NetworkConnectivityListener) {
        connectivityListeners += listener
    }

    fun removeNetworkConnectivityListener(listener: NetworkConnectivityListener) {
        connectivityListeners -= listener
    }

    interface NetworkConnectivityListener {
        fun onConnected()

        fun onDisconnected()
    }
}
