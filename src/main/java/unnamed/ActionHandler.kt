/*
 * Turns a fixed action id and a runtime value into a one-argument callback. The id chosen at
 * construction decides whether the string value is copied to the clipboard, opened as a link, put
 * in an email as the recipient or shown in the dialer. For every id, context must be an Android
 * Context.
 */
package unnamed

import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.widget.Toast
import app.common.util.openLink
import com.evteren.fieldserviceapp.R

class ActionHandler(val actionId: Int, val context: Any?) :
    (Any?) -> Unit {

    override fun invoke(value: Any?) {
        when (actionId) {
            0 -> {
                val copyText = value as String
                val context = context as Context
                // Empty text is skipped silently, so no clip is set and no toast appears.
                if (copyText.isNotEmpty()) {
                    val service = context.applicationContext.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
                    // The text is used as both the clip's label and its content.
                    val clipData = ClipData.newPlainText(copyText, copyText)
                    service.setPrimaryClip(clipData)
                    val toast = Toast.makeText(context, context.getString(R.string.copied_to_clipboard), Toast.LENGTH_SHORT)
                    toast.show()
                }
            }

            1 -> {
                val trackingUrl = value as String
                openLink(context as Context, trackingUrl)
            }

            2 -> {
                // A null value is not rejected; it becomes a one-element recipient array holding
                // null.
                val addresses = value as String?
                val context = context as Context
                val emailIntent = Intent(Intent.ACTION_SEND).apply {
                    data = Uri.parse("mailto:")
                    type = "text/plain"
                    putExtra(Intent.EXTRA_EMAIL, arrayOf(addresses))
                }
                context.startActivity(emailIntent)
            }

            3 -> {
                val number = value as String
                val context = context as Context
                // ACTION_DIAL only fills in the dialer, and the user still places the call.
                val callIntent = Intent(Intent.ACTION_DIAL, Uri.parse("tel:$number"))
                context.startActivity(callIntent)
            }

            else -> throw NullPointerException()
        }
    }
}
