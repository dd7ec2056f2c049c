/*
 * Click listener that opens a TaskMessageDialog for sending task information from the info screen.
 * On each click it builds a fresh SendTaskInfoFunctionAlt over the fragment's task view model and
 * hands it, with that view model's coroutine scope, to the dialog. It then styles the dialog
 * centered and ties it to the fragment's view lifecycle.
 */
package app.appointment.details.tasks;

import android.content.Context;
import android.view.View;

import app.ui.appointment.dialog.TaskMessageDialog;
import app.common.util.CommonExtensionsKt;

import com.evteren.appointment.ui.details.tasks.TaskViewModel;
import com.evteren.fieldserviceapp.R;

import kotlin.jvm.internal.Intrinsics;

import androidx.lifecycle.Lifecycle;

import kotlinx.coroutines.CoroutineScope;

public final class ShowTaskInfoClickListener implements View.OnClickListener {
    public final InfoFragment fragment;

    @Override
    public final void onClick(View view) {
        InfoFragment fragment = this.fragment;
        Intrinsics.checkNotNullParameter(fragment, "this$0");
        TaskViewModel taskViewModel = fragment.getTaskViewModel();
        SendTaskInfoFunctionAlt sendTaskInfo = new SendTaskInfoFunctionAlt(taskViewModel);
        CoroutineScope coroutineScope = fragment.getTaskViewModel().getViewModelScope();
        Intrinsics.checkNotNullParameter(fragment, "<this>");
        Intrinsics.checkNotNullParameter(sendTaskInfo, "sendTaskInfo");
        Intrinsics.checkNotNullParameter(coroutineScope, "coroutineScope");
        // requireContext() throws if the fragment is not attached, so clicks must arrive while it
        // is.
        Context context = fragment.requireContext();
        Intrinsics.checkNotNullExpressionValue(context, "requireContext()");
        TaskMessageDialog dialog = new TaskMessageDialog(coroutineScope, sendTaskInfo, context, R.style.FsaCenteredDialog);
        CommonExtensionsKt.applyCenterDialogStyle(dialog);
        Lifecycle lifecycle = fragment.getViewLifecycleOwner().getLifecycle();
        Intrinsics.checkNotNullExpressionValue(lifecycle, "viewLifecycleOwner.lifecycle");
        // Attached to the view lifecycle, not the fragment's own lifecycle.
        CommonExtensionsKt.attachLifecycle(dialog, lifecycle, false);
    }

    public ShowTaskInfoClickListener(InfoFragment fragment) {
        this.fragment = fragment;
    }
}
