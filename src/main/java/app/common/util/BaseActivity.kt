/*
 * Hides the soft keyboard and clears focus when the user taps away from a focused edit text, while
 * scrolls and taps on other edit texts leave it open. Each touch passes through
 * dispatchTouchEvent, which stores the touch position on the KeyboardManager. The down position is
 * kept so that the up event can be judged a scroll or a tap. The activity also owns a main-thread
 * coroutine scope, which it cancels in onDestroy.
 */
package app.common.util

import android.graphics.Rect
import android.os.Bundle
import android.view.MotionEvent
import androidx.appcompat.app.AppCompatActivity
import app.ui.extensions.hideKeyboard
import app.ui.input.EditTextMatcher as KeyboardManager
import app.ui.input.TouchCoordinates
import com.evteren.commonUi.util.AutoClearedValue
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.cancel
import kotlin.math.abs

public abstract class BaseActivity : AppCompatActivity() {

    protected var keyboardManager: KeyboardManager by AutoClearedValue()

    protected val scope: CoroutineScope = MainScope()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Assigned in onCreate because dispatchTouchEvent reads it on every later touch.
        keyboardManager = KeyboardManager()
    }

    override fun dispatchTouchEvent(event: MotionEvent): Boolean {
        // Nothing is tracked unless some view holds focus, and the event always goes on to super.
        currentFocus?.let { view ->
            keyboardManager.touchCoordinates =
                TouchCoordinates(x = event.rawX.toInt(), y = event.rawY.toInt())

            when (event.action) {
                MotionEvent.ACTION_DOWN -> {
                    keyboardManager.pointerX = event.rawX.toInt()
                    keyboardManager.pointerY = event.rawY.toInt()
                }
                MotionEvent.ACTION_UP -> {
                    if (keyboardManager.isEditText(view)) {
                        // Mostly vertical movement counts as a scroll. A down at (100, 500) and an
                        // up at (110, 540) give 10 < 40, so the keyboard stays. An up at (160,
                        // 510) gives 60 against 10, so the tap is checked.
                        if (
                            abs(keyboardManager.pointerX - keyboardManager.touchCoordinates!!.x) <
                            abs(keyboardManager.pointerY - keyboardManager.touchCoordinates!!.y)
                        ) {
                            // this is a scroll event, do nothing
                        } else {
                            // inset(-20, -20) grows the rect by 20 px on every side, so a view at
                            // (0,0)-(200,50) accepts taps from (-20,-20) up to, but not including,
                            // (220,70).
                            val isClickInsideViewBounds = Rect().run {
                                view.getGlobalVisibleRect(this)

                                // Make the touch target bigger
                                inset(-20, -20)

                                // Return whether the rect contains the touch coordinates
                                contains(
                                    keyboardManager.touchCoordinates!!.x,
                                    keyboardManager.touchCoordinates!!.y
                                )
                            }
                            if (!isClickInsideViewBounds) {
                                // A tap on another edit text, using the same 20 px margin, leaves
                                // the keyboard up so focus can move between fields.
                                val isClickAnotherEditText = view.rootView
                                    .touchables
                                    .asSequence()
                                    .filter(keyboardManager::isEditText)
                                    .any {
                                        Rect().run {
                                            it.getGlobalVisibleRect(this)
                                            inset(-20, -20)
                                            contains(
                                                keyboardManager.touchCoordinates!!.x,
                                                keyboardManager.touchCoordinates!!.y
                                            )
                                        }
                                    }
                                // Only a tap that hits no edit text hides the keyboard and drops
                                // focus.
                                if (!isClickAnotherEditText) {
                                    view.hideKeyboard()
                                    view.clearFocus()
                                }
                            }
                        }
                    }
                }
            }
        }

        return super.dispatchTouchEvent(event)
    }

    override fun onDestroy() {
        super.onDestroy()
        scope.cancel()
    }
}
