package app.appointment.history;

/**
 * Empty type returned by the model's setters so they can be chained.
 */
public interface TaskHistoryModelBuilder {
}
