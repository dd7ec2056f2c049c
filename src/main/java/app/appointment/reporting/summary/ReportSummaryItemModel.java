/*
 * Epoxy model that builds a ReportSummaryView in code and fills it for one task report. The
 * builder setters store the task item, report info, button config and next-report listener, and
 * mark each of the three required values in a bit set; addTo refuses the model until all three are
 * marked. bind copies values onto the view, and its diffing overload copies only what changed from
 * the previous model. handlePostBind then writes the result text, work note and button label from
 * the values stored on the view, and unbind clears the listener.
 */
package app.appointment.reporting.summary;

import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.AppCompatTextView;

import app.appointment.button.SpannedStringBuilder;
import app.appointment.mapping.TaskItem;
import app.common.util.CommonExtensionsKt;
import app.core.port.ReportInfo;
import app.reporting.summary.SummaryButtonConfig;

import com.airbnb.epoxy.EpoxyController;
import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.EpoxyViewHolder;
import com.airbnb.epoxy.GeneratedModel;

import com.evteren.commonUi.custom.FSAButton;
import com.evteren.fieldserviceapp.R;

import java.util.BitSet;
import java.util.Objects;

/**
 * Epoxy model that binds a {@link ReportSummaryView}.
 */
public class ReportSummaryItemModel 
        extends EpoxyModel
        implements GeneratedModel, ReportSummaryItemModelBuilder  {
    public TaskItem taskItem;
    public ReportInfo reportInfo;
    public SummaryButtonConfig summaryButtonConfig;
    /**
     * Optional, with no bit in requiredFields, so leaving it null still passes addTo.
     */
    public View.OnClickListener onButtonNextReportClickListener = null;

    // bit 0: taskItem, bit 1: reportInfo, bit 2: summaryButtonConfig
    public final BitSet requiredFields = new BitSet(4);

    @Override
    public void addTo(EpoxyController controller) {
      super.addTo(controller);
      // The required checks run only after super.addTo and the debug validation. They run in the
      // order taskItem, summaryButtonConfig, reportInfo, so when several are missing the message
      // names the first missing one in that order.
      addWithDebugValidation( controller);
      if (!requiredFields.get(0)) {
        throw new IllegalStateException("A value is required for taskItem");
      }
      if (!requiredFields.get(2)) {
        throw new IllegalStateException("A value is required for summaryButtonConfig");
      }
      if (!requiredFields.get(1)) {
        throw new IllegalStateException("A value is required for reportInfo");
      }

    }

    @Override
    public void bind(final Object viewToBind) {
        // With no previous model to diff against, every value is written to the view.
        ReportSummaryView castedView = (ReportSummaryView) viewToBind;
        castedView.taskItem = this.taskItem;
        castedView.summaryButtonConfig = this.summaryButtonConfig;
        castedView.reportInfo = this.reportInfo;
        castedView.setNextReportListener(this.onButtonNextReportClickListener);
    }

    @Override
    public void bind(final Object viewToBind, final EpoxyModel previousModel) {
        ReportSummaryView castedView = (ReportSummaryView) viewToBind;
        // A previous model of another type gives nothing to compare, so everything is copied as in
        // the single-argument bind.
        if (!(previousModel instanceof ReportSummaryItemModel)) {
            castedView.taskItem = this.taskItem;
            castedView.summaryButtonConfig = this.summaryButtonConfig;
            castedView.reportInfo = this.reportInfo;
            castedView.setNextReportListener(this.onButtonNextReportClickListener);
            return;
        }

        ReportSummaryItemModel that = (ReportSummaryItemModel) previousModel;

        // Each value is copied only when it differs from the previous model's under a null-safe
        // equals: both null skips the copy, while null before and non-null now copies it.
        if ((this.taskItem == null) != (that.taskItem == null) || (this.taskItem != null && !this.taskItem.equals(that.taskItem))) {
            castedView.taskItem = this.taskItem;
        }
        if ((this.summaryButtonConfig == null) != (that.summaryButtonConfig == null) || (this.summaryButtonConfig != null && !this.summaryButtonConfig.equals(that.summaryButtonConfig))) {
            castedView.summaryButtonConfig = this.summaryButtonConfig;
        }
        if ((this.reportInfo == null) != (that.reportInfo == null) || (this.reportInfo != null && !this.reportInfo.equals(that.reportInfo))) {
            castedView.reportInfo = this.reportInfo;
        }
        // The listener is compared only by whether it is null, matching equals and hashCode, so
        // swapping one non-null listener for another is not pushed to the view here.
        if ((this.onButtonNextReportClickListener == null) != (that.onButtonNextReportClickListener == null)) {
            castedView.setNextReportListener(this.onButtonNextReportClickListener);
        }
    }

    
    @Override
    public void unbind(Object view) {
        ReportSummaryView castedView = (ReportSummaryView) view;
        // Clearing the listener means the view no longer holds this model's listener once unbound.
        castedView.setNextReportListener(null);
    }

    public ReportSummaryItemModel id( long id) {
        super.id(id);
        return this;
    }

    public ReportSummaryItemModelBuilder taskItem( TaskItem taskItem) {
        // The bit is set even when the argument is null, so a null task item still satisfies the
        // check in addTo.
        this.requiredFields.set(0);
        // Epoxy's onMutation check and notice of the change happen before the new value is stored.
        onMutation();
        this.taskItem = taskItem;
        return this;
    }

    public ReportSummaryItemModelBuilder reportInfo( ReportInfo reportInfo) {
        this.requiredFields.set(1);
        onMutation();
        this.reportInfo = reportInfo;
        return this;
    }

    public ReportSummaryItemModelBuilder summaryButtonConfig( SummaryButtonConfig summaryButtonConfig) {
        this.requiredFields.set(2);
        onMutation();
        this.summaryButtonConfig = summaryButtonConfig;
        return this;
    }

    /**
     * Sets no required bit, so this setter may be skipped.
     */
    public ReportSummaryItemModelBuilder onButtonNextReportClick( android.view.View.OnClickListener onButtonNextReportClick) {
        onMutation();
        this.onButtonNextReportClickListener = onButtonNextReportClick;
        return this;
    }

    @Override
    public void handlePostBind(final Object view, int position) {
        ReportSummaryView castedView = (ReportSummaryView) view;
        // Runs first, so a model that was changed during bind is reported before the view is
        // filled from it.
        validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", position);
        // Values are read back from the view rather than from this model's fields, so they are
        // whatever bind or the diffing bind left there.
        TaskItem taskItem = castedView.getTaskItem();
        ((AppCompatTextView) castedView.findViewById(R.id.textResult))
                .setText(new ReportSummaryFormatter(castedView, taskItem).invoke(new SpannedStringBuilder()).build());
        ((AppCompatTextView) castedView.findViewById(R.id.textCommentBody)).setText(castedView.getReportInfo().getWorkNote());
        // The label depends on the config. When this is not the last task, the button says submit
        // and report next. On the last task it says submit and sign only when isSignatureNecessary
        // is exactly TRUE; FALSE or null gives submit and finish.
        SummaryButtonConfig summaryButtonConfig = castedView.getSummaryButtonConfig();
        ((FSAButton) castedView.findViewById(R.id.buttonNextReport))
                .setText(!summaryButtonConfig.isItLastTask() ? R.string.text_submit_and_report_next
                : Objects.equals(summaryButtonConfig.isSignatureNecessary(), Boolean.TRUE) ? R.string.text_submit_and_sign
                : R.string.text_submit_and_finish);
    }

    @Override
    public void handlePreBind(final EpoxyViewHolder holder, final Object object, int position) {
        ReportSummaryView castedView = (ReportSummaryView) object;
        validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", position);
    }

    @Override
    public int getSpanSize(int totalSpanCount, int position, int itemCount) {
        // Returning the total span count makes the item fill a whole row in a grid.
        return totalSpanCount;
    }

    @Override
    public int getDefaultLayout() {
        // The view comes from buildView, so there is no layout resource and calling this throws.
        throw new UnsupportedOperationException("Layout resources are unsupported for views created programmatically.");
    }

    @Override
    public int getViewType() {
        return 0;
    }

    @Override
    public View buildView( ViewGroup parent) {
        ReportSummaryView reportSummaryView = new ReportSummaryView(parent.getContext());
        // The view is sized to the parent's full width and its own content height.
        reportSummaryView.setLayoutParams(new ViewGroup.MarginLayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        return reportSummaryView;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (!(o instanceof ReportSummaryItemModel)) return false;
        if (!super.equals(o)) return false;
        ReportSummaryItemModel that = (ReportSummaryItemModel) o;
        if (taskItem != null ? !taskItem.equals(that.taskItem) : that.taskItem != null) {
            return false;
        }
        if (reportInfo != null ? !reportInfo.equals(that.reportInfo) : that.reportInfo != null) {
            return false;
        }
        if (summaryButtonConfig != null ? !summaryButtonConfig.equals(that.summaryButtonConfig) : that.summaryButtonConfig != null) {
            return false;
        }
        // The listener counts only by presence, so two models with different non-null listeners
        // compare equal.
        if ((onButtonNextReportClickListener == null) != (that.onButtonNextReportClickListener == null)) {
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        int result = super.hashCode();
        // four terms that are always zero
        result = 31 * result + 0;
        result = 31 * result + 0;
        result = 31 * result + 0;
        result = 31 * result + 0;
        result = 31 * result + (taskItem != null ? taskItem.hashCode() : 0);
        result = 31 * result + (reportInfo != null ? reportInfo.hashCode() : 0);
        result = 31 * result + (summaryButtonConfig != null ? summaryButtonConfig.hashCode() : 0);
        // The listener adds 1 or 0, the same presence-only rule that equals uses, so equal models
        // also get equal hash codes.
        result = 31 * result + (onButtonNextReportClickListener != null ? 1 : 0);
        return result;
    }

    @Override
    public String toString() {
        return "ReportSummaryItemModel_{" +
            "taskItem_TaskItem=" + taskItem +
            ", reportInfo_ReportInfo=" + reportInfo +
            ", summaryButtonConfig_SummaryButtonConfig=" + summaryButtonConfig +
            ", onButtonNextReportClick_OnClickListener=" + onButtonNextReportClickListener +
            "}" +
             super.toString();
    }
}
