package app.personal.items;

/**
 * Builder interface for models that build {@link PersonalInfoView}.
 */
public interface PersonalItemModelBuilder {
}
