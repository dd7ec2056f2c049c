/*
 * Describes navigation to the welcome message screen and carries the username along.
 */
package app.login.ui.state

import android.os.Bundle
import com.evteren.fieldserviceapp.R
import androidx.navigation.NavDirections

data class ShowWelcomeMessageAction(val username: String) : NavDirections {
    /**
     * The action id selects the welcome message destination.
     */
    override fun getActionId(): Int = R.id.showWelcomeMessage
    override fun getArguments(): Bundle =
        Bundle().apply {
            // The username goes into the argument bundle under the key "username", the same key
            // the changelog action uses.
            putString("username", this@ShowWelcomeMessageAction.username)
        }

    override fun toString(): String = "ShowWelcomeMessage(username=$username)"
}
