/*
 * Wraps a Kotlin function as a Runnable so it can be posted where a Runnable is needed, and calls
 * it each time run is invoked.
 */
package app.ui.label;

import com.evteren.commonUi.custom.EditTextWithErrorAndLabel;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;

public final class AnimationEndRunnable implements Runnable {
    public final Function0 onEndAction;

    public AnimationEndRunnable(Function0 function0) {
        this.onEndAction = function0;
    }

    @Override
    public final void run() {
        Function0 function0 = this.onEndAction;
        // A null function fails here with NullPointerException.
        Intrinsics.checkNotNullParameter(function0, "$onAnimationEnd");
        function0.invoke();
    }
}
