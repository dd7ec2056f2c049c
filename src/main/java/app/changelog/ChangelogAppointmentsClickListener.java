package app.changelog;

import android.net.Uri;
import android.view.View;

import androidx.navigation.NavController;
import androidx.navigation.fragment.NavHostFragment;

import com.evteren.login.ui.changelog.ChangelogFragment;

public final class ChangelogAppointmentsClickListener implements View.OnClickListener {
    public final ChangelogFragment fragment;

    public ChangelogAppointmentsClickListener(ChangelogFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View it) {
        ChangelogFragment fragment = this.fragment;
        NavController controller = NavHostFragment.findNavController(fragment);
        // NavController throws IllegalArgumentException if no destination in the graph matches
        // this deep link.
        controller.navigate(Uri.parse("fieldcode://appointments"));
    }
}
