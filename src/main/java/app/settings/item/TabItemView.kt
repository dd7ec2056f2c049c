/*
 * Inflates a settings tab row and fills it from a TabItem, which supplies every resource the row
 * shows.
 */
package app.settings.item

import android.content.Context
import android.view.View
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.constraintlayout.widget.ConstraintLayout
import app.settings.info.TabItem
import com.evteren.fieldserviceapp.R

class TabItemView constructor(
    context: Context,
) : ConstraintLayout(context, null, 0) {

    init {
        inflate(context, R.layout.settings_tabs_item, this)
    }

    /**
     * Each call replaces the divider background, title, description and arrow icon together.
     * textRes and descriptionRes must be string resource ids, because setText(Int) resolves them
     * that way.
     */
    fun setTabItem(tabItem: TabItem) {
        findViewById<View>(R.id.viewDivider).setBackgroundResource(tabItem.backgroundRes)
        findViewById<AppCompatTextView>(R.id.textTab).setText(tabItem.textRes)
        findViewById<AppCompatTextView>(R.id.textTabDescription).setText(tabItem.descriptionRes)
        findViewById<AppCompatImageView>(R.id.imageIconArrow).setImageResource(tabItem.iconRes)
    }
}
