package app.landetra.options.ui;

/**
 * A builder interface to generate an epoxy model from {@link LandeTraOptionsHeader}.
 */
public interface LandeTraOptionsHeaderModelBuilder {
    /**
     * Returns the same builder so calls can be chained.
     */
    LandeTraOptionsHeaderModelBuilder withIds(Number... ids);

    void addTo(com.airbnb.epoxy.EpoxyController controller);
}
