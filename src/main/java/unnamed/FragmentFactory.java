/*
 * Creates one of four fragments, chosen by the index fixed at construction; every invoke returns a
 * new instance, so no fragment is shared between calls.
 */
package unnamed;

import androidx.fragment.app.Fragment;

import app.appointment.details.tasks2.TaskOverviewFragment;
import app.appointment.details.tasks.HistoryFragment;
import app.appointment.details.tasks.InfoFragment;
import com.evteren.appointment.ui.details.pager.files.FilesFragment;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class FragmentFactory extends Lambda<Fragment> implements Function0<Fragment> {
    public FragmentFactory(int switchIndex) {
        super(0);
        this.switchIndex = switchIndex;
    }

    @Override
    public final Fragment invoke() {
        switch(switchIndex) {
            case 0:
                return new TaskOverviewFragment();
            case 1:
                return new FilesFragment();
            case 2:
                return new InfoFragment();
            case 3:
                return new HistoryFragment();
            default:
                // Any other index throws a NullPointerException.
                throw null;
        }
    }

    /**
     * The constant names do not follow the indices one to one: DEFAULT builds
     * TaskOverviewFragment, FILES builds FilesFragment, SECOND builds InfoFragment and THIRD
     * builds HistoryFragment.
     */
    public static final FragmentFactory DEFAULT;
    public static final FragmentFactory FILES;
    public static final FragmentFactory SECOND;
    public static final FragmentFactory THIRD;

    static {
        DEFAULT = new FragmentFactory(0);
        FILES = new FragmentFactory(1);
        SECOND = new FragmentFactory(2);
        THIRD = new FragmentFactory(3);
    }

    public final int switchIndex;
}
