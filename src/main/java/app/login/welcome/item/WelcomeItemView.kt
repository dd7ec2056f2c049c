/*
 * Custom layout that inflates the welcome item, sets its two text views and makes the whole item
 * clickable.
 */
package app.login.welcome.item

import android.content.Context
import android.view.View
import androidx.appcompat.widget.AppCompatTextView
import androidx.constraintlayout.widget.ConstraintLayout
import com.evteren.fieldserviceapp.R

class WelcomeItemView(context: Context) : ConstraintLayout(context, null, 0) {

  var listener: View.OnClickListener? = null
    set(value) {
      field = value
      // Registers the listener on the whole layout; setting null clears it.
      setOnClickListener(value)
    }

  init {
    // Attaches welcome_item as children of this layout, which both setters then look up by id on
    // each call.
    inflate(context, R.layout.welcome_item, this)
  }

  fun setMessage(text: CharSequence?) {
    findViewById<AppCompatTextView>(R.id.textWelcomeMessage).text = text
  }

  fun setUsername(text: CharSequence?) {
    findViewById<AppCompatTextView>(R.id.textUsername).text = text
  }
}
