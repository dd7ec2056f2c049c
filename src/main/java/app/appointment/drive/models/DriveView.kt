/*
 * Drive panel that shows the destination, the running drive time, and the pause, arrived and
 * navigation buttons, with the host pushing values in through the setters. setButtonPauseState
 * also starts or stops a blink on the drive time, kept in driveAnimator so a later call can cancel
 * it. Both setButtonPauseState and setActionButtonsEnabled write the arrived button's enabled
 * flag, so whichever runs last decides it.
 */
package app.appointment.drive.models

import android.animation.ObjectAnimator
import android.animation.ValueAnimator
import android.content.Context
import android.view.View
import androidx.appcompat.widget.AppCompatButton
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.constraintlayout.widget.ConstraintLayout
import com.evteren.commonUi.custom.TextIconButton
import com.evteren.fieldserviceapp.R
import java.time.Duration

class DriveView(context: Context) : ConstraintLayout(context, null, 0) {

    /**
     * This is null until the first paused call. It is not cleared after cancelling, and cancelling
     * it again on a later call does nothing.
     */
    private var driveAnimator: ObjectAnimator? = null

    init {
        inflate(context, R.layout.appointment_drive_truck, this)
    }

    fun setButtonPauseState(paused: Boolean) {
        findViewById<AppCompatButton>(R.id.buttonPause).apply {
            text = if (paused) {
                // Blink the drive time while driving is paused
                this@DriveView.findViewById<AppCompatTextView>(R.id.textDriveTime).apply {
                    // Cancelling the previous animator first stops repeated paused calls from
                    // stacking several blinks on the same text.
                    driveAnimator?.cancel()
                    driveAnimator = ObjectAnimator.ofFloat(this, View.ALPHA, 1.0f, 0.0f).apply {
                        repeatCount = ValueAnimator.INFINITE
                        repeatMode = ObjectAnimator.REVERSE
                        // Each fade from 1 to 0 takes the platform's medium animation time, then
                        // reverses and repeats without end.
                        duration = context.resources.getInteger(android.R.integer.config_mediumAnimTime).toLong()
                        start()
                    }
                }
                context.getString(R.string.button_resume)
            } else {
                this@DriveView.findViewById<AppCompatTextView>(R.id.textDriveTime).apply {
                    driveAnimator?.apply {
                        removeAllListeners()
                        cancel()
                    }
                    // Cancel leaves alpha wherever the fade stopped, so it is reset to fully
                    // visible here.
                    alpha = 1f
                }
                context.getString(R.string.button_pause)
            }
        }
        findViewById<AppCompatButton>(R.id.buttonArrived).apply {
            isEnabled = !paused
        }
    }

    fun setDriveAddress(address: String) {
        findViewById<AppCompatTextView>(R.id.textAddress).apply {
            text = context.getString(R.string.text_driving_to, address)
        }
    }

    fun setDriveTime(duration: Duration) {
        findViewById<AppCompatTextView>(R.id.textDriveTime).apply {
            // Splits the total seconds into hours, minutes and seconds, so 3725 s gives 1, 2, 5.
            // Hours are not wrapped at 24, so 90000 s gives 25, 0, 0.
            text = context.getString(
                    R.string.time_util_hour_minute_second,
                    duration.seconds.div(3600).toInt(),
                    duration.seconds.rem(3600).div(60).toInt(),
                    duration.seconds.rem(60).toInt()

            )
        }

    }

    fun setDrivingIconState(paused: Boolean) {
        findViewById<AppCompatImageView>(R.id.imageDriveIcon).setImageResource(if (paused) R.drawable.ic_car_paused else R.drawable.ic_car_driving)
    }

    /**
     * Passing true disables both buttons, and passing false enables them.
     */
    fun setActionButtonsEnabled(disabled: Boolean) {
        findViewById<AppCompatButton>(R.id.buttonPause).isEnabled = !disabled
        findViewById<AppCompatButton>(R.id.buttonArrived).isEnabled = !disabled

    }

    fun setArrivedClickListener(listener: OnClickListener?) {
        findViewById<AppCompatButton>(R.id.buttonArrived).setOnClickListener(listener)
    }

    fun setNavigationClickListener(listener: OnClickListener?) {
        findViewById<TextIconButton>(R.id.buttonNavigation).setOnClickListener(listener)
    }

    fun setPauseClickListener(listener: OnClickListener?) {
        findViewById<AppCompatButton>(R.id.buttonPause).setOnClickListener(listener)
    }
}
