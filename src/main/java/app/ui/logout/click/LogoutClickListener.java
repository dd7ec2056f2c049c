/*
 * Relays any click on the view it is set on to the logout prompt fragment's handleClick, whatever
 * view was clicked.
 */
package app.ui.logout.click;

import android.view.View;

import com.evteren.login.ui.logoutPrompt.LogoutPromptFragment;

public final class LogoutClickListener implements View.OnClickListener {
    public final LogoutPromptFragment fragment;

    @Override
    public final void onClick(View view) {
        this.fragment.handleClick();
    }

    public LogoutClickListener(LogoutPromptFragment logoutPromptFragment) {
        this.fragment = logoutPromptFragment;
    }
}
