/*
 * Empty marker interface that InformationTextItemViewModel implements as its builder type.
 */
package app.settings.item;

public interface InformationTextItemModelBuilder {
}
