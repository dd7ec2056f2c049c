/*
 * Inflates the settings button row and lets the owner attach a click handler to its log-out
 * button.
 */
package app.settings.item

import android.content.Context
import android.view.View
import android.widget.LinearLayout
import com.evteren.commonUi.custom.TextIconButton
import com.evteren.fieldserviceapp.R

class LogOutItemView constructor(
    context: Context,
) : LinearLayout(context, null, 0) {

    init {
        inflate(context, R.layout.settings_button_item, this)
    }

    /**
     * The listener goes straight to the button found by id, including a null value.
     */
    fun setLogOutListener(listener: View.OnClickListener?) {
        findViewById<TextIconButton>(R.id.buttonLogOut).setOnClickListener(listener)
    }
}
