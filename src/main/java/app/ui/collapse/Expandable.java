/*
 * Marker interface with no members; LabelViewModel implements it and its setLabelText returns this
 * type.
 */
package app.ui.collapse;

public interface Expandable {
}
