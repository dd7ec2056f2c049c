/*
 * Group header row in a constraint layout that inflates a pair of image buttons and holds the
 * group it shows, an editable flag and duplicate and remove click listeners; nothing here attaches
 * the listeners to the buttons.
 */
package app.report.editor

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import app.element.item.GroupItem
import app.ui.binding.ImageButtonPairBinding

class GroupItemView(context: Context) : ConstraintLayout(context, null) {
    @JvmField var binding: ImageButtonPairBinding

    var duplicateListener: View.OnClickListener? = null
    var removeListener: View.OnClickListener? = null
    /**
     * Reading group before it is assigned throws UninitializedPropertyAccessException.
     */
    lateinit var group: GroupItem
    var editable = false

    init {
        binding = ImageButtonPairBinding.inflate(LayoutInflater.from(context), this, false)
        addView(binding.root)
    }
}
