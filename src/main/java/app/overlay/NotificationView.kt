/*
 * A full-width banner that shows one message in white text on the error color, placed by the
 * gravity in its layout parameters. Callers set the message, an optional animation and a dismiss
 * action before the view is attached. Attaching starts the animation and fires onShown, and
 * detaching fires onDismissed. The click handler reaches the dismiss action through the stored
 * OverlayDismisser.
 */
package app.overlay

import android.content.Context
import android.view.Gravity
import android.view.ViewGroup
import android.view.animation.Animation
import android.widget.FrameLayout
import android.widget.TextView
import androidx.core.content.ContextCompat
import com.evteren.fieldserviceapp.R

/**
 * In-app notification that NotificationController adds on top of the activity's content, at
 * [gravity] of the screen. A click runs [onClicked] and then the dismiss action.
 */
class NotificationView @JvmOverloads constructor(
    context: Context,
    gravity: Int = Gravity.TOP
) : FrameLayout(context) {

    var onShown: OverlayListener? = null
    var onDismissed: OverlayListener? = null
    var onClicked: OverlayHost? = null

    private var dismissAction: OverlayDismisser? = null
    private var notificationAnimation: Animation? = null
    private val textMessage = TextView(context)

    init {
        layoutParams = LayoutParams(
            ViewGroup.LayoutParams.MATCH_PARENT,
            ViewGroup.LayoutParams.WRAP_CONTENT,
            gravity
        )
        // Converts 16 dp to pixels, so at density 2.0 each side gets 32 px of padding.
        val padding = (16 * resources.displayMetrics.density).toInt()
        textMessage.setPadding(padding, padding, padding, padding)
        textMessage.setTextColor(ContextCompat.getColor(context, R.color.white))
        setBackgroundColor(ContextCompat.getColor(context, R.color.error))
        addView(textMessage)
        setOnClickListener {
            onClicked?.invoke()
            dismissAction?.dismiss()
        }
    }

    fun setMessage(message: String) {
        textMessage.text = message
    }

    fun setNotificationAnimation(animation: Animation?) {
        notificationAnimation = animation
    }

    fun setDismissAction(action: () -> Unit) {
        // Wraps the lambda so the click handler can call it through OverlayDismisser.dismiss.
        dismissAction = OverlayDismisser { action() }
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        // The animation only plays if it was set before the view is attached; an animation set
        // later waits for the next attach.
        notificationAnimation?.let { startAnimation(it) }
        onShown?.invoke()
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        onDismissed?.invoke()
    }
}
