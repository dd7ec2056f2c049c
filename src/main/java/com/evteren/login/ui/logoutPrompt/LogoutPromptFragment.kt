/*
 * Shows a logout prompt whose container tap goes to a LogoutClickListener holding this fragment,
 * and which restarts the app from its launcher activity on its own five seconds after the view is
 * created; back navigation is switched off while it is shown.
 */
package com.evteren.login.ui.logoutPrompt

import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.constraintlayout.widget.ConstraintLayout

import app.ui.logout.click.LogoutClickListener
import app.common.util.BaseFragment2

import com.evteren.fieldserviceapp.R

class LogoutPromptFragment : BaseFragment2() {
    override fun navigateBack() {}

    override fun invalidate() {}

    override fun isBackEnabled(): Boolean = false

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        super.onCreateView(inflater, container, savedInstanceState)
        return inflater.inflate(R.layout.fragment_logout_prompt, container, false).apply {
            findViewById<ConstraintLayout>(R.id.container).setOnClickListener(
                LogoutClickListener(this@LogoutPromptFragment)
            )
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Five seconds (5000 ms) after the view is created, the same restart runs with no tap
        // needed.
        runDelayed(5000L) {
            handleClick()
        }
    }

    // Relaunches the app's launcher activity in a fresh task and closes the current one.
    fun handleClick() {
        // getLaunchIntentForPackage can return null; the safe calls then skip both startActivity
        // and finish, so the prompt simply stays open.
        requireContext().packageManager.getLaunchIntentForPackage(
            requireContext().packageName
        )?.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK)?.also {
            requireContext().startActivity(it)
            // The current activity is finished only after the new task has been started.
            requireActivity().finish()
        }
    }
}
