/*
 * Applies each animation frame's value as the text color of the label's textLabel child. The
 * animator must produce Int color values, or the cast fails.
 */
package app.ui.label

import android.animation.ValueAnimator
import android.widget.TextView
import com.evteren.commonUi.custom.EditTextWithErrorAndLabel
import com.evteren.fieldserviceapp.R

class LabelColorListener(
    private val label: EditTextWithErrorAndLabel
) : ValueAnimator.AnimatorUpdateListener {

    override fun onAnimationUpdate(animation: ValueAnimator) {
        label.findViewById<TextView>(R.id.textLabel)
            .setTextColor(animation.animatedValue as Int)
    }
}
