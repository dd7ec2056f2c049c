package app.appointment.details.tasks;

import android.content.Context;
import android.view.View;

import app.ui.appointment.dialog.TaskMessageDialog;
import app.common.util.CommonExtensionsKt;

import com.evteren.appointment.ui.details.tasks.TaskViewModel;
import com.evteren.fieldserviceapp.R;

import e.f0.c.k;

import n0.l.b.m0_2;
import n0.o.n;

import s0.threads.d0;

/**
 * Builds a new centered TaskMessageDialog on every click. No dialog instance is kept or reused
 * between clicks.
 */
public final class ShowTaskInfoClickListener implements View.OnClickListener {
    public final InfoFragment fragment;

    @Override
    public final void onClick(View view) {
        InfoFragment fragment = this.fragment;
        k.e(fragment, "this$0");
        TaskViewModel taskViewModel = fragment.getTaskViewModel();
        SendTaskInfoFunctionAlt sendTaskInfo = new SendTaskInfoFunctionAlt(taskViewModel);
        // The dialog's coroutine scope is derived from the task view model. Its lifecycle comes
        // from the fragment, so the two can end at different times.
        d0 coroutineScope = n0.h.b.e_2.B(fragment.getTaskViewModel());
        k.e(fragment, "<this>");
        k.e(sendTaskInfo, "sendTaskInfo");
        k.e(coroutineScope, "coroutineScope");
        Context context = fragment.n0();
        k.d(context, "requireContext()");
        // The context comes from the fragment at click time, so the fragment must still be
        // attached when the click arrives.
        TaskMessageDialog dialog = new TaskMessageDialog(coroutineScope, sendTaskInfo, context, R.style.FsaCenteredDialog);
        CommonExtensionsKt.applyCenterDialogStyle(dialog);
        n lifecycle = ((m0_2) fragment.A()).a();
        k.d(lifecycle, "viewLifecycleOwner.lifecycle");
        CommonExtensionsKt.attachLifecycle(dialog, lifecycle, false, 2);
    }

    public ShowTaskInfoClickListener(InfoFragment fragment) {
        this.fragment = fragment;
    }
}
