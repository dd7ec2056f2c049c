/*
 * Click handler for one entry of SignatureOptionsDialog: it hands its SignatureOption to the
 * dialog's onSignatureOptionClicked callback and then cancels the dialog.
 */
package app.signature.ui;

import android.view.View;

import com.evteren.signature.ui.entity.SignatureOption;

import kotlin.jvm.internal.Intrinsics;

public final class SignatureOptionClickListener implements View.OnClickListener {
    public final SignatureOptionsDialog dialog;
    public final SignatureOption option;

    public SignatureOptionClickListener(SignatureOptionsDialog signatureOptionsDialog, SignatureOption signatureOption) {
        this.dialog = signatureOptionsDialog;
        this.option = signatureOption;
    }

    @Override
    public final void onClick(View view) {
        SignatureOptionsDialog signatureOptionsDialog = this.dialog;
        SignatureOption signatureOption = this.option;
        Intrinsics.checkNotNullParameter(signatureOptionsDialog, "this$0");
        Intrinsics.checkNotNullParameter(signatureOption, "$it");
        signatureOptionsDialog.getOnSignatureOptionClicked().invoke(signatureOption);
        // Cancel runs after the callback, so the callback still sees the dialog open; if the
        // callback throws, the dialog is not cancelled.
        signatureOptionsDialog.cancel();
    }
}
