package app.belsaza.ui;

import kotlin.Unit;

import java.util.List;

import kotlin.jvm.functions.Function1;

/**
 * A builder interface to generate an epoxy model from {@link NotReceivedReasonListView}.
 */
public interface BelsaZaReasonsModelBuilder {
    BelsaZaReasonsModelBuilder withIds(Number... ids);

    /**
     * Required: y throws IllegalStateException if this was never called.
     */
    BelsaZaReasonsModelBuilder reasons(List<ReasonItem> reasons);

    /**
     * Optional; if it is null, selections are not reported.
     */
    BelsaZaReasonsModelBuilder onReasonClicked(
            Function1<? super String, Unit> onReasonClicked);

    void addTo(com.airbnb.epoxy.EpoxyController controller);
}
