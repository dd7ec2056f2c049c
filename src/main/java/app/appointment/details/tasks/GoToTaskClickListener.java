/*
 * Click listener that navigates from the tasks list to a single task, passing the task's id as a
 * string argument.
 */
package app.appointment.details.tasks;

import android.os.Bundle;
import android.view.View;

import androidx.navigation.NavController;
import androidx.navigation.fragment.NavHostFragment;

import app.appointment.mapping.TaskItem;

import com.evteren.fieldserviceapp.R;

import kotlin.jvm.internal.Intrinsics;

public final class GoToTaskClickListener implements View.OnClickListener {
    public final TaskItem task;
    public final TasksListFragment fragment;

    @Override
    public final void onClick(View view) {
        TaskItem task = this.task;
        TasksListFragment fragment = this.fragment;
        Intrinsics.checkNotNullParameter(task, "$task");
        Intrinsics.checkNotNullParameter(fragment, "this$0");
        // The task id is converted with toString(), so the destination receives its text form
        // under the ticketUUID key.
        String ticketId = task.id.toString();
        Intrinsics.checkNotNullParameter(fragment, "$this$findNavController");
        // The NavController is looked up from the fragment on each click rather than cached.
        NavController navController = NavHostFragment.findNavController(fragment);
        Intrinsics.checkNotNullExpressionValue(navController, "NavHostFragment.findNavController(this)");
        Bundle args = new Bundle();
        args.putString("ticketUUID", ticketId);
        // Navigation runs through the goToTaskFromTasksList action with the bundle as its
        // arguments.
        navController.navigate(R.id.goToTaskFromTasksList, args);
    }

    public GoToTaskClickListener(TaskItem task, TasksListFragment fragment) {
        this.task = task;
        this.fragment = fragment;
    }
}
