/*
 * Static helpers for the UI layer: they style and attach dialog windows, convert units, format
 * dates and times, open links, bind buttons, convert exceptions and total driving time from
 * appointment status updates. The class keeps no fields, so no helper depends on an earlier call
 * to another.
 */
package app.common.util;

import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.view.Gravity;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.Toast;

import app.appointment.button.AppointmentButtonConfiguration;
import app.appointment.button.SpannedStringBuilder;
import app.core.StringExtensionsKt;
import app.db.adapter.AppointmentTimestampComparator;
import app.failure.AppException;
import app.ui.extensions.ViewExtensionsKt;

import com.evteren.commonDomain.entity.parts.PartReturnOption;
import com.evteren.commonDomain.entity.task.AppointmentState;
import com.evteren.commonUi.AlertDialogLifecycle;
import com.evteren.commonUi.util.LazyAutoClearedValue;
import com.evteren.db.entity.appointment.AppointmentStatusUpdateEntity;
import com.evteren.feature.parts.data.entity.PartReturnOptionPostDTO;
import com.evteren.fieldserviceapp.R;

import j$.time.OffsetDateTime;
import j$.time.ZoneId;
import j$.time.ZonedDateTime;
import j$.time.format.DateTimeFormatter;
import j$.time.format.FormatStyle;
import j$.time.temporal.ChronoUnit;

import java.text.DateFormat;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.ListIterator;
import java.util.Locale;
import java.util.Objects;

import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.StringCompanionObject;

import n0.a0.a;
import n0.b.c.g;
import n0.o.n;

public final class CommonExtensionsKt {

    public static final <T> LazyAutoClearedValue<T> lazyAutoClearedValue(Function0<? extends T> initializer) {
        return new LazyAutoClearedValue<>(initializer);
    }

