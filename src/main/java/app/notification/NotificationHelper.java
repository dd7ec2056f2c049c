/*
 * Builds Android notifications from a NotificationConfig. createBuilder makes the shared base
 * builder, and buildNotification and buildGroupSummaryNotification finish it as a single
 * notification or as a group summary with a given style. createInboxStyle turns a list of lines
 * into such a style, and formatAppointment renders an Appointment as one line of text. Every
 * notification built here opens the app's launch activity when tapped and carries the config's
 * bundle as extras.
 */
package app.notification;

import android.app.Notification;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import app.common.StringUtils;
import app.navigation.destination.NotificationConfig;
import app.common.util.CommonExtensionsKt;

import com.evteren.commonDomain.entity.task.Appointment;
import com.evteren.commonDomain.entity.task.Customer;
import com.evteren.fieldserviceapp.R;

import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.StringCompanionObject;

import java.util.List;

import androidx.core.app.NotificationCompat;

public final class NotificationHelper {

    public static final Notification buildNotification(
            Context context,
            NotificationConfig components
    ) {
        // The Intrinsics checks throw NullPointerException on a null argument, here and in every
        // public method of this class.
        Intrinsics.checkNotNullParameter(context, "<this>");
        Intrinsics.checkNotNullParameter(components, "components");

        Notification build = NotificationHelper.createBuilder(context, components)
                .build();
        Intrinsics.checkNotNullExpressionValue(build, "fmaNotificationBuilder(components)\n        .build()");
        return build;
    }

    public static final Notification buildGroupSummaryNotification(
            Context context, NotificationConfig components, NotificationCompat.Style style
    ) {
        Intrinsics.checkNotNullParameter(context, "<this>");
        Intrinsics.checkNotNullParameter(components, "components");
        Intrinsics.checkNotNullParameter(style, "style");

        // The summary starts from the same base builder as a single notification, so it keeps the
        // channel, group name and tap action. Only the style and the group-summary flag are added.
        NotificationCompat.Builder builder = NotificationHelper.createBuilder(context, components);
        builder.setStyle(style);
        builder.setGroupSummary(true);
        Notification build = builder.build();
        Intrinsics.checkNotNullExpressionValue(
                build,
                "fmaNotificationBuilder(components)\n        .setStyle(style)\n        .setGroupSummary(true)\n        .build()"
        );
        return build;
    }

    public static final NotificationCompat.InboxStyle createInboxStyle(
            final List<String> lines
    ) {
        Intrinsics.checkNotNullParameter(lines, "lines");
        NotificationCompat.InboxStyle style = new NotificationCompat.InboxStyle();
        // A single line becomes the summary text, not an inbox line. Two or more lines are added
        // as inbox lines in order, and an empty list gives a style with no lines.
        if (lines.size() == 1) {
            style.setSummaryText(CollectionsKt.first(lines));
        } else {
            for (String line : lines) {
                style.addLine(line);
            }
        }

        return style;
    }

    public static final String formatAppointment(final Appointment appointment) {
        Intrinsics.checkNotNullParameter(appointment, "appointment");

        StringBuilder stringBuilder = new StringBuilder();
        // The line has the form "<date>, <from> - <to> <company>  <street> <number>", with the
        // date taken from the last-modified time in dd MMM yy form. A missing company, street or
        // number becomes an empty string while its separators stay, so with no company the end
        // time and the street are separated by three spaces.
        stringBuilder.append(CommonExtensionsKt.formatTime(appointment.getLastModifiedAt(), "dd MMM yy"))
                .append(", ")
                .append(CommonExtensionsKt.formatTimeOrDefault(appointment.getPreferredFrom()))
                .append(" - ")
                .append(CommonExtensionsKt.formatTimeOrDefault(appointment.getPreferredTo()))
                .append(' ');

        Customer customer = appointment.getCustomer();
        String lastName = customer == null ? null : customer.getCompanyName();
        if (lastName == null) {
            StringUtils.empty(StringCompanionObject.INSTANCE);
            lastName = "";
        }

        stringBuilder.append(lastName)
                .append("  ");

        // getAddress() is dereferenced without a null check, so the appointment must have an
        // address.
        String street = appointment.getAddress().getStreet();
        if (street == null) {
            StringUtils.empty(StringCompanionObject.INSTANCE);
            street = "";
        }
        stringBuilder.append(street)
                .append(' ');

        String number = appointment.getAddress().getNumber();
        if (number == null) {
            StringUtils.empty(StringCompanionObject.INSTANCE);
            number = "";
        }
        stringBuilder.append(number);

        return stringBuilder.toString();
    }

    public static final NotificationCompat.Builder createBuilder(
            final Context context,
            final NotificationConfig components
    ) {
        Intrinsics.checkNotNullParameter(context, "<this>");
        Intrinsics.checkNotNullParameter(components, "components");

        NotificationCompat.Builder builder = new NotificationCompat.Builder(context, components.getChannelId());

        builder.setSmallIcon(R.drawable.ic_fieldcode_logo_mark);

        builder.setContentTitle(components.getTitle());
        builder.setContentText(components.getMessage());

        builder.setGroup(components.getGroupName());
        // Turning off setShowWhen hides the timestamp on the notification.
        builder.setShowWhen(false);

        Bundle argument = components.getBundle();
        // The tap action targets the launch intent of the app's own package, and an empty Intent
        // is used if the package manager returns none.
        Intent launchIntent = context.getPackageManager()
                .getLaunchIntentForPackage("com.evteren.fieldserviceapp");
        if (launchIntent == null) launchIntent = new Intent();

        // With CLEAR_TOP and SINGLE_TOP, a running instance of the activity has the activities
        // above it cleared and receives the intent itself instead of being recreated.
        launchIntent.setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP |
                Intent.FLAG_ACTIVITY_CLEAR_TOP);
        launchIntent.putExtras(argument);

        // The request code is the bundle's hash code. PendingIntents are matched by request code
        // and intent but not by extras, so different codes keep notifications from sharing one
        // PendingIntent, and FLAG_UPDATE_CURRENT replaces the extras when a match already exists.
        PendingIntent pendingIntent = PendingIntent.getActivity(
                context,
                argument.hashCode(),
                launchIntent,
                PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE
        );
        Intrinsics.checkNotNullExpressionValue(
                pendingIntent,
                "getActivity(\n        this,\n        argument.hashCode(),\n        resultIntent,\n        PendingIntent.FLAG_UPDATE_CURRENT\n    )"
        );

        builder.setContentIntent(pendingIntent);
        // Auto-cancel removes the notification once the user taps it.
        builder.setAutoCancel(true);
        return builder;
    }
}
