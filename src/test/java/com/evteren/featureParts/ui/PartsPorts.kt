package com.evteren.featureParts.ui

import java.net.ServerSocket

/** Points the stand-in and the app at a free port of their own, so concurrent builds don't clash. */
object PartsPorts {
    fun useFreePort() {
        val port = ServerSocket(0).use { it.localPort }
        System.setProperty("standin.port", port.toString())
        System.setProperty("fieldservice.authUrl", "http://127.0.0.1:$port/auth/realms/")
        System.setProperty("fieldservice.publicUrl", "http://127.0.0.1:$port/api/public/")
        System.setProperty("fieldservice.googleApiUrl", "http://127.0.0.1:$port/maps/api/")
    }
}
