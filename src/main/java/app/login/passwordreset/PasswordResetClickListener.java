/*
 * Validates the username and tenant typed into the reset form, then either reports an error
 * through the fragment's view model or starts the password reset. Each click reads both fields
 * afresh and sets exactly one error, chosen by which fields are blank. Only when both fields hold
 * non-whitespace text are they passed to executeValue, together with the reset use case and a
 * state updater.
 */
package app.login.passwordreset;

import android.view.View;

import app.auth.usecase.ResetPasswordService;

import com.evteren.commonDomain.error.EmptyTenantValidationError;
import com.evteren.commonDomain.error.EmptyUsernameValidationError;
import com.evteren.commonDomain.error.FsaError;
import com.evteren.commonUi.custom.EditTextWithErrorAndLabel;
import com.evteren.fieldserviceapp.R;
import com.evteren.login.ui.passwordReset.PasswordResetFragment;
import com.evteren.login.ui.passwordReset.PasswordResetViewModel;

import kotlin.jvm.functions.Function2;
import kotlin.text.StringsKt;

public final class PasswordResetClickListener implements View.OnClickListener {
    public final PasswordResetFragment fragment;
    public final View rootView;

    @Override
    public final void onClick(View view) {
        PasswordResetViewModel viewModel = this.fragment.getViewModel();
        String username = ((EditTextWithErrorAndLabel) this.rootView.findViewById(R.id.textUsername)).getText();
        String tenant = ((EditTextWithErrorAndLabel) this.rootView.findViewById(R.id.textTenant)).getText();
        // Blank means empty or only whitespace, so "  " counts as missing; when both are blank,
        // one general ValidationError is set instead of the two specific ones.
        if (StringsKt.isBlank(tenant) && StringsKt.isBlank(username)) {
            viewModel.setError(new FsaError.ValidationError(null, ""));
        } else if (StringsKt.isBlank(tenant)) {
            viewModel.setError(new EmptyTenantValidationError(null, ""));
        } else if (StringsKt.isBlank(username)) {
            viewModel.setError(new EmptyUsernameValidationError(null, ""));
        } else {
            // Example: username "jo" and tenant "acme" pass all three checks and are wrapped in
            // Params with the username first, then the tenant.
            viewModel.executeValue(viewModel.getResetPasswordUseCase(), new ResetPasswordService.Params(username, tenant), (Function2) PasswordResetStateUpdaterKt.getPasswordResetStateUpdater());
        }
    }

    public PasswordResetClickListener(PasswordResetFragment passwordResetFragment, View view) {
        this.fragment = passwordResetFragment;
        this.rootView = view;
    }
}
