/*
 * Click handler that turns the current signature into PNG bytes and passes them to the fragment's
 * view model. It gets a Bitmap from a.z, given the view model and an OptionBitmapProvider wrapping
 * the fragment, then compresses it into a byte array. When bytes were produced, it shows the
 * progress bar, submits a SaveSignaturesAction through the view model's t method and calls c() on
 * the pad. Otherwise it shows the notification_signature_error message at the save button. Any
 * throwable, checked or not, leaves onClick as it was thrown.
 */
package app.signature.presenter;

import android.graphics.Bitmap;
import android.view.View;

import com.evteren.fieldserviceapp.R;
import com.evteren.signature.ui.SignatureFragment;
import com.evteren.signature.ui.SignatureViewModel;
import com.github.gcacace.signaturepad.views.SignaturePad;

import app.common.util.BaseFragment2;
import app.core.entity.AppLogger;
import app.ui.extensions.ViewExtensionsKt;

import e.Unit;
import e.f0.c.Intrinsics;

import n0.s.a;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.util.Objects;

public final class SaveSignatureListener implements View.OnClickListener {
    public final SignatureFragment fragment;
    public final View view;

    public SaveSignatureListener(SignatureFragment signatureFragment, View view) {
        this.fragment = signatureFragment;
        this.view = view;
    }

    @Override
    public final void onClick(View view) {
        try {
            SignatureFragment signatureFragment = this.fragment;
            View view2 = this.view;
            int initMarker = SignatureFragment.initMarker;
            Intrinsics.e(signatureFragment, "this$0");
            Bitmap bitmap = a.z(signatureFragment.getViewModel(), new OptionBitmapProvider(signatureFragment));
            Intrinsics.d(bitmap, "getSignatureBitmap()");
            Intrinsics.e(bitmap, "<this>");
            ByteArrayOutputStream byteArrayOutputStream = new ByteArrayOutputStream();
            byte[] signatureData;
            try {
                // compress() declares no IOException; this keeps the handler below legal
                if (false) {
                    throw (IOException) null;
                }
                // PNG is lossless, so Android ignores the quality value 100 here; the whole bitmap
                // is encoded in one call into the in-memory stream.
                bitmap.compress(Bitmap.CompressFormat.PNG, 100, byteArrayOutputStream);
                signatureData = byteArrayOutputStream.toByteArray();
            } catch (IOException exception) {
                AppLogger.forest.error(exception);
                signatureData = null;
            } finally {
                byteArrayOutputStream.flush();
                byteArrayOutputStream.close();
            }
            Unit result;
            // signatureData is null only after the IOException branch, and that null is what
            // selects the error message below.
            if (signatureData == null) {
                result = null;
            } else {
                View view3 = signatureFragment.K;
                // The fragment's K may be null, in which case this lookup yields null rather than
                // throwing here.
                View findViewById = view3 == null ? null : view3.findViewById(R.id.progressBar);
                Intrinsics.d(findViewById, "progressBar");
                ViewExtensionsKt.showView(findViewById);
                SignatureViewModel viewModel = signatureFragment.getViewModel();
                Objects.requireNonNull(viewModel);
                Intrinsics.e(signatureData, "signatureData");
                viewModel.t(new SaveSignaturesAction(viewModel, signatureData));
                ((SignaturePad) view2.findViewById(R.id.viewSignature)).c();
                result = Unit.a;
            }
            if (result == null) {
                View view4 = signatureFragment.K;
                View findViewById2 = view4 == null ? null : view4.findViewById(R.id.buttonSaveSignature);
                Intrinsics.d(findViewById2, "buttonSaveSignature");
                BaseFragment2.showMessage$default(signatureFragment, findViewById2, signatureFragment.z(R.string.notification_signature_error), 0, 4, (Object) null);
            }
        } catch (Throwable throwable) {
            throw sneakyThrow(throwable);
        }
    }

    // rethrows checked exceptions (such as those from close()) unchanged
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
