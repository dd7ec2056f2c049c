/*
 * Empty marker interface that InfoItemViewModel implements as its builder type.
 */
package app.settings.item;

public interface InfoItemModelBuilder {
}
