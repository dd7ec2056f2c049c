/*
 * Declares no members, so implementing it adds no methods to a class.
 */
package app.settings.item;

public interface SettingsItemModelBuilder {
}
