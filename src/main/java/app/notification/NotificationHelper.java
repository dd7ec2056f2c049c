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

import e.a0.h;
import e.f0.c.b0;
import e.f0.c.k;

import java.util.List;

import n0.h.b.l;
import n0.h.b.m;

/**
 * Static helpers that build notifications from one shared setup: icon, two text rows, group name,
 * auto-cancel on, and a tap action that opens the app with the config's bundle as extras.
 */
public final class NotificationHelper {

    public static final Notification buildNotification(
            Context context,
            NotificationConfig components
    ) {
        k.e(context, "<this>");
        k.e(components, "components");

        Notification build = NotificationHelper.createBuilder(context, components)
                .a();
        k.d(build, "fmaNotificationBuilder(components)\n        .build()");
        return build;
    }

    public static final Notification buildGroupSummaryNotification(
            Context context, NotificationConfig components, m style
    ) {
        k.e(context, "<this>");
        k.e(components, "components");
        k.e(style, "style");

        // The summary starts from the same base builder as a single notification, so it keeps the
        // channel, group name and tap action. Only the style and field m are added.
        n0.h.b.k builder = NotificationHelper.createBuilder(context, components);
        builder.g(style);
        builder.m = true;
        Notification build = builder.a();
        k.d(
                build,
                "fmaNotificationBuilder(components)\n        .setStyle(style)\n        .setGroupSummary(true)\n        .build()"
        );
        return build;
    }

    public static final l createInboxStyle(
            final List<String> lines
    ) {
        k.e(lines, "lines");
        l style = new l();
        // A single line is stored in field b with c set, not in the list d. Two or more lines are
        // added to d in order, and an empty list gives a style with no lines.
        if (lines.size() == 1) {
            style.b = n0.h.b.k.b(h.t(lines));
            style.c = true;
        } else {
            for (String line : lines) {
                style.d.add(n0.h.b.k.b(line));
            }
        }

        return style;
    }

    /**
     * Output shape: "<last-modified as dd MMM yy>, <from> - <to> <company>  <street> <number>",
     * with two spaces before the street. The address must be non-null because it is dereferenced
     * without a check.
     */
    public static final String formatAppointment(final Appointment appointment) {
        k.e(appointment, "appointment");

        StringBuilder stringBuilder = new StringBuilder();
        stringBuilder.append(CommonExtensionsKt.formatTime(appointment.getLastModifiedAt(), "dd MMM yy"))
                .append(", ")
                .append(CommonExtensionsKt.formatTimeOrDefault(appointment.getPreferredFrom()))
                .append(" - ")
                .append(CommonExtensionsKt.formatTimeOrDefault(appointment.getPreferredTo()))
                .append(' ');

        Customer customer = appointment.getCustomer();
        // A missing customer or company name becomes "", so the separators around it stay in
        // place.
        String lastName = customer == null ? null : customer.getCompanyName();
        if (lastName == null) {
            StringUtils.empty(b0.a);
            lastName = "";
        }

        stringBuilder.append(lastName)
                .append("  ");

        String street = appointment.getAddress().getStreet();
        if (street == null) {
            StringUtils.empty(b0.a);
            street = "";
        }
        stringBuilder.append(street)
                .append(' ');

        String number = appointment.getAddress().getNumber();
        if (number == null) {
            StringUtils.empty(b0.a);
            number = "";
        }
        stringBuilder.append(number);

        return stringBuilder.toString();
    }

    /**
     * Base builder used by both public builders; callers add only their own extras before
     * building.
     */
    public static final n0.h.b.k createBuilder(
            final Context context,
            final NotificationConfig components
    ) {
        k.e(context, "<this>");
        k.e(components, "components");

        n0.h.b.k builder = new n0.h.b.k(context, components.channelId);

        builder.t.icon = R.drawable.ic_fieldcode_logo_mark;

        builder.e(components.firstRow);
        builder.d(components.secondRow);

        builder.l = components.groupName;
        builder.j = false;

        Bundle argument = components.bundle;
        // If the package has no launch intent, an empty intent is used, so flags and extras can
        // still be attached.
        Intent launchIntent = context.getPackageManager()
                .getLaunchIntentForPackage("com.evteren.fieldserviceapp");
        if (launchIntent == null) launchIntent = new Intent();

        // With SINGLE_TOP and CLEAR_TOP, a tap reuses the existing activity instance and clears
        // what is above it, instead of stacking a new one.
        launchIntent.setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP |
                Intent.FLAG_ACTIVITY_CLEAR_TOP);
        launchIntent.putExtras(argument);

        // The request code comes from the bundle's hashCode. A matching code and intent reuse the
        // same PendingIntent, and FLAG_UPDATE_CURRENT replaces its extras with this bundle.
        PendingIntent pendingIntent = PendingIntent.getActivity(
                context,
                argument.hashCode(),
                launchIntent,
                PendingIntent.FLAG_UPDATE_CURRENT
        );
        k.d(
                pendingIntent,
                "getActivity(\n        this,\n        argument.hashCode(),\n        resultIntent,\n        PendingIntent.FLAG_UPDATE_CURRENT\n    )"
        );

        builder.f = pendingIntent;
        builder.c(true);
        return builder;
    }
}
