/*
 * View for a single onboarding step. It inflates item_onboarding_step into itself once, at
 * construction. setData then looks up the title, subtitle and image children by id and fills them
 * from an OnboardingStep.
 */
package app.onboarding.view

import android.content.Context
import android.widget.ImageView
import android.widget.TextView
import androidx.appcompat.widget.AppCompatTextView
import androidx.constraintlayout.widget.ConstraintLayout
import com.evteren.featureOnboarding.ui.entity.OnboardingStep
import com.evteren.fieldserviceapp.R

class OnboardingStepView(context: Context) : ConstraintLayout(context, null, 0) {

    init {
        // Inflating with this as root attaches the layout's views directly, so findViewById in
        // setData can find them.
        inflate(context, R.layout.item_onboarding_step, this)
    }

    fun setData(data: OnboardingStep) {
        findViewById<AppCompatTextView>(R.id.textTitle).setText(data.primaryText)
        findViewById<TextView>(R.id.textSubtitle).setText(data.secondaryText)
        // data.photo is used as a drawable resource id, resolved through this view's context and
        // its theme.
        findViewById<ImageView>(R.id.imageContent).setImageDrawable(context.getDrawable(data.photo))
    }
}
