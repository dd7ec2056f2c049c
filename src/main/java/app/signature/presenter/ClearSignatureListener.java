/*
 * Click handler that ignores the clicked view, looks up the view with id viewSignature inside the
 * view given to its constructor, and calls c() on it as a SignaturePad.
 */
package app.signature.presenter;

import android.view.View;

import com.evteren.fieldserviceapp.R;
import com.evteren.signature.ui.SignatureFragment;
import com.github.gcacace.signaturepad.views.SignaturePad;

public final class ClearSignatureListener implements View.OnClickListener {
    public final View view;

    public ClearSignatureListener(View view) {
        this.view = view;
    }

    @Override
    public final void onClick(View view2) {
        // reading the static marker makes sure SignatureFragment is initialised
        int initMarker = SignatureFragment.initMarker;
        View view3 = this.view;
        ((SignaturePad) view3.findViewById(R.id.viewSignature)).c();
    }
}
