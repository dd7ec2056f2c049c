/*
 * Builds a centred horizontal row for paging onboarding screens: a left arrow, one checkbox per
 * page inflated from a layout, then a right arrow. All of these views are created only when
 * dotsCount is assigned, and that assignment then checks the first dot. Arrow taps are forwarded
 * to onLeftArrowClick and onRightArrowClick. selectDot moves the single checked state from one dot
 * to another by child index.
 */
package com.evteren.featureOnboarding.ui.views

import android.content.Context
import android.util.AttributeSet
import android.view.Gravity
import android.widget.CheckBox
import android.widget.LinearLayout
import androidx.appcompat.widget.AppCompatImageView
import com.evteren.fieldserviceapp.R

class OnboardingTabLayout(context: Context, attributeSet: AttributeSet?) :
    LinearLayout(context, attributeSet, 0) {

    companion object

    /**
     * The dot that is checked now, kept so that selectDot can uncheck it before checking the next
     * one.
     */
    private var selectedCheckBox: CheckBox? = null
    var leftArrow: AppCompatImageView? = null
    var rightArrow: AppCompatImageView? = null
    /**
     * Assigning this builds the children in a fixed order: the left arrow is child 0, the dots are
     * children 1 to n, and the right arrow is child n+1. For example, dotsCount = 3 gives children
     * 0 to 4.
     */
    var dotsCount: Int = 0
        set(value) {
            field = value
            leftArrow = AppCompatImageView(context).apply {
                layoutParams = LayoutParams(
                    context.resources.getDimensionPixelSize(R.dimen.arrow_size_50dp),
                    context.resources.getDimensionPixelSize(R.dimen.arrow_size_50dp)
                ).apply { marginEnd = context.resources.getDimensionPixelSize(R.dimen.margin_20dp) }
                setImageDrawable(context.getDrawable(R.drawable.ic_baseline_keyboard_arrow_left_24))
                // The callback is read at tap time, so onLeftArrowClick may be assigned before or
                // after dotsCount.
                setOnClickListener { onLeftArrowClick?.invoke() }
                tag = "leftArrow"
            }
            addView(leftArrow)
            // One indicator checkbox per page, placed between the two arrows
            for (index in 0 until dotsCount) {
                // Passing this as the root attaches each inflated checkbox directly to the row,
                // after the left arrow.
                inflate(context, R.layout.swipe_indicator_checkbox, this)
            }
            rightArrow = AppCompatImageView(context).apply {
                layoutParams = LayoutParams(
                    context.resources.getDimensionPixelSize(R.dimen.arrow_size_50dp),
                    context.resources.getDimensionPixelSize(R.dimen.arrow_size_50dp)
                ).apply { marginStart = context.resources.getDimensionPixelSize(R.dimen.margin_20dp) }
                setImageDrawable(context.getDrawable(R.drawable.ic_baseline_keyboard_arrow_right_24))
                setOnClickListener { onRightArrowClick?.invoke() }
                tag = "rightArrow"
            }
            addView(rightArrow)
            // With dotsCount = 0, child 1 is the right arrow, so the cast yields null and no dot
            // is checked.
            selectDot(0)
        }
    var onLeftArrowClick: (() -> Unit)? = null
    var onRightArrowClick: (() -> Unit)? = null

    init {
        layoutParams = LayoutParams(
            LayoutParams.MATCH_PARENT,
            LayoutParams.WRAP_CONTENT
        ).apply { gravity = Gravity.CENTER }
        gravity = Gravity.CENTER
        orientation = HORIZONTAL
    }

    /**
     * For example, pagePosition 2 maps to child 3, the third dot. A position that lands on an
     * arrow or past the end yields null, which leaves every dot unchecked.
     */
    fun selectDot(pagePosition: Int) {
        selectedCheckBox?.isChecked = false
        // Child 0 is the left arrow, so dots start at index 1
        selectedCheckBox = getChildAt(pagePosition + 1) as? CheckBox
        selectedCheckBox?.isChecked = true
    }
}
