/*
 * Produces the bitmap for the selected signature option. AVAILABLE gives the drawn signature on a
 * transparent background, and every other option gives a fixed drawable decoded from the
 * fragment's resources.
 */
package app.signature.presenter

import android.graphics.Bitmap
import android.graphics.BitmapFactory
import com.evteren.fieldserviceapp.R
import com.evteren.signature.ui.SignatureFragment
import com.evteren.signature.ui.SignatureViewState
import com.evteren.signature.ui.entity.SignatureOption
import com.github.gcacace.signaturepad.views.SignaturePad

class OptionBitmapProvider(
    private val fragment: SignatureFragment
) : (SignatureViewState) -> Bitmap {

    override fun invoke(state: SignatureViewState): Bitmap {
        return when (state.signatureOption) {
            SignatureOption.AVAILABLE -> {
                // Requires the fragment's view to exist and to contain the viewSignature pad;
                // otherwise !! throws NullPointerException.
                fragment.view?.findViewById<SignaturePad>(R.id.viewSignature)!!.transparentSignatureBitmap
            }
            // Each call decodes a new bitmap from resources, and nothing is cached.
            SignatureOption.REJECTED -> BitmapFactory.decodeResource(
                fragment.resources,
                R.drawable.signature_rejected
            )
            SignatureOption.UNAVAILABLE -> BitmapFactory.decodeResource(
                fragment.resources,
                R.drawable.signature_unavailable
            )
            SignatureOption.PROVIDED_SEPARATELY -> BitmapFactory.decodeResource(
                fragment.resources,
                R.drawable.signature_separately
            )
        }
    }
}
