/*
 * Saves a view's text across state restoration by appending it to the base saved state in a
 * parcel.
 */
package app.ui.label.state

import android.os.Parcel
import android.os.Parcelable
import android.view.View

class EditTextSavedState : View.BaseSavedState {

    var text: String? = null

    constructor(superState: Parcelable?) : super(superState)

    override fun writeToParcel(out: Parcel, flags: Int) {
        super.writeToParcel(out, flags)
        out.writeString(text)
    }

    /**
     * Must read in the same order writeToParcel wrote: base state first, then text.
     */
    constructor(source: Parcel) : super(source) {
        text = source.readString()
    }

    companion object {
        /**
         * JvmField exposes CREATOR as a static field, which Parcelable unmarshalling looks up.
         */
        @JvmField
        val CREATOR: Parcelable.Creator<EditTextSavedState> = object : Parcelable.Creator<EditTextSavedState> {
            override fun createFromParcel(source: Parcel) =
                EditTextSavedState(source)

            override fun newArray(size: Int) = arrayOfNulls<EditTextSavedState?>(size)
        }
    }
}
