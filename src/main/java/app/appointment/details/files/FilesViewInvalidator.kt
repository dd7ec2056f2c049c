/*
 * On every files state emission, this casts the FilesViewModelInit owner's fragment to MvRxView
 * and posts an invalidate.
 */
package app.appointment.details.files

import com.airbnb.mvrx.MvRxState
import com.airbnb.mvrx.MvRxView
import com.evteren.appointment.ui.details.pager.files.FilesFragment.FilesViewModelInit

class FilesViewInvalidator(private val owner: FilesViewModelInit) : (MvRxState) -> Unit {
    override fun invoke(p1: MvRxState) {
        (owner.fragment as MvRxView).postInvalidate()
    }
}
