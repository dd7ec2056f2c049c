/*
 * Reads the divider height between part items from resources as whole pixels.
 */
package app.prefs

import android.content.Context
import com.evteren.fieldserviceapp.R

object PartItemDimens  {

    fun getDividerHeight(context: Context) : Int {
        return context.resources.getDimensionPixelSize(R.dimen.part_item_divider_height_8dp)
    }
}
