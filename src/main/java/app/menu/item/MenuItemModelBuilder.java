/*
 * Empty marker interface that MenuItemViewModel implements as its builder type.
 */
package app.menu.item;

public interface MenuItemModelBuilder {
}
