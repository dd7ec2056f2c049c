package app.appointment.history;

/**
 * Empty type returned by R, S and T so the model's setters can be chained.
 */
public interface TaskHistoryModelBuilder {
}
