package app.core.port

/**
 * Device, OS and app information of the running installation.
 */
interface Clock {
    val appName: String
    val batteryLevel: Int
    fun getDeviceModel(): String
    fun getVersionPrefix(): String
    fun getOsVersion(): String
    fun getAndroidId(): String
    fun getEnvironment(): String
    fun getDeviceType(): String
    fun getGoogleMapsKey(): String
    fun getVersion(): String
    fun isDebuggable(): Boolean
}
