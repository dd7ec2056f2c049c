/*
 * Resets the password reset form on click. It finds the username and tenant fields inside the view
 * given at construction, empties each one and removes any error it shows.
 */
package app.login.passwordreset;

import android.view.View;

import app.common.StringUtils;

import com.evteren.commonUi.custom.EditTextWithErrorAndLabel;
import com.evteren.fieldserviceapp.R;

import kotlin.jvm.internal.StringCompanionObject;

public final class ClearFieldsClickListener implements View.OnClickListener {
    public final View rootView;

    @Override
    public final void onClick(View view) {
        // Fields are found by id in rootView on every click, so the listener acts on whatever that
        // root holds at click time.
        EditTextWithErrorAndLabel usernameField = (EditTextWithErrorAndLabel) this.rootView.findViewById(R.id.textUsername);
        StringCompanionObject stringCompanion = StringCompanionObject.INSTANCE;
        StringUtils.empty(stringCompanion);
        usernameField.setText("");
        // Emptying the text alone would leave an earlier validation message visible, so the error
        // is cleared too; the tenant field below gets the same two steps.
        usernameField.clearError();
        EditTextWithErrorAndLabel tenantField = (EditTextWithErrorAndLabel) this.rootView.findViewById(R.id.textTenant);
        StringUtils.empty(stringCompanion);
        tenantField.setText("");
        tenantField.clearError();
    }

    public ClearFieldsClickListener(View view) {
        this.rootView = view;
    }
}
