package app.notify.sickleave;

/**
 * Builder interface for models that build {@link SickDaysNotifyView}.
 */
public interface NotifyForSickLeaveModelBuilder {
}
