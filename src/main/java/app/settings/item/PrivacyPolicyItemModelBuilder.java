/*
 * Empty marker interface that PrivacyPolicyItemViewModel implements as its builder type.
 */
package app.settings.item;

public interface PrivacyPolicyItemModelBuilder {
}
