package app.login.ui.state

import android.os.Bundle
import com.evteren.fieldserviceapp.R
import n0.r.o

data class ShowChangelogAction(val username: String) : o {
    override fun b(): Int = R.id.showChangelog

    override fun a(): Bundle =
        Bundle().apply {
            // This is the only bundle entry; receivers must read the same "username" key.
            putString("username", this@ShowChangelogAction.username)
        }

    override fun toString(): String = "ShowChangelog(username=$username)"
}
