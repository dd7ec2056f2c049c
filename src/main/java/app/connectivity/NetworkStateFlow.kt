/*
 * Turns ConnectivityManager callbacks into a cold Flow of connectivity booleans. The current state
 * is emitted first, then true on onAvailable and false on onLost. The callback is unregistered
 * when the collector cancels, and each collection registers its own callback.
 */
package app.connectivity

import android.net.ConnectivityManager
import android.net.Network
import android.net.NetworkCapabilities
import android.net.NetworkRequest
import android.os.Build
import kotlinx.coroutines.channels.awaitClose
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.callbackFlow

fun getNetworkStateFlow(connectivityManager: ConnectivityManager): Flow<Boolean> =
    callbackFlow {
        val callback =
            object : ConnectivityManager.NetworkCallback() {
                override fun onAvailable(network: Network) {
                    trySend(true)
                }

                override fun onLost(network: Network) {
                    trySend(false)
                }
            }

        // Seeds the flow with the current state so collectors don't wait for the first change.
        // When there is no active network, it emits false.
        trySend(connectivityManager.activeNetworkInfo?.isConnected ?: false)

        // API 24 and later follow the system default network. Older versions register a request
        // that matches either cellular or Wi-Fi transport.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            connectivityManager.registerDefaultNetworkCallback(callback)
        } else {
            val networkRequest =
                NetworkRequest
                    .Builder()
                    .addTransportType(NetworkCapabilities.TRANSPORT_CELLULAR)
                    .addTransportType(NetworkCapabilities.TRANSPORT_WIFI)
                    .build()

            connectivityManager.registerNetworkCallback(networkRequest, callback)
        }
        // awaitClose keeps the producer open until cancellation and then releases the callback.
        awaitClose { connectivityManager.unregisterNetworkCallback(callback) }
    }
