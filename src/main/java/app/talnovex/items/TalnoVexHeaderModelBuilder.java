/*
 * Fluent builder for the header model: assign ids, then add the model to a controller.
 */
package app.talnovex.items;

public interface TalnoVexHeaderModelBuilder {
    TalnoVexHeaderModelBuilder ids(Number... ids);

    void addTo(com.airbnb.epoxy.EpoxyController controller);
}
