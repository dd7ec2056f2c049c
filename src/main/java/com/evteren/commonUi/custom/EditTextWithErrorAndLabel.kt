/*
 * A compound input field whose constructor inflates a layout with an input, a floating label, a
 * background view, an underline, an error label and a right-side icon. It then reads styled
 * colors, drawables and the input type, and hands clicks and focus changes to listener objects
 * that receive this view. updateFocusState, showError and clearError reuse the same steps:
 * swapping background and underline drawables, scaling and moving the label with animateLabel, and
 * tinting it with animateLabelForFocus. Animations that need measured sizes wait for a layout
 * pass. Child view state is bundled into an ErrorSavedState along with label, focus and error
 * flags.
 */
package com.evteren.commonUi.custom

import android.animation.ArgbEvaluator
import android.animation.ValueAnimator
import android.content.Context
import android.graphics.drawable.ColorDrawable
import android.graphics.drawable.Drawable
import android.graphics.drawable.PaintDrawable
import android.os.Parcelable
import android.text.InputType
import android.util.AttributeSet
import android.util.SparseArray
import android.view.View
import android.widget.ImageView
import android.widget.TextView

import androidx.annotation.ColorInt
import androidx.appcompat.widget.AppCompatEditText
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.core.view.children

import app.ui.extensions.dpToPx
import app.ui.label.AnimationEndRunnable
import app.ui.label.EditTextFocusClickListener
import app.ui.label.FocusChangeListener
import app.ui.label.FocusOnClickListener
import app.ui.label.LabelColorListener
import app.ui.label.PasswordVisibilityListener
import app.ui.label.state.ErrorSavedState

import com.evteren.fieldserviceapp.R

