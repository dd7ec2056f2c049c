/*
 * Appends login-screen text to a SpannedStringBuilder, reading the strings from the attached
 * fragment's context. Index 0 appends a plain label. Index 1 appends a bold first part followed by
 * an unstyled second part. Index 2 splits a register prompt at its question mark and underlines
 * what follows it. Each branch returns the builder it was given.
 */
package unnamed;

import android.text.style.StyleSpan;
import android.text.style.UnderlineSpan;

import app.appointment.button.SpannedStringBuilder;

import com.evteren.fieldserviceapp.R;
import com.evteren.login.ui.login.LoginFragment;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.text.StringsKt;

public final class LoginTextBuilder extends Lambda implements Function1 {
    public final int caseIndex;
    /**
     * Cast to LoginFragment on each call. requireContext throws IllegalStateException if the
     * fragment is not attached when invoke runs.
     */
    public final Object fragment;

    @Override
    public final Object invoke(Object obj) {
        int i = this.caseIndex;
        if (i != 0) {
            if (i != 1) {
                if (i != 2) {
                    throw null;
                }
                SpannedStringBuilder spannedStringBuilder = (SpannedStringBuilder) obj;
                Intrinsics.checkNotNullParameter(spannedStringBuilder, "$this$truss");
                String string = ((LoginFragment) this.fragment).requireContext().getString(R.string.register_now);
                Intrinsics.checkNotNullExpressionValue(string, "requireContext().getString(R.string.register_now)");
                // substringBefore uses the whole string as its fallback. For "Register? Now" this
                // appends "Register?", and a text with no '?' is appended whole with a '?' added.
                spannedStringBuilder.append(Intrinsics.stringPlus(StringsKt.substringBefore(string, "?", string), "?"));
                // The span starts at the current end, after the question, so only the newline and
                // the part after it are underlined.
                spannedStringBuilder.openSpanFromEnd(new UnderlineSpan());
                // This splits at "? " including the space, so "Register? Now" adds "\nNow". A text
                // without "? " is appended in full a second time after the newline.
                spannedStringBuilder.append(Intrinsics.stringPlus("\n", StringsKt.substringAfter(string, "? ", string)));
                spannedStringBuilder.closeLastSpan();
                return spannedStringBuilder;
            }
            SpannedStringBuilder spannedStringBuilder = (SpannedStringBuilder) obj;
            Intrinsics.checkNotNullParameter(spannedStringBuilder, "$this$truss");
            LoginFragment loginFragment = (LoginFragment) this.fragment;
            // Style 1 is Typeface.BOLD.
            StyleSpan styleSpan = new StyleSpan(1);
            // The span is opened before the append so the bold range starts at the first part and
            // ends at closeLastSpan, leaving the second part plain.
            spannedStringBuilder.openSpanFromEnd(styleSpan);
            String string2 = loginFragment.requireContext().getString(R.string.label_login_first_part);
            Intrinsics.checkNotNullExpressionValue(string2, "requireContext().getString(R.string.label_login_first_part)");
            spannedStringBuilder.append(string2);
            spannedStringBuilder.closeLastSpan();
            String string3 = ((LoginFragment) this.fragment).requireContext().getString(R.string.label_login_second_part);
            Intrinsics.checkNotNullExpressionValue(string3, "requireContext().getString(R.string.label_login_second_part)");
            spannedStringBuilder.append(string3);
            return spannedStringBuilder;
        }
        SpannedStringBuilder spannedStringBuilder = (SpannedStringBuilder) obj;
        Intrinsics.checkNotNullParameter(spannedStringBuilder, "$this$truss");
        String string = ((LoginFragment) this.fragment).requireContext().getString(R.string.label_fma);
        Intrinsics.checkNotNullExpressionValue(string, "requireContext().getString(R.string.label_fma)");
        spannedStringBuilder.append(string);
        return spannedStringBuilder;
    }

    public LoginTextBuilder(int i, Object fragment) {
        super(1);
        this.caseIndex = i;
        this.fragment = fragment;
    }
}
