/*
 * Saves child view states, an error flag, label visibility, an enabled flag and error text after
 * the base view state, and rebuilds them in exactly the same order.
 */
package app.ui.label.state

import android.os.Parcel
import android.os.Parcelable
import android.util.SparseArray
import android.view.View

class ErrorSavedState : View.BaseSavedState {

    var viewStates: SparseArray<Parcelable>? = null
    var errorShown: Boolean? = null
    var labelVisible = false
    var enabled = false
    var errorText: String? = null

    constructor(superState: Parcelable?) : super(superState)

    @Suppress("UNCHECKED_CAST")
    override fun writeToParcel(out: Parcel, flags: Int) {
        super.writeToParcel(out, flags)
        out.writeSparseArray(viewStates as SparseArray<Any>)
        // Booleans travel as one byte each, and a null errorShown is written as 0, so it restores
        // as false.
        out.writeByte((if (errorShown == true) 1 else 0).toByte())
        out.writeByte((if (labelVisible) 1 else 0).toByte())
        out.writeByte((if (enabled) 1 else 0).toByte())
        out.writeString(errorText)
    }

    constructor(source: Parcel) : super(source) {
        // Uses this class's class loader to rebuild the child Parcelable entries.
        viewStates = source.readSparseArray(
            (ErrorSavedState::class.java.classLoader)
        )
        // Any nonzero byte reads as true.
        errorShown = source.readByte() != 0.toByte()
        labelVisible = source.readByte() != 0.toByte()
        enabled = source.readByte() != 0.toByte()
        errorText = source.readString()
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<ErrorSavedState> = object : Parcelable.Creator<ErrorSavedState> {
            override fun createFromParcel(source: Parcel) = ErrorSavedState(source)
            override fun newArray(size: Int) = arrayOfNulls<ErrorSavedState?>(size)
        }
    }
}
