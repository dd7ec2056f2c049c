/*
 * A progress bar with a percentage label that follows the bar's progress point. setProgress
 * updates the bar and the text, positions the label and hides it below 10. onLayout repositions it
 * after each layout, because the position depends on this view's width, which is zero before the
 * first layout.
 */
package com.evteren.commonUi.custom

import android.content.Context
import android.util.AttributeSet
import android.widget.TextView

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.widget.ContentLoadingProgressBar

import app.ui.extensions.setVisibleOrGone

import com.evteren.fieldserviceapp.R

class PercentProgressBar @JvmOverloads constructor(
    context: Context?,
    attributeSet: AttributeSet?
) : ConstraintLayout(context, attributeSet, 0) {
    init {
        inflate(context, R.layout.percent_progress_bar, this)
        this.context.obtainStyledAttributes(attributeSet, R.styleable.PercentProgressBar, ZERO, ZERO).apply {
            try {

                // Initial progress comes from the first styled attribute, defaulting to 0; its
                // placement is corrected by onLayout once the width is known.
                setProgress(getInt(0, ZERO))

            } finally {
                recycle()
            }
        }
    }

    override fun onLayout(changed: Boolean, left: Int, top: Int, right: Int, bottom: Int) {
        super.onLayout(changed, left, top, right, bottom)
        findViewById<TextView>(R.id.textPercentage).placeAt(findViewById<ContentLoadingProgressBar>(R.id.progressBar).progress)
    }

    fun setProgress(newValue: Int) {
        findViewById<ContentLoadingProgressBar>(R.id.progressBar).progress = newValue
        findViewById<TextView>(R.id.textPercentage).apply {
            text = "${newValue}%"
            placeAt(newValue)
            // Below 10% the label is gone rather than invisible.
            setVisibleOrGone(newValue >= 10)
        }
    }

    private fun TextView.placeAt(progress: Int) {
        // Puts the label's right edge 10 px before the progress point: at width 400, progress 50
        // and label width 40, x = 200 - 50 = 150.
        x = progress / 100f * this@PercentProgressBar.width - (width + 10f)
    }
}
