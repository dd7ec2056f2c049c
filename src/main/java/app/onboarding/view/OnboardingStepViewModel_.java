/*
 * Epoxy model that creates an OnboardingStepView in code and binds one OnboardingStep to it. The
 * data setter calls onMutation before it stores the step. addTo registers the model and then
 * requires data to be set, and bind passes data to the view. The pre-bind and post-bind hooks
 * check that the model did not change after it was added. equals and hashCode include data, so
 * Epoxy's diffing rebinds a page when its step changes.
 */
package app.onboarding.view;

import android.view.View;
import android.view.ViewGroup;

import com.airbnb.epoxy.EpoxyController;
import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.EpoxyViewHolder;
import com.airbnb.epoxy.GeneratedModel;
import com.evteren.featureOnboarding.ui.entity.OnboardingStep;

/**
 * Epoxy model for an OnboardingStepView built in code, holding the step it shows. The view fills
 * the whole page, as ViewPager2 requires.
 */
public class OnboardingStepViewModel_ extends EpoxyModel<OnboardingStepView> implements GeneratedModel<OnboardingStepView> {
    private OnboardingStep data;

    public OnboardingStepViewModel_ data(OnboardingStep data) {
        // onMutation runs before the field changes, so a model that may no longer change fails
        // while it is still unaltered.
        onMutation();
        this.data = data;
        return this;
    }

    public OnboardingStep data() {
        return data;
    }

    @Override
    public OnboardingStepViewModel_ id(long id) {
        super.id(id);
        return this;
    }

    @Override
    public OnboardingStepViewModel_ id(Number... ids) {
        super.id(ids);
        return this;
    }

    @Override
    public void addTo(EpoxyController controller) {
        super.addTo(controller);
        addWithDebugValidation(controller);
        // The check runs after registration, so a model without data has already been added to the
        // controller when the exception is thrown.
        if (data == null) {
            throw new IllegalStateException("A value is required for data");
        }
    }

    @Override
    protected View buildView(ViewGroup parent) {
        OnboardingStepView view = new OnboardingStepView(parent.getContext());
        view.setLayoutParams(new ViewGroup.MarginLayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        return view;
    }

    @Override
    protected int getDefaultLayout() {
        throw new UnsupportedOperationException("Layout resources are unsupported for views created programmatically.");
    }

    @Override
    protected int getViewType() {
        return 0;
    }

    @Override
    public void bind(OnboardingStepView view) {
        view.setData(data);
    }

    @Override
    public void handlePreBind(EpoxyViewHolder holder, OnboardingStepView view, int position) {
        validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", position);
    }

    @Override
    public void handlePostBind(OnboardingStepView view, int position) {
        validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", position);
    }

    @Override
    public boolean equals(Object o) {
        if (o == this) return true;
        if (!(o instanceof OnboardingStepViewModel_)) return false;
        if (!super.equals(o)) return false;
        OnboardingStepViewModel_ that = (OnboardingStepViewModel_) o;
        // Two models with null data are equal; otherwise OnboardingStep.equals decides.
        return data != null ? data.equals(that.data) : that.data == null;
    }

    @Override
    public int hashCode() {
        // Null data adds 0 to the hash, which matches equals.
        return 31 * super.hashCode() + (data != null ? data.hashCode() : 0);
    }

    @Override
    public String toString() {
        return "OnboardingStepViewModel_{data=" + data + "}" + super.toString();
    }
}
