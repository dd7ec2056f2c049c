/*
 * Supplies device, OS, build and app details through the Clock port, reading most values from the
 * Android Context, Build and Settings APIs on each call. Version, environment and debuggable flag
 * are fixed values.
 */
package app.bootstrap

import android.annotation.SuppressLint
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.content.pm.ApplicationInfo
import android.os.BatteryManager
import android.os.Build
import android.provider.Settings
import app.core.port.Clock
import com.evteren.fieldserviceapp.R

/**
 * Adapter that provides device, OS and app information.
 */
class DeviceInfo(@JvmField val context: Context) : Clock {
  @JvmField val deviceModel: String = Build.MODEL
  @JvmField val environment: String = "production"


  override val appName: String get() {
    val appInfo: ApplicationInfo = context.applicationInfo
    val labelRes: Int = appInfo.labelRes
    // A label resource id of 0 means there is no string resource, so the non-localized label is
    // used instead.
    return if (labelRes == 0) {
      appInfo.nonLocalizedLabel.toString()
    } else {
      context.getString(labelRes)
    }
  }

  override val batteryLevel: Int
    get() {
      // Registering a null receiver only returns the last sticky battery broadcast; if there is
      // none, the level is reported as -1.
      val batteryStatus = context.registerReceiver(null, IntentFilter(Intent.ACTION_BATTERY_CHANGED))
        ?: return -1
      val level = batteryStatus.getIntExtra(BatteryManager.EXTRA_LEVEL, -1)
      val scale = batteryStatus.getIntExtra(BatteryManager.EXTRA_SCALE, -1)
      // The level is scaled to a percentage in float arithmetic, e.g. level 45 with scale 50 gives
      // 4500 / 50.0 = 90.
      return ((level * 100 / scale.toFloat()).toInt())
    }


  override fun getDeviceModel(): String = deviceModel

  /**
   * The string has no underscore, so the split yields one part and the prefix is the full 1.5.1.
   */
  override fun getVersionPrefix(): String = "1.5.1".split("_").first()

  override fun getOsVersion(): String =
    "Android: ${Build.VERSION.RELEASE} (API ${Build.VERSION.SDK_INT})"

  @SuppressLint("HardwareIds")
  override fun getAndroidId(): String =
    Settings.Secure.getString(context.contentResolver, Settings.Secure.ANDROID_ID)

  override fun getEnvironment(): String = environment

  override fun getDeviceType(): String = if (context.resources.getBoolean(R.bool.isTablet)) {
    context.getString(R.string.tablet)
  } else {
    context.getString(R.string.handset)
  }

  override fun getGoogleMapsKey(): String {
    return context.getString(R.string.google_maps_key)
  }

  override fun getVersion(): String {
    return "1.5.1"
  }

  override fun isDebuggable(): Boolean {
    return false
  }
}
