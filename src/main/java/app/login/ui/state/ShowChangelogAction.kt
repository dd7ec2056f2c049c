/*
 * Describes navigation to the changelog screen for a given username.
 */
package app.login.ui.state

import android.os.Bundle
import com.evteren.fieldserviceapp.R
import androidx.navigation.NavDirections

data class ShowChangelogAction(val username: String) : NavDirections {
    /**
     * The action id selects the changelog destination in the navigation graph.
     */
    override fun getActionId(): Int = R.id.showChangelog

    override fun getArguments(): Bundle =
        Bundle().apply {
            // Inside apply, plain this is the Bundle, so the label makes the action's username
            // explicit. The argument is stored under the key "username".
            putString("username", this@ShowChangelogAction.username)
        }

    override fun toString(): String = "ShowChangelog(username=$username)"
}
