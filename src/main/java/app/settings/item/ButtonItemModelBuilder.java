/*
 * Empty marker interface that ButtonItemViewModel implements as its builder type.
 */
package app.settings.item;

public interface ButtonItemModelBuilder {
}
