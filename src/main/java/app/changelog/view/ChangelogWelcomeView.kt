/*
 * Inflates the welcome layout into itself and offers setters for the welcome message and the user
 * name, each looking up its text view on every call rather than keeping it.
 */
package app.changelog.view

import android.content.Context
import androidx.appcompat.widget.AppCompatTextView
import androidx.constraintlayout.widget.ConstraintLayout
import com.evteren.fieldserviceapp.R

class ChangelogWelcomeView(context: Context) : ConstraintLayout(context, null, 0) {

    init {
        inflate(context, R.layout.changelog_welcome_item, this)
    }

    fun setMessage(message: CharSequence) {
        findViewById<AppCompatTextView>(R.id.textWelcomeMessage).text = message
    }

    fun setUsername(username: CharSequence) {
        findViewById<AppCompatTextView>(R.id.textUsername).text = username
    }
}
