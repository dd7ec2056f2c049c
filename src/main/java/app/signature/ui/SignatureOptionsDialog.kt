/*
 * Builds an AlertDialog whose custom view lists every SignatureOption constant in an Epoxy
 * recycler, one row each, with vertical dividers. All setup happens in init, and setView runs last
 * so the dialog receives the finished view. Each row's click goes to a
 * SignatureOptionClickListener that is given this dialog and that row's option.
 */
package app.signature.ui

import android.content.Context
import android.view.View
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.content.res.AppCompatResources
import androidx.recyclerview.widget.DividerItemDecoration
import com.airbnb.epoxy.EpoxyRecyclerView
import com.evteren.fieldserviceapp.R
import com.evteren.signature.ui.entity.SignatureOption

class SignatureOptionsDialog(
    context: Context,
    theme: Int,
    val onSignatureOptionClicked: (SignatureOption) -> Unit
) : AlertDialog(context, theme) {

    init {
        val view = View.inflate(context, R.layout.signature_options_dialog, null)
        val recyclerView = view.findViewById<EpoxyRecyclerView>(R.id.recyclerSignatureOptions)
        val dividerItemDecoration =
            DividerItemDecoration(recyclerView.context, DividerItemDecoration.VERTICAL)
        // The divider is added only if the drawable resolves; a null drawable leaves the list
        // without dividers.
        AppCompatResources.getDrawable(recyclerView.context, R.drawable.divider_vertical)
            ?.let {
                dividerItemDecoration.setDrawable(it)
                recyclerView.addItemDecoration(dividerItemDecoration)
            }
        recyclerView.withModels {
            SignatureOption.values().forEach { level ->
                signatureOptionViewItem {
                    // Using the ordinal as the id keeps ids stable while the enum order is
                    // unchanged; for example, the first constant gets id 0.
                    id(level.ordinal)
                    item(level)
                    onClick(SignatureOptionClickListener(this@SignatureOptionsDialog, level))
                }
            }
        }
        setView(view)
    }
}
