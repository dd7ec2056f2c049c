/*
 * Epoxy model for one TaskItem row in a TaskItemView, with an optional click listener set on the
 * whole view. setTask is required, and addTo() throws without it, while setOnTaskClick is not;
 * both call onMutation() before writing. Binding sets the listener before the task data. Partial
 * rebinds touch only what changed, and unbind() detaches the listener from the recycled view.
 */
package app.appointment.details.pager;

import android.view.View;
import android.view.ViewGroup;

import app.appointment.mapping.TaskItem;

import com.airbnb.epoxy.EpoxyController;
import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.EpoxyViewHolder;
import com.airbnb.epoxy.GeneratedModel;

import java.util.BitSet;
import java.util.Objects;

public class TaskItemViewModel extends EpoxyModel implements GeneratedModel, TaskItemViewModelBuilder {
    /**
     * Two bits are allocated, but only bit 0, for the task, is ever set or checked.
     */
    public final BitSet changedProperties;
    /**
     * Null until setTask runs, since the setter rejects null.
     */
    public TaskItem task;
    /**
     * Optional; defaults to null.
     */
    public View.OnClickListener onTaskClick;

    public TaskItemViewModel() {
        this.changedProperties = new BitSet(2);
        this.onTaskClick = null;
    }

    @Override
    public void bind(Object object) {
        TaskItemView taskItemView = (TaskItemView) object;
        // The listener is set even when null, clearing any earlier one on a reused view.
        taskItemView.setOnClickListener(this.onTaskClick);
        taskItemView.bindTask(this.task);
    }

    @Override
    public void bind(Object object, EpoxyModel previousModel) {
        TaskItemView taskItemView = (TaskItemView) object;
        if (!(previousModel instanceof TaskItemViewModel)) {
            taskItemView.setOnClickListener(this.onTaskClick);
            taskItemView.bindTask(this.task);
        } else {
            TaskItemViewModel that = (TaskItemViewModel) previousModel;
            // The listener is compared only by nullness, so replacing one non-null listener with
            // another does not reach the view here.
            if ((this.onTaskClick == null) != (that.onTaskClick == null)) {
                taskItemView.setOnClickListener(this.onTaskClick);
            }

            TaskItem task = this.task;
            TaskItem previousTask = that.task;
            // The task is rebound only on an equals() difference; equal tasks skip bindTask.
            if (task != null ? !task.equals(previousTask) : previousTask != null) {
                taskItemView.bindTask(this.task);
            }
        }

    }

    @Override
    public void unbind(Object object) {
        ((TaskItemView) object).setOnClickListener(null);
    }

    @Override
    public View buildView(ViewGroup viewGroup) {
        ViewGroup taskItemView = new TaskItemView(viewGroup.getContext());
        // -1 by -2: match-parent width and wrap-content height.
        taskItemView.setLayoutParams(new ViewGroup.MarginLayoutParams(-1, -2));
        return (View)taskItemView;
    }

    @Override
    public int getDefaultLayout() {
        throw new UnsupportedOperationException("Layout resources are unsupported for views created programmatically.");
    }

    @Override
    public int getSpanSize(int totalSpanCount, int position, int itemCount) {
        return totalSpanCount;
    }

    @Override
    public int getViewType() {
        return 0;
    }

    @Override
    public void addTo(EpoxyController controller) {
        super.addTo(controller);
        addWithDebugValidation(controller);
        // Only the task is required; the check runs after the model is registered with the
        // controller.
        if (!this.changedProperties.get(0)) {
            throw new IllegalStateException("A value is required for updateTaskData");
        }
    }

    @Override
    public EpoxyModel id(long id) {
        super.id(id);
        return this;
    }

    @Override
    public void handlePostBind(Object object, int position) {
        TaskItemView view = (TaskItemView) object;
        validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", position);
    }

    @Override
    public void handlePreBind(EpoxyViewHolder holder, Object object, int position) {
        TaskItemView view = (TaskItemView) object;
        validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", position);
    }

    @Override
    public String toString() {
        return "TaskViewModel_{updateTaskData_TaskItem=" + this.task + ", onTaskClick_OnClickListener=" + this.onTaskClick + "}" + super.toString();
    }

    @Override
    public boolean equals(Object o) {
        if (o == this) {
            return true;
        } else if (!(o instanceof TaskItemViewModel)) {
            return false;
        } else if (!super.equals(o)) {
            return false;
        } else {
            TaskItemViewModel that = (TaskItemViewModel)o;
            Objects.requireNonNull(that);
            if (this.task != null) {
                if (!this.task.equals(that.task)) {
                    return false;
                }
            } else if (that.task != null) {
                return false;
            }

            // Listeners count as equal whenever both are null or both are non-null, matching the
            // 1-or-0 term in hashCode().
            return (this.onTaskClick == null) == (that.onTaskClick == null);
        }
    }

    @Override
    public int hashCode() {
        int result = super.hashCode();
        result = 31 * result + 0;
        result = 31 * result + 0;
        result = 31 * result + 0;
        result = 31 * result + 0;
        result = 31 * result + (this.task != null ? this.task.hashCode() : 0);
        // With a super.hashCode() of 2, the four zero terms give 1847042 before the task hash; a
        // present listener then adds 1 at this last step.
        result = 31 * result + (this.onTaskClick != null ? 1 : 0);
        return result;
    }

    public TaskItemViewModel id(CharSequence key) {
        // The superclass turns the string key into the model's id; this returns the concrete type
        // for chaining.
        super.id(key);
        return this;
    }

    /**
     * Returns the memberless builder interface rather than this class.
     */
    public TaskItemViewModelBuilder setTask(TaskItem task) {
        // A null task is rejected here, so only a non-null value marks the bit that addTo() checks.
        if (task == null) {
            throw new IllegalArgumentException("task cannot be null");
        }
        this.changedProperties.set(0);
        onMutation();
        this.task = task;
        return this;
    }

    public TaskItemViewModelBuilder setOnTaskClick(View.OnClickListener listener) {
        // This setter leaves the bit set unchanged, so addTo() never requires a listener.
        onMutation();
        onTaskClick = listener;
        return this;
    }
}
