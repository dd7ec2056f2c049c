/*
 * Inflates a button-row layout into this ConstraintLayout and exposes its container, action
 * button, title, value and divider through one binding, alongside a caller-set view type and click
 * callback.
 */
package app.iteminfo.model

import android.content.Context
import android.view.LayoutInflater
import androidx.constraintlayout.widget.ConstraintLayout
import app.databinding.views.ButtonViewBinding
import androidx.appcompat.widget.AppCompatButton
import androidx.appcompat.widget.AppCompatTextView
import app.info.view.InfoView.InfoButtonView
import com.evteren.fieldserviceapp.R

class InfoButtonItem(context: Context) :
    ConstraintLayout(context, null, 0) {

    /**
     * With attachToRoot true, inflate returns this view, so each findViewById searches the
     * children just attached to it.
     */
    val binding = LayoutInflater.from(context).inflate(R.layout.item_info_button, this, true).let {
        ButtonViewBinding(
            it.findViewById(R.id.infoContainer),
            it.findViewById<AppCompatButton>(R.id.infoActionButton),
            it.findViewById<AppCompatTextView>(R.id.infoTitle),
            it.findViewById<AppCompatTextView>(R.id.infoValue),
            it.findViewById(R.id.infoDivider)
        )
    }

    var viewType: InfoButtonView? = null

    var onActionButtonClick: (() -> Unit)? = null

}
