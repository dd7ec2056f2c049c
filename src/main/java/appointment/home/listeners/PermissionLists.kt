/*
 * Holds permission-name arrays; background location sits in its own array, while the other two
 * both name fine location only.
 */
package appointment.home.listeners

object PermissionLists {

    val BACKGROUND_LOCATION_PERMISSIONS =
        arrayOf<String>("android.permission.ACCESS_BACKGROUND_LOCATION")
    val LOCATION_PERMISSIONS = arrayOf<String>("android.permission.ACCESS_FINE_LOCATION")
    val FOREGROUND_LOCATION_PERMISSIONS = arrayOf<String>("android.permission.ACCESS_FINE_LOCATION")
}
