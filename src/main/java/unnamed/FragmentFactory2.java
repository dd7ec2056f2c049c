/*
 * Creates the fragments for three pages: the shared constants map variant 0 to ContactFragment, 1
 * to TasksListFragment and 2 to FilesFragment.
 */
package unnamed;

import androidx.fragment.app.Fragment;

import app.appointment.details.tasks.TasksListFragment;
import app.appointment.details.contact.ContactFragment;

import com.evteren.appointment.ui.details.pager.files.FilesFragment;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class FragmentFactory2 extends Lambda<Fragment> implements Function0<Fragment> {
    public static final FragmentFactory2 CONTAINER_FRAGMENT = new FragmentFactory2(0);
    public static final FragmentFactory2 LIST_FRAGMENT = new FragmentFactory2(1);
    public static final FragmentFactory2 FILES_FRAGMENT = new FragmentFactory2(2);
    public final int variant;
    @Override
    public final Fragment invoke() {
        // Each invoke returns a new fragment instance, so one constant can be called repeatedly
        // without handing the same fragment to two callers.
        switch (this.variant) {
            case 0: {
                return new ContactFragment();
            }
            case 1: {
                return new TasksListFragment();
            }
            case 2: {
                return new FilesFragment();
            }
            default: {
                // Reached only by a variant outside 0 to 2, and throws NullPointerException.
                throw null;
            }
        }
    }

    public FragmentFactory2(int variant) {
        super(0);
        this.variant = variant;
    }
}
