/*
 * Describes one full-width Epoxy row backed by a TaskHistoryItemView built in code, holding a
 * required zone and an optional history item. bind only hands these two values to the view. The
 * visible text is written in handlePostBind, which, after Epoxy's state check, fills in the title,
 * the description and a formatted opening time from the item. handlePostBind reads its values back
 * from the view, so the zone used for formatting is whichever zone bind last set on it. setZoneId
 * must be called before addTo, which throws otherwise.
 */
package app.appointment.history;

import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.AppCompatTextView;

import app.appointment.mapping.TaskHistoryItem;
import com.airbnb.epoxy.EpoxyController;
import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.EpoxyViewHolder;
import com.airbnb.epoxy.GeneratedModel;

import com.evteren.fieldserviceapp.R;

import java.time.ZoneId;
import java.time.format.DateTimeFormatterBuilder;

import java.util.BitSet;

public class TaskHistoryViewModel extends EpoxyModel implements GeneratedModel, TaskHistoryModelBuilder {

    /**
     * Only bit 0 is used, and setZoneId sets it. taskHistoryItem has no required bit and may stay
     * null.
     */
    public final BitSet requiredFields = new BitSet(2);
    public ZoneId zoneId;
    public TaskHistoryItem taskHistoryItem = null;

    @Override
    public void addTo(EpoxyController controller) {
        super.addTo(controller);
        addWithDebugValidation(controller);
        // The check runs after addTo and addWithDebugValidation, so a missing zone throws only after those calls
        // have been made.
        if (!requiredFields.get(0)) {
            throw new IllegalStateException("A value is required for setZoneId");
        }
    }


    @Override
    public int getViewType() {
        return 0;
    }

    @Override
    public EpoxyModel id(long id) {
        super.id(id);
        return this;
    }

    @Override
    public View buildView(ViewGroup parent) {
        TaskHistoryItemView view = new TaskHistoryItemView(parent.getContext());
        view.setLayoutParams(new ViewGroup.MarginLayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        return view;
    }

    @Override
    public int getDefaultLayout() {
        throw new UnsupportedOperationException("Layout resources are unsupported for views created programmatically.");
    }

    @Override
    public void bind(Object model) {
        TaskHistoryItemView object = (TaskHistoryItemView) model;
        object.setZoneId(this.zoneId);
        // The item is assigned directly to a field rather than through a setter, so nothing is
        // drawn here; handlePostBind draws it.
        object.taskHistoryItem = this.taskHistoryItem;
    }

    @Override
    public void bind(Object model, EpoxyModel previousModel) {
        TaskHistoryItemView object = (TaskHistoryItemView) model;
        if (!(previousModel instanceof TaskHistoryViewModel)) {
            object.setZoneId(this.zoneId);
            object.taskHistoryItem = this.taskHistoryItem;
            return;
        }

        TaskHistoryViewModel that = (TaskHistoryViewModel) previousModel;
        // On this diffing path the zone and item are reassigned only when they differ, but
        // handlePostBind rewrites the three texts after every bind regardless.
        if (this.zoneId != null ? !this.zoneId.equals(that.zoneId) : that.zoneId != null) {
            object.setZoneId(this.zoneId);
        }
        if (this.taskHistoryItem != null ? !this.taskHistoryItem.equals(that.taskHistoryItem) : that.taskHistoryItem != null) {
            object.taskHistoryItem = this.taskHistoryItem;
        }
    }

    @Override
    public int getSpanSize(int totalSpanCount, int position, int itemCount) {
        return totalSpanCount;
    }

    @Override
    public void handlePostBind(Object model, int position) {
        TaskHistoryItemView object = (TaskHistoryItemView) model;
        validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", position);
        // With no item, the three text views are not touched and keep whatever text they already
        // hold.
        if (object.taskHistoryItem != null) {

            // Each bind looks the text views up by id on the item view; if the view has no child
            // with one of these ids, findViewById returns null and setText fails.
            AppCompatTextView textProblemTitle = object.findViewById(R.id.textProblemTitle);
            textProblemTitle.setText(object.taskHistoryItem.title);

            AppCompatTextView textProblemDescription = object.findViewById(R.id.textProblemDescription);
            textProblemDescription.setText(object.taskHistoryItem.content);

            // A new formatter is built on each bind. withZone applies the zone read back from the
            // view, which bind set from this model.
            AppCompatTextView textOpenedDescription = object.findViewById(R.id.textOpenedDescription);
            // weekday, day, month and time in the view's zone
            textOpenedDescription.setText(new DateTimeFormatterBuilder()
                    .appendPattern("eee dd MMM HH:mm")
                    .toFormatter()
                    .withZone(object.getZoneId())
                    .format(object.taskHistoryItem.createdAt));

        }
    }

    @Override
    public void handlePreBind(EpoxyViewHolder callbacks, Object model, int position) {
        TaskHistoryItemView object = (TaskHistoryItemView) model;
        validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", position);

    }


    @Override
    public void unbind(Object model) {
        TaskHistoryItemView object = (TaskHistoryItemView) model;
    }


    /**
     * This varargs id overload returns the concrete model type, so a chain can start from it.
     */
    public TaskHistoryViewModel id(Number... id) {
        super.id(id);
        return this;
    }

    public TaskHistoryModelBuilder setZoneId(ZoneId zoneId) {
        // Null is rejected before bit 0 is set, so a failed call neither marks the zone as present
        // nor changes the stored zone.
        if (zoneId == null) {
            throw new IllegalArgumentException("zoneId cannot be null");
        }
        requiredFields.set(0);
        onMutation();
        this.zoneId = zoneId;
        return this;
    }

    /**
     * There is no null check and no required bit: null is allowed, and it makes handlePostBind
     * skip the texts.
     */
    public TaskHistoryModelBuilder setTaskHistoryItem(TaskHistoryItem taskHistoryItem) {
        onMutation();
        this.taskHistoryItem = taskHistoryItem;
        return this;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (!(o instanceof TaskHistoryViewModel)) return false;
        if (!super.equals(o)) return false;

        TaskHistoryViewModel that = (TaskHistoryViewModel) o;

        // Both fields take part, each compared null-safely, matching the hash below.
        if ((zoneId != null ? !zoneId.equals(that.zoneId) : that.zoneId != null)) return false;
        if ((taskHistoryItem != null ? !taskHistoryItem.equals(that.taskHistoryItem) : that.taskHistoryItem != null))
            return false;

        return true;
    }

    @Override
    public int hashCode() {
        int result = super.hashCode();
        // four empty slots come before the fields
        result = 31 * result;
        result = 31 * result;
        result = 31 * result;
        result = 31 * result;
        // After the four empty slots, a base hash h has become h × 923521, wrapping on overflow.
        // The zone is added next and then the item, each contributing 0 when null.
        result = 31 * result + (zoneId != null ? zoneId.hashCode() : 0);
        result = 31 * result + (taskHistoryItem != null ? taskHistoryItem.hashCode() : 0);
        return result;
    }

    @Override
    public String toString() {
        return "HistoryViewModel_{" +
                "zoneId_ZoneId=" + zoneId +
                ", taskHistoryItem_TaskHistoryItem=" + taskHistoryItem +
                "}" + super.toString();
    }

}
