/*
 * Collects list rows in insertion order through chained addView calls.
 */
package app.ui.home.model

class ViewListBuilder {
    val views = mutableListOf<ListItemView>()

    fun addView(view: () -> ListItemView): ViewListBuilder {
        // The factory is invoked at once, so each row is built when it is added, not later.
        views.add(view.invoke())
        return this
    }
}
