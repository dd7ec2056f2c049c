@file:JvmName("CommonExtensionsKt")

package app.common.util

import android.content.Context
import android.content.Intent
import android.net.Uri
import android.view.Gravity
import android.view.WindowManager
import android.widget.Button
import android.widget.Toast
import androidx.appcompat.app.AlertDialog
import androidx.core.content.ContextCompat
import androidx.lifecycle.Lifecycle
import androidx.viewbinding.ViewBinding
import app.appointment.button.AppointmentButtonConfiguration
import app.appointment.button.SpannedStringBuilder
import app.common.empty
import app.db.adapter.AppointmentTimestampComparator
import app.failure.AppException
import app.ui.extensions.setVisibleOrGone
import com.evteren.commonDomain.entity.parts.PartReturnOption
import com.evteren.commonDomain.entity.task.AppointmentState
import com.evteren.commonUi.AlertDialogLifecycle
import com.evteren.commonUi.util.LazyAutoClearedValue
import com.evteren.db.entity.appointment.AppointmentStatusUpdateEntity
import com.evteren.feature.parts.data.entity.PartReturnOptionPostDTO
import com.evteren.fieldserviceapp.R
import java.text.DateFormat
import java.time.OffsetDateTime
import java.time.ZoneId
import java.time.ZonedDateTime
import java.time.format.DateTimeFormatter
import java.time.format.FormatStyle
import java.time.temporal.ChronoUnit
import java.util.Locale

fun <T> lazyAutoClearedValue(initializer: () -> T): LazyAutoClearedValue<T> =
    LazyAutoClearedValue(initializer)

fun AlertDialog.applyBottomDialogStyle(): AlertDialog {
    // The window can be null before the dialog is created, and then the style is skipped.
    window?.apply {
        setGravity(Gravity.BOTTOM)
        setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT)
        setWindowAnimations(R.style.DialogAnimation)
    }
    return this
}

fun AlertDialog.applyCenterDialogStyle(): AlertDialog {
    window?.apply {
        setGravity(Gravity.CENTER)
        setLayout(WindowManager.LayoutParams.WRAP_CONTENT, WindowManager.LayoutParams.WRAP_CONTENT)
    }
    return this
}

fun Context.getThemeColor(attrRes: Int): Int = ContextCompat.getColor(this, attrRes)

/**
 * The created AlertDialogLifecycle is not stored here, and the same dialog is returned for
 * chaining.
 */
fun AlertDialog.attachLifecycle(lifecycle: Lifecycle, dismissOnly: Boolean = false): AlertDialog {
    AlertDialogLifecycle(lifecycle, this, dismissOnly)
    return this
}

fun dpToPx(context: Context, dp: Float): Int =
    // The scale is densityDpi/160, so 16dp at 480 dpi gives 48 px, and 3dp at 420 dpi gives
    // 7.875, truncated to 7.
    (dp * (context.resources.displayMetrics.densityDpi / 160f)).toInt()

fun ZonedDateTime.formatTime(format: String): String =
    // Month and day names follow the default locale, and an invalid pattern throws
    // IllegalArgumentException.
    format(DateTimeFormatter.ofPattern(format, Locale.getDefault()))

fun ZonedDateTime.formatDate(): String =
    // Only the instant is used, so the output follows the system default zone and locale, not
    // the time's own zone.
    DateFormat.getDateInstance().format(toInstant().toEpochMilli())

fun ZonedDateTime.isTimeZoneDifferent(timezone: String?): Boolean =
    // A null timezone counts as the same zone. Zone ids are compared rather than offsets, so
    // two ids with equal offsets still differ. An unknown id throws.
    if (timezone == null) false else zone != ZoneId.of(timezone)

fun openLink(context: Context, link: String) {
    val intent = Intent(Intent.ACTION_VIEW, Uri.parse(link))
    // Checking for a handling activity first avoids ActivityNotFoundException, and a toast is
    // shown instead.
    if (intent.resolveActivity(context.packageManager) != null) {
        context.startActivity(intent)
    } else {
        Toast.makeText(context, context.getString(R.string.invalid_tracking_link), Toast.LENGTH_SHORT).show()
    }
}

fun ZonedDateTime.formatShortDate(): String = formatTime("dd MMM yyyy")

/**
 * The same instant is shown as wall-clock time in the target zone; a null timezone yields an
 * empty string, never null.
 */
fun ZonedDateTime.formatTimeInZone(timezone: String?): String =
    timezone?.let { ZonedDateTime.ofInstant(toInstant(), ZoneId.of(it)).formatTime("HH:mm") }
        ?: String.empty

fun formatDateTimeShort(time: ZonedDateTime): String =
    time.format(DateTimeFormatter.ofLocalizedDateTime(FormatStyle.SHORT).withZone(ZoneId.systemDefault()))

/**
 * A null time falls back to the literal "00:00".
 */
fun formatTimeOrDefault(time: ZonedDateTime?): String = time?.formatTime("HH:mm") ?: "00:00"

/**
 * The timestamp goes out in ISO-8601 form with its offset.
 */
fun PartReturnOption.toPartReturnPostDto(currentTimeStamp: OffsetDateTime) =
    PartReturnOptionPostDTO(id, currentTimeStamp.toString())

/**
 * Any other exception is rethrown unchanged, without wrapping.
 */
fun Exception.asAppException(): AppException = this as? AppException ?: throw this

/**
 * Each Driving update counts until the next driving or reached update, or until currentTimestamp
 * when it is the last. For Driving at 10:00, Reached at 10:20, Driving at 10:30 and now 10:45,
 * the total is 1200 + 900 = 2100 seconds.
 */
fun calculateDrivingSeconds(
    currentTimestamp: ZonedDateTime,
    updates: List<AppointmentStatusUpdateEntity>
): Long {
    val updatesList = updates
        .filter { it.toState.isInDrivingOrReached() }
        .sortedWith(AppointmentTimestampComparator())
    var drivingSeconds = 0L
    updatesList.forEachIndexed { index, update ->
        if (update.toState is AppointmentState.Driving) {
            val nextTimestamp = updatesList.getOrNull(index + 1)?.timestamp ?: currentTimestamp
            // Whole seconds are truncated.
            drivingSeconds += ChronoUnit.SECONDS.between(update.timestamp, nextTimestamp)
        }
    }
    return drivingSeconds
}

fun Button.bindButtonConfig(configuration: AppointmentButtonConfiguration) {
    setText(configuration.textRes)
    isEnabled = configuration.enabled
    setVisibleOrGone(configuration.show)
}

fun ViewBinding.getString(id: Int): String = root.context.getString(id)

/**
 * The block works on a new builder, which is returned.
 */
fun createWith(block: SpannedStringBuilder.() -> Unit): SpannedStringBuilder =
    SpannedStringBuilder().apply(block)

/**
 * Sets the end drawable of the button; null clears it. The other compound drawables are cleared.
 */
fun Button.setDrawableEnd(end: Int?) {
    setCompoundDrawablesRelativeWithIntrinsicBounds(null, null, end?.let { context.getDrawable(it) }, null)
}
