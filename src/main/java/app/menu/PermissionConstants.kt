package app.menu

import android.Manifest

/**
 * Contains the Android runtime permissions required by the application.
 */
object PermissionConstants {

    /**
     * The minimum permissions required for the camera to operate.
     */
    val CAMERA_PERMISSIONS = arrayOf(Manifest.permission.CAMERA)

}
