package app.appointment.details.pager;

import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import b.c.a.n;
import b.c.a.s;
import b.c.a.w;
import b.c.a.x;

import com.evteren.commonDomain.entity.task.TaskInfo;

import java.util.BitSet;
import java.util.Objects;

/**
 * List model that shows one TaskInfo in a FileInfoView built in code. setInfo2 must be called
 * before y() runs.
 */
public class InfoViewModel extends s implements x, InfoViewModelBuilder {
    public final BitSet changedProperties;
    public TaskInfo info;

    public InfoViewModel() {
        // This holds a single bit, for info, and only setInfo2 sets it.
        this.changedProperties = new BitSet(1);
    }

    @Override
    public void A(Object object) {
        FileInfoView view = (FileInfoView) object;
        view.setInfo(this.info);
    }

    @Override
    public void B(Object object, s previousModel) {
        FileInfoView fileInfoView = (FileInfoView) object;
        if (!(previousModel instanceof InfoViewModel)) {
            fileInfoView.setInfo(this.info);
        } else {
            InfoViewModel that = (InfoViewModel) previousModel;
            TaskInfo info = this.info;
            TaskInfo previousInfo = that.info;
            if (info != null ? !info.equals(previousInfo) : previousInfo != null) {
                fileInfoView.setInfo(this.info);
            }
        }

    }

    @Override
    public void P(Object object) {
        FileInfoView view = (FileInfoView) object;
    }

    @Override
    public View D(ViewGroup viewGroup) {
        FrameLayout layout = new FileInfoView(viewGroup.getContext());
        // The layout parameters give MATCH_PARENT width and WRAP_CONTENT height.
        layout.setLayoutParams(new ViewGroup.MarginLayoutParams(-1, -2));
        return (View)layout;
    }

    @Override
    public int E() {
        throw new UnsupportedOperationException("Layout resources are unsupported for views created programmatically.");
    }

    @Override
    public int F(int totalSpanCount, int position, int itemCount) {
        return totalSpanCount;
    }

    @Override
    public int G() {
        return 0;
    }

    @Override
    public void y(n controller) {
        controller.addInternal(this);
        this.z(controller);
        if (!this.changedProperties.get(0)) {
            throw new IllegalStateException("A value is required for setInfo");
        }
    }

    @Override
    public s H(long id) {
        super.H(id);
        return this;
    }

    @Override
    public void g(Object object, int position) {
        FileInfoView view = (FileInfoView) object;
        this.Q("The model was changed during the bind call.", position);
    }

    @Override
    public void t(w holder, Object object, int position) {
        FileInfoView view = (FileInfoView) object;
        this.Q("The model was changed between being added to the controller and being bound.", position);
    }

    @Override
    public String toString() {
        return "InfoViewModel_{info_TaskInfo=" + this.info + "}" + super.toString();
    }

    @Override
    public boolean equals(Object o) {
        if (o == this) {
            return true;
        } else if (!(o instanceof InfoViewModel)) {
            return false;
        } else if (!super.equals(o)) {
            return false;
        } else {
            InfoViewModel that = (InfoViewModel)o;
            Objects.requireNonNull(that);
            if (this.info != null) {
                if (!this.info.equals(that.info)) {
                    return false;
                }
            } else if (that.info != null) {
                return false;
            }

            return true;
        }
    }

    @Override
    public int hashCode() {
        // For example, a base hash h becomes h*923521 (31^4) after the zero steps. The result is
        // then multiplied by 31, and info's hash is added, or 0 when info is null.
        int result = super.hashCode();
        result = 31 * result + 0;
        result = 31 * result + 0;
        result = 31 * result + 0;
        result = 31 * result + 0;
        result = 31 * result + (this.info != null ? this.info.hashCode() : 0);
        return result;
    }

    public InfoViewModelBuilder id(Number[] ids) {
        J(ids);
        return this;
    }

    public InfoViewModelBuilder setInfo2(TaskInfo info) {
        // The bit is marked even when info is null, so a null value still satisfies y().
        this.changedProperties.set(0);
        this.M();
        this.info = info;
        return this;
    }
}
