/*
 * Navigation arguments for the task screen, holding one nullable ticket UUID string read from a
 * Bundle.
 */
package app.appointment.details.tasks2

import android.os.Bundle
import androidx.navigation.NavArgs

data class TaskFragmentArgs(
    val ticketUUID: String?
): NavArgs {
    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): TaskFragmentArgs {
            bundle.setClassLoader(TaskFragmentArgs::class.java.classLoader)
            val __ticketUuid : String?
            if (bundle.containsKey("ticketUUID")) {
                __ticketUuid = bundle.getString("ticketUUID")
            } else {
                throw IllegalArgumentException("Required argument \"ticketUUID\" is missing and does not have an android:defaultValue")
            }
            return TaskFragmentArgs(__ticketUuid)
        }
    }
}
