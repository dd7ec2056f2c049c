/*
 * Declares no methods; ChangelogWelcomeModel's setters use it as their return type.
 */
package app.changelog.view;

public interface ChangelogWelcomeBuilder {

}