    /**
     * Puts the argument's window at the bottom, full width and content height, with the dialog
     * animation style. If there is no window, the argument comes back untouched; it is returned
     * either way for chaining.
     */
    public static final g applyBottomDialogStyle(g dialog) {
        Window window = dialog.getWindow();
        if (window != null) {
            window.setGravity(Gravity.BOTTOM);
            window.setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT);
            window.setWindowAnimations(R.style.DialogAnimation);
        }
        return dialog;
    }

    /**
     * Centres the window and sizes it to its content in both directions; the animation style is
     * not changed.
     */
    public static final g applyCenterDialogStyle(g dialog) {
        Window window = dialog.getWindow();
        if (window != null) {
            window.setGravity(Gravity.CENTER);
            window.setLayout(WindowManager.LayoutParams.WRAP_CONTENT, WindowManager.LayoutParams.WRAP_CONTENT);
        }
        return dialog;
    }

    public static final int getThemeColor(Context context, int attrRes) {
        return n0.h.c.a.b(context, attrRes);
    }

    // bit 2 of defaultsMask selects the default value (false) for dismissOnly
    public static g attachLifecycle(g dialog, n lifecycle, boolean dismissOnly, int defaultsMask) {
        // A mask of 2 forces false whatever dismissOnly was passed, and a mask of 0 keeps the
        // passed value. The AlertDialogLifecycle is created but not kept here.
        boolean dismissOnlyValue = (defaultsMask & 2) != 0 ? false : dismissOnly;
        new AlertDialogLifecycle(lifecycle, dialog, dismissOnlyValue);
        return dialog;
    }

    public static final int dpToPx(Context context, float dp) {
        // The factor is densityDpi over 160, and the int cast truncates. For example, 16 dp at 480
        // dpi gives 16 × 3 = 48, and 10.5 dp at 240 dpi gives 15.75, which becomes 15.
        return (int) (dp * (context.getResources().getDisplayMetrics().densityDpi / 160f));
    }

    public static final String formatTime(ZonedDateTime time, String format) {
        // The pattern is read in the default locale, so month and day names follow the device
        // language.
        return time.format(DateTimeFormatter.ofPattern(format, Locale.getDefault()));
    }

    public static final String formatDate(ZonedDateTime time) {
        // Only the instant is passed to DateFormat, which formats the date in the default time
        // zone and style, not in the zone of the argument.
        return DateFormat.getDateInstance().format(time.toInstant().toEpochMilli());
    }

    public static final boolean isTimeZoneDifferent(ZonedDateTime time, String timezone) {
        // A null timezone means not different. Otherwise the ZoneIds are compared with equals, so
        // a region ID and a fixed offset with the same current offset still count as different.
        // ZoneId.of throws on an ID it cannot parse.
        return timezone == null ? false : !Objects.equals(time.getZone(), ZoneId.of(timezone));
    }

    public static final void openLink(Context context, String link) {
        Uri uri = Uri.parse(link);
        Intent intent = new Intent(Intent.ACTION_VIEW, uri);

        // The activity is started only if some activity can handle the VIEW intent; otherwise a
        // short toast is shown instead of launching.
        if (intent.resolveActivity(context.getPackageManager()) != null) {
            context.startActivity(intent);
        } else {
            String text = context.getString(R.string.invalid_tracking_link);
            Toast.makeText(context, text, Toast.LENGTH_SHORT).show();
        }
    }

    public static final String formatShortDate(ZonedDateTime time) {
        return formatTime(time, "dd MMM yyyy");
    }

    public static final String formatTimeInZone(ZonedDateTime time, String timezone) {
        String formatted;
        if (timezone == null) {
            formatted = null;
        } else {
            // The instant is moved into the given zone before formatting, so the time shown is
            // that zone's clock: 12:00 UTC in a zone at UTC+02:00 gives "14:00".
            ZonedDateTime zoned = ZonedDateTime.ofInstant(time.toInstant(), ZoneId.of(timezone));
            formatted = formatTime(zoned, "HH:mm");
        }
        // A null timezone yields an empty string rather than null.
        if (formatted == null) {
            StringExtensionsKt.empty(StringCompanionObject.INSTANCE);
            formatted = "";
        }
        return formatted;
    }

    public static final String formatDateTimeShort(ZonedDateTime time) {
        // The localized short style is applied after converting to the system default zone, not
        // the argument's zone.
        return time.format(
                DateTimeFormatter.ofLocalizedDateTime(FormatStyle.SHORT)
                        .withZone(ZoneId.systemDefault()));
    }

    public static final String formatTimeOrDefault(ZonedDateTime time) {
        return time == null ? "00:00" : formatTime(time, "HH:mm");
    }

    // Kotlin default-arguments constructor: mask 4 leaves the third argument at its default
    public static final PartReturnOptionPostDTO toPartReturnPostDto(PartReturnOption option, OffsetDateTime currentTimeStamp) {
        // The timestamp is sent as the ISO-8601 text that OffsetDateTime.toString produces.
        return new PartReturnOptionPostDTO(option.getId(), currentTimeStamp.toString(), null, 4, null);
    }

    // Any other exception is rethrown unchanged, without wrapping.
    public static final AppException asAppException(Exception exception) {
        if (!(exception instanceof AppException)) {
            // The throw keeps the compiler from requiring a return on this branch; rethrow itself
            // never returns.
            throw CommonExtensionsKt.<RuntimeException>rethrow(exception);
        }
        return (AppException) exception;
    }

    /**
     * Sums the seconds spent driving. Each Driving update counts from its own timestamp to the
     * timestamp of the next entry in comparator order. When it is last, or the next entry has no
     * timestamp, it counts to currentTimestamp instead. Example: sorted Driving 10:00, Reached
     * 10:20, Driving 10:30, with now at 10:45, gives 1200 + 900 = 2100 seconds.
     */
    public static final long calculateDrivingSeconds(
            ZonedDateTime currentTimestamp,
            List<AppointmentStatusUpdateEntity> updates) {
        List<AppointmentStatusUpdateEntity> drivingUpdates = new ArrayList<>();
        Iterator<AppointmentStatusUpdateEntity> iterator = updates.iterator();
        while (iterator.hasNext()) {
            AppointmentStatusUpdateEntity update = iterator.next();
            // Only updates into a driving or reached state are kept, so an update into any other
            // state never ends a driving interval.
            if (update.getToState().isInDrivingOrReached()) {
                drivingUpdates.add(update);
            }
        }
        List<AppointmentStatusUpdateEntity> updatesList =
                CollectionsKt.sortedWith(drivingUpdates, new AppointmentTimestampComparator<>());

        long drivingSeconds = 0L;
        // An empty filtered list returns 0.
        if (!updatesList.isEmpty()) {
            ListIterator<AppointmentStatusUpdateEntity> listItr = updatesList.listIterator(updatesList.size());

            // The backward walk visits each entry once; the sum does not depend on the order, so
            // the direction does not change the result.
            while (listItr.hasPrevious()) {
                int currentIndex = listItr.previousIndex();
                AppointmentStatusUpdateEntity update = listItr.previous();

                if (update.getToState() instanceof AppointmentState.Driving) {
                    // getOrNull gives null past the end, so the last entry falls back to
                    // currentTimestamp.
                    AppointmentStatusUpdateEntity nextUpdate = CollectionsKt.getOrNull(updatesList, currentIndex + 1);
                    ZonedDateTime nextTimestamp;
                    if (nextUpdate == null || (nextTimestamp = nextUpdate.getTimestamp()) == null) {
                        nextTimestamp = currentTimestamp;
                    }

                    // SECONDS.between counts whole seconds and drops any fraction.
                    drivingSeconds += ChronoUnit.SECONDS.between(update.getTimestamp(), nextTimestamp);
                }
            }
        }

        return drivingSeconds;
    }

    // Only the start drawable is applied; the other resources are not used.
    public static void setStartDrawable(Button button, Integer drawableRes1, Integer drawableRes2,
            Integer drawableRes3, Integer startDrawableRes, int defaultsMask) {
        int firstDefault = defaultsMask & 1;
        int secondDefault = defaultsMask & 2;
        int thirdDefault = defaultsMask & 4;
        // When the 8 bit of the mask is set, the start drawable is cleared whatever resource was
        // passed.
        if ((defaultsMask & 8) != 0) {
            startDrawableRes = null;
        }
        Drawable drawable;
        if (startDrawableRes == null) {
            drawable = null;
        } else {
            int resId = startDrawableRes.intValue();
            drawable = button.getContext().getDrawable(resId);
        }
        // Top, end and bottom are always passed as null, so any drawables already in those slots
        // are removed. The relative variant places the drawable at the start side in both layout
        // directions.
        button.setCompoundDrawablesRelativeWithIntrinsicBounds(drawable, null, null, null);
    }

    public static final void bindButtonConfig(Button button, AppointmentButtonConfiguration configuration) {
        button.setText(configuration.textRes);
        button.setEnabled(configuration.enabled);
        ViewExtensionsKt.setVisibleOrGone(button, configuration.show);
    }

    public static final String getString(a binding, int id) {
        return binding.a().getContext().getString(id);
    }

    /**
     * The block's return value is ignored and the builder it was handed is returned, so the block
     * has to change that same builder.
     */
    public static final SpannedStringBuilder createWith(Function1<? super SpannedStringBuilder, SpannedStringBuilder> block) {
        SpannedStringBuilder builder = new SpannedStringBuilder();
        block.invoke(builder);
        return builder;
    }

    // Throws any Throwable without declaring it.
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        // The cast to T is erased at runtime, so the original throwable is thrown as it is, while
        // callers pick T as RuntimeException and need no throws clause.
        throw (T) thrown;
    }
}
