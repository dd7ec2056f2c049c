package com.evteren.commonUi.custom

import android.content.Context
import android.util.AttributeSet
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import app.ui.label.NavigateUpClickListener
import app.ui.label.TitleBarActionListener
import com.evteren.fieldserviceapp.R

/**
 * Screen header with a back arrow and an optional right-hand icon. The back arrow runs
 * onBackAction, when set, and then navigates up.
 */
class TitleBarView @JvmOverloads constructor(
    context: Context,
    attributeSet: AttributeSet? = null
) : ConstraintLayout(context, attributeSet, 0) {

    @JvmField
    var onBackAction: (() -> Unit)? = null

    init {
        inflate(context, R.layout.title_bar_view, this)
        findViewById<View>(R.id.imageTitleBarBack).setOnClickListener(NavigateUpClickListener(this))
    }

    fun setOnBackClicked(action: () -> Unit) {
        onBackAction = action
    }

    /**
     * Shows the right-hand icon, which runs the action on each click.
     */
    fun setRightIconClickListener(action: () -> Unit) {
        findViewById<View>(R.id.imageTitleBarRight).apply {
            visibility = View.VISIBLE
            setOnClickListener(TitleBarActionListener(action))
        }
    }

    companion object {
        const val INIT_CONSTANT = 0
    }
}