open class EditTextWithErrorAndLabel @JvmOverloads constructor(
    context: Context,
    attributeSet: AttributeSet?
) : ConstraintLayout(context, attributeSet, 0) {

    /**
     * Eye icons for the password toggle, loaded only for a text password input type; clearError
     * shows hiddenIcon while passwordVisible is true and visibleIcon otherwise.
     */
    @JvmField internal var visibleIcon: Drawable? = null
    @JvmField internal var hiddenIcon: Drawable? = null
    /**
     * Read by clearError to choose which eye icon to restore after an error icon replaced it.
     */
    @JvmField var passwordVisible = false
    /**
     * Set by animateLabel to true when the label was animated to its small raised position, saved
     * as errorShown, and reset to null at the end of a restore.
     */
    private var labelShrunk: Boolean? = null
    /**
     * Both are assigned in the constructor; the normal one also becomes the initial background,
     * and updateFocusState uses them only when no background drawable attribute was given.
     */
    private lateinit var backgroundActiveColorDrawable: PaintDrawable
    private lateinit var backgroundNormalColorDrawable: PaintDrawable
    /**
     * Underline backgrounds; updateLine falls back to the other one when one of them is null.
     */
    private var activeLineDrawable: ColorDrawable? = null
    private var inactiveLineDrawable: ColorDrawable? = null

    private var textColor: Int? = null
    private var unfocusedColor: Int? = null
    private var focusedColor: Int? = null
    /**
     * The setter pushes each non-null value straight to the error label, so assigning this before
     * the layout is inflated would fail to find the view.
     */
    private var errorColor: Int? = null
        set(correctValue) {
            field = correctValue
            correctValue?.let {
                findViewById<TextView>(R.id.textErrorLabel).setTextColor(it)
            }
        }

    /**
     * Corner radii in pixels, expanded by getRoundingArray into the eight values
     * PaintDrawable.setCornerRadii expects.
     */
    private var topLeftRadius = 0F
    private var topRightRadius = 0F
    private var bottomLeftRadius = 0F
    private var bottomRightRadius = 0F

    private var inputType: Int? = null
    private var restoring = false

    /**
     * Optional styled drawables that take precedence over the color drawables in updateFocusState.
     */
    private var activeBackgroundDrawable: Drawable? = null
    private var normalBackgroundDrawable: Drawable? = null
    /**
     * Set by showError and cleared by clearError; saved as the enabled flag, which decides whether
     * a restore shows the error again.
     */
    @JvmField var hasError = false

    init {
        // Inflation must come first: every findViewById below, including the errorColor setter,
        // needs the child views to exist.
        inflate(context, R.layout.edit_text_item, this)
        val displayMetrics = context.resources.displayMetrics
        // Only the top corners are rounded (4dp each); the bottom corners stay square above the
        // underline.
        topLeftRadius = 4.dpToPx(displayMetrics)
        topRightRadius = 4.dpToPx(displayMetrics)
        bottomLeftRadius = 0.dpToPx(displayMetrics)
        bottomRightRadius = 0.dpToPx(displayMetrics)
        // The typed array is recycled in the finally block even if reading an attribute throws.
        context.obtainStyledAttributes(attributeSet, R.styleable.EditTextWithErrorAndLabel).apply {
            try {
                unfocusedColor = getColor(
                    8,
                    ContextCompat.getColor(context, R.color.success)
                )
                focusedColor = getColor(
                    7,
                    ContextCompat.getColor(context, R.color.black)
                )

                activeLineDrawable = ColorDrawable(
                    getColor(
                        13,
                        ContextCompat.getColor(context, R.color.success)
                    )
                )
                inactiveLineDrawable = ColorDrawable(
                    getColor(
                        12,
                        ContextCompat.getColor(context, R.color.black)
                    )
                )

                textColor = getColor(
                    11,
                    ContextCompat.getColor(context, R.color.black)
                )

                // textColor was just assigned a non-null value, so the fallback here only
                // satisfies the nullable type.
                findViewById<AppCompatEditText>(R.id.editTextInput).run {
                    setTextColor(textColor ?: ContextCompat.getColor(context, R.color.black))
                }

                activeBackgroundDrawable =
                    getDrawable(3)
                normalBackgroundDrawable =
                    getDrawable(2)

                backgroundActiveColorDrawable =
                    PaintDrawable(
                        getColor(
                            4,
                            ContextCompat.getColor(context, R.color.white)
                        )
                    )
                backgroundNormalColorDrawable =
                    PaintDrawable(
                        getColor(
                            5,
                            ContextCompat.getColor(context, R.color.white)
                        )
                    ).apply {
                        // The inner apply runs on the same PaintDrawable, so the normal color
                        // drawable, rounded, becomes the first background even when a normal
                        // background drawable attribute exists.
                        findViewById<View>(R.id.viewBackground).background = apply {
                            setCornerRadii(getRoundingArray())
                        }
                    }

                errorColor = getColor(
                    6,
                    ContextCompat.getColor(context, R.color.error)
                )

                findViewById<TextView>(R.id.textLabel).text =
                    getString(0)

                // The styled input type (default 1) is kept for the password check below and
                // applied to the input at once.
                inputType = getInt(1, 1).also {
                    findViewById<AppCompatEditText>(R.id.editTextInput).inputType = it
                }
            } finally {
                recycle()
            }
        }

        // Only an exact match of text class plus password variation gets the eye toggle; other
        // password variations leave the icon and its click listener unset.
        if (inputType == (InputType.TYPE_CLASS_TEXT or InputType.TYPE_TEXT_VARIATION_PASSWORD)) {
            visibleIcon =
                context.getDrawable(R.drawable.ic_visibility_white_24dp)?.also {
                    findViewById<ImageView>(R.id.imageIconRight).apply {
                        setImageDrawable(it)
                    }
                }
            hiddenIcon =
                context.getDrawable(R.drawable.ic_visibility_off_white_24dp)
            findViewById<ImageView>(R.id.imageIconRight).apply {
                setOnClickListener(PasswordVisibilityListener(this@EditTextWithErrorAndLabel))
            }
        }

        // Taps on the background or the label and focus changes of the input are all handled by
        // helper objects that get this view.
        findViewById<View>(R.id.viewBackground).setOnClickListener(
            EditTextFocusClickListener(
                this@EditTextWithErrorAndLabel
            )
        )
        findViewById<TextView>(R.id.textLabel).setOnClickListener(
            FocusOnClickListener(
                this@EditTextWithErrorAndLabel
            )
        )
        findViewById<AppCompatEditText>(R.id.editTextInput).onFocusChangeListener =
            FocusChangeListener(
                this@EditTextWithErrorAndLabel
            )
    }

    //Get Properties
    val hasFocus get() = findViewById<AppCompatEditText>(R.id.editTextInput).hasFocus()
    /**
     * Current input contents as a String; the emptiness checks in the label logic use it.
     */
    val text get() = findViewById<AppCompatEditText>(R.id.editTextInput).text.toString()

    //Set properties
    fun setTextColor(@ColorInt colorNormal: Int) {
        textColor = colorNormal
        findViewById<AppCompatEditText>(R.id.editTextInput).setTextColor(colorNormal)
    }

    /**
     * Goes through the errorColor setter, so the error label is retinted right away, not only on
     * the next showError.
     */
    fun setErrorColor(@ColorInt color: Int) {
        errorColor = color
    }

    /**
     * Non-empty text moves the label to its raised, shrunk position; empty text sets the input but
     * leaves the label where it is.
     */
    fun setText(text: String) {
        if (text.isNotEmpty()) {
            // The label offsets are computed from measured widths and heights, which are zero
            // before the first layout, so the animation is deferred until a layout finishes.
            if (isLaidOut && !isLayoutRequested) {
                animateLabel(false)
            } else {
                val layoutListener = object : View.OnLayoutChangeListener {
                    override fun onLayoutChange(
                        v: View,
                        left: Int,
                        top: Int,
                        right: Int,
                        bottom: Int,
                        oldLeft: Int,
                        oldTop: Int,
                        oldRight: Int,
                        oldBottom: Int
                    ) {
                        // The listener removes itself so the label animates once, not on every
                        // later layout.
                        v.removeOnLayoutChangeListener(this)
                        animateLabel(false)
                    }
                }
                addOnLayoutChangeListener(layoutListener)
            }
        }
        findViewById<AppCompatEditText>(R.id.editTextInput).setText(text)
    }

    /**
     * Only gains focus; passing false does nothing and does not clear an existing focus.
     */
    fun setHasFocus(hasFocus: Boolean) {
        if (hasFocus)
            findViewById<AppCompatEditText>(R.id.editTextInput).requestFocus()
    }

    /**
     * Only this view's own state is thawed and frozen; the children are handled inside
     * onSaveInstanceState and onRestoreInstanceState, so two instances inflating the same child
     * ids do not write over each other's entries in the shared container.
     */
    override fun dispatchRestoreInstanceState(container: SparseArray<Parcelable>) {
        dispatchThawSelfOnly(container)
    }

    override fun dispatchSaveInstanceState(container: SparseArray<Parcelable>) {
        dispatchFreezeSelfOnly(container)
    }

    //Functional methods
    fun showError(errorMessage: String) {
        // The label is raised and, in the animation's end action, tinted with errorColor along
        // with the underline; when errorColor is null only the flag, message and icon change.
        hasError = true
        findViewById<TextView>(R.id.textErrorLabel).visibility = View.VISIBLE
        errorColor?.apply {
            if (isLaidOut && !isLayoutRequested) {
                animateLabel(false) {
                    findViewById<TextView>(R.id.textLabel).setTextColor(this)
                    findViewById<View>(R.id.viewLine).background = ColorDrawable(this)
                }
            } else {
                // Same deferral as in setText, because the raised position depends on measured
                // sizes.
                val layoutListener = object : View.OnLayoutChangeListener {
                    override fun onLayoutChange(
                        v: View,
                        left: Int,
                        top: Int,
                        right: Int,
                        bottom: Int,
                        oldLeft: Int,
                        oldTop: Int,
                        oldRight: Int,
                        oldBottom: Int
                    ) {
                        v.removeOnLayoutChangeListener(this)
                        animateLabel(false) {
                            findViewById<TextView>(R.id.textLabel).setTextColor(this@apply)
                            findViewById<View>(R.id.viewLine).background =
                                ColorDrawable(this@apply)
                        }
                    }
                }
                addOnLayoutChangeListener(layoutListener)
            }
        }

        // The right icon becomes the error icon even for password fields; clearError puts the eye
        // icon back.
        findViewById<ImageView>(R.id.imageIconRight).setImageDrawable(ContextCompat.getDrawable(context, R.drawable.ic_error))
        findViewById<TextView>(R.id.textErrorLabel).text = errorMessage
    }

    fun clearError() {
        hasError = false
        findViewById<TextView>(R.id.textErrorLabel).visibility = View.INVISIBLE
        // Despite its name, this local is true when the input is not focused, and it is passed on
        // in that inverted form, matching what updateFocusState passes to animateLabelForFocus.
        val hasFocus = !findViewById<AppCompatEditText>(R.id.editTextInput).hasFocus()
        // With no text, the label drops back to full size when unfocused and stays raised when
        // focused; with text it stays raised.
        if (text.isEmpty())
            animateLabel(hasFocus)
        animateLabelForFocus(hasFocus)
        findViewById<ImageView>(R.id.imageIconRight).setImageDrawable(if (passwordVisible) hiddenIcon else visibleIcon)
        // The underline uses the real focus state, not the inverted local.
        updateLine(findViewById<AppCompatEditText>(R.id.editTextInput).hasFocus())
    }

    /**
     * Animates the label color over 200 ms from its current color to focusedColor for true or
     * unfocusedColor for false, with each interpolated value passed to LabelColorListener. With
     * text present, true also fades the label to 0.38 alpha and false restores it to 1.
     */
    fun animateLabelForFocus(hasFocus: Boolean) {
        val currentColor = findViewById<TextView>(R.id.textLabel).currentTextColor
        val newColor = if (hasFocus) focusedColor else unfocusedColor
        val valueAnimator = ValueAnimator.ofObject(ArgbEvaluator(), currentColor, newColor)
        valueAnimator.duration = 200
        valueAnimator.addUpdateListener(LabelColorListener(this@EditTextWithErrorAndLabel))
        valueAnimator.start()
        if (text.isNotEmpty())
            findViewById<TextView>(R.id.textLabel).animate().setDuration(200)
                .alpha(if (hasFocus) 0.38F else 1F).start()
    }

    /**
     * True returns the label to full size at its origin; false scales it to 0.7 and moves it up
     * and left. onAnimationEnd runs after the 200 ms animation, defaulting to a no-op.
     */
    fun animateLabel(hasFocus: Boolean, onAnimationEnd: () -> Unit = NoOpAction) {
        val scaleValue = if (hasFocus) 1F else 0.7F
        labelShrunk = !hasFocus
        val translateXValue =
            if (hasFocus) ZERO.toFloat() else getHintHorizontalTranslation()
        val translateYValue =
            if (!hasFocus) getHintVerticalTranslation() else ZERO.toFloat()
        findViewById<TextView>(R.id.textLabel).animate()
            .scaleX(scaleValue).scaleY(scaleValue)
            .translationX(translateXValue)
            .translationY(translateYValue)
            .setDuration(200).withEndAction(AnimationEndRunnable(onAnimationEnd)).start()
    }

    fun updateFocusState(hasFocus: Boolean) {
        // Without any background drawable the focused color drawable has to exist
        if (activeBackgroundDrawable == null && normalBackgroundDrawable == null && !::backgroundActiveColorDrawable.isInitialized)
            throw UninitializedPropertyAccessException("backgroundActiveColorDrawable")
        // A styled drawable wins; otherwise the matching color drawable gets its corner radii
        // reapplied before use.
        val backgroundDrawable = if (hasFocus) {
            activeBackgroundDrawable ?: with(backgroundActiveColorDrawable) {
                setCornerRadii(getRoundingArray())
                this
            }
        } else {
            normalBackgroundDrawable ?: with(backgroundNormalColorDrawable) {
                setCornerRadii(getRoundingArray())
                this
            }
        }
        findViewById<View>(R.id.viewBackground).run { background = backgroundDrawable }

        updateLine(hasFocus)
        // The label returns to full size only when the input is unfocused and empty; otherwise it
        // is raised.
        animateLabel(!hasFocus && text.isEmpty())
        animateLabelForFocus(!hasFocus)
    }

    /**
     * Does nothing when neither underline drawable exists; otherwise it picks the focus-matching
     * one, or the other if that one is null.
     */
    fun updateLine(hasFocus: Boolean) {
        if (activeLineDrawable == null && inactiveLineDrawable == null)
            return
        if (hasFocus)
            findViewById<View>(R.id.viewLine).background = activeLineDrawable ?: inactiveLineDrawable
        else
            findViewById<View>(R.id.viewLine).background = inactiveLineDrawable ?: activeLineDrawable
    }

    /**
     * Only an ErrorSavedState is unpacked; any other state goes to the superclass as is.
     */
    override fun onRestoreInstanceState(state: Parcelable) {
        if (state is ErrorSavedState) {
            super.onRestoreInstanceState(state.superState)
            state.viewStates?.let { map ->
                children.forEach { view ->
                    view.restoreHierarchyState(map)
                }
            }
            // The saved label flag stands in for focus here: with no error to show, a raised label
            // plus saved focus restores the focused look, and anything else the unfocused look.
            labelShrunk = state.errorShown
            val hasFocus = labelShrunk
            when {
                // An error saved with the enabled flag set is shown again before any focus
                // handling.
                state.errorText != null && state.enabled -> {
                    showError(state.errorText!!)
                }
                hasFocus == true && state.labelVisible -> {
                    requestFocus()
                    updateFocusState(true)
                }
                else -> {
                    updateFocusState(false)
                }
            }
            // Cleared after the branch, overwriting the value animateLabel set during it.
            labelShrunk = null
        } else {
            super.onRestoreInstanceState(state)
        }
    }

    /**
     * Saved fields carry other meanings than their names: errorShown holds labelShrunk,
     * labelVisible holds focus, and enabled holds hasError.
     */
    override fun onSaveInstanceState(): Parcelable? {
        val errorSavedState = ErrorSavedState(super.onSaveInstanceState())
        val sparseArray = SparseArray<Parcelable>()
        // Children save into a private SparseArray stored in the state, because
        // dispatchSaveInstanceState no longer reaches them.
        children.forEach { view ->
            view.saveHierarchyState(sparseArray)
        }
        errorSavedState.viewStates = sparseArray
        errorSavedState.errorShown = labelShrunk
        errorSavedState.labelVisible = hasFocus
        errorSavedState.enabled = hasError
        errorSavedState.errorText = findViewById<TextView>(R.id.textErrorLabel).text.toString()
        return errorSavedState
    }

    //Helper methods
    private fun getRoundingArray() = floatArrayOf(
        topLeftRadius, topLeftRadius,
        topRightRadius, topRightRadius,
        bottomLeftRadius, bottomLeftRadius,
        bottomRightRadius, bottomRightRadius
    )

    /**
     * Raises the label by 40% of the gap between this view's height and the label's; for example
     * 56 px and 16 px give a gap of 40 and a translation of -16.
     */
    private fun getHintVerticalTranslation(): Float {
        val padding = height - findViewById<TextView>(R.id.textLabel).height
        return -(0.4F * padding)
    }

    /**
     * Scaling to 0.7 works around the label's center, so shifting left by half the lost width
     * keeps the left edge in place; a 100 px label shifts by -(100 - 70) / 2 = -15.
     */
    private fun getHintHorizontalTranslation(): Float {
        val width = findViewById<TextView>(R.id.textLabel).width
        return -((width - 0.7F * width) / 2F)
    }

    companion object {
        const val ZERO = 0
    }
}

/**
 * Shared no-op used as the default end action of animateLabel.
 */
internal object NoOpAction : () -> Unit {
    override fun invoke() {}
}

/**
 * File-level zero used by other views in this package as a default style resource and default
 * progress.
 */
internal const val ZERO = 0
