/*
 * Fluent setters for LandeTraOptionsModel, each returning the builder so calls can chain before
 * addTo.
 */
package app.landetra.options.ui;

import com.evteren.featureParts.ui.landeTra.model.PartReturnOptionUi;

import kotlin.Unit;

import java.util.List;

import kotlin.jvm.functions.Function1;

/**
 * A builder interface to generate an epoxy model from {@link LandeTraOptionsView}.
 */
public interface LandeTraOptionsModelBuilder {
    LandeTraOptionsModelBuilder withIds(Number... ids);

    /**
     * Required: addTo throws IllegalStateException unless this was called, even with null.
     */
    LandeTraOptionsModelBuilder returnOptions(List<PartReturnOptionUi> returnOptions);

    LandeTraOptionsModelBuilder onLandeTraOptionClick(
            Function1<? super PartReturnOptionUi, Unit> onLandeTraOptionClick);

    void addTo(com.airbnb.epoxy.EpoxyController controller);
}
