/*
 * Shows one menu entry by inflating the menu_item layout into this view when it is built. Callers
 * then set its icon and label from resource ids, such as those held by a MenuItem.
 */
package app.menu.item

import android.content.Context
import android.widget.LinearLayout
import android.widget.TextView
import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import androidx.appcompat.widget.AppCompatImageView
import androidx.core.content.ContextCompat
import com.evteren.fieldserviceapp.R

/**
 * This class is an item view for a MenuItem to be used in the menu.
 */
class MenuItemView(context: Context) : LinearLayout(context, null, 0) {

    init {
        // Inflation must happen before setImage or setText, because both look up child views that
        // exist only after this call.
        inflate(context, R.layout.menu_item, this)
    }

    fun setImage(@DrawableRes resId: Int) {
        val drawable = ContextCompat.getDrawable(context, resId)
        findViewById<AppCompatImageView>(R.id.imageMenuItem).setImageDrawable(drawable)
    }

    fun setText(@StringRes resId: Int) {
        findViewById<TextView>(R.id.textMenuItem).text = context.getString(resId)
    }

}
