/*
 * Reports connection readiness and downstream bandwidth for ProgressState, and exposes a live
 * connectivity flow.
 */
package app.connectivity

import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import app.core.port.ProgressState

class NetworkStatus(
    private val connectivityManager: ConnectivityManager,
) : ProgressState {

    /**
     * Evaluated once, at construction. It takes the highest downstream bandwidth among connected
     * networks with internet capability, or 0 when none qualify. For example, Wi-Fi at 50000 and
     * cellular at 10000 give 50000.
     */
    val maxDownstreamKbps =
        connectivityManager.allNetworks
            .asSequence()
            .filter { connectivityManager.getNetworkInfo(it)?.isConnected ?: false }
            .mapNotNull { connectivityManager.getNetworkCapabilities(it) }
            .filter { it.hasCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET) }
            .map { it.linkDownstreamBandwidthKbps }
            .maxOrNull() ?: 0

    override fun isReady(): Boolean = connectivityManager.activeNetworkInfo?.isConnected ?: false
    override fun getRetryCount(): Int = maxDownstreamKbps

    val connectedFlow = getNetworkStateFlow(connectivityManager)
}
