package app.belsaza.ui;

/**
 * A builder interface to generate an epoxy model from {@link BelsaZaHeaderView}.
 */
public interface BelsaZaHeadersModelBuilder {
    /**
     * Returns the same builder so calls can be chained.
     */
    BelsaZaHeadersModelBuilder withIds(Number... ids);

    void addTo(com.airbnb.epoxy.EpoxyController controller);
}
