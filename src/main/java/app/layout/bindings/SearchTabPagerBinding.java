/*
 * Holds the root of a screen built from a collapsing app bar, a search input, a tab layout and a
 * ViewPager2. Besides the root, only the pager, the search field and the tabs are kept as fields.
 */
package app.layout.bindings;

import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatImageButton;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewpager2.widget.ViewPager2;

import com.evteren.commonUi.custom.FSATabLayout;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;

public final class SearchTabPagerBinding implements ViewBinding {
    public final ConstraintLayout rootView;
    public final ViewPager2 viewPager;
    public final AppCompatEditText searchInput;
    public final FSATabLayout tabLayout;

    public SearchTabPagerBinding(ConstraintLayout rootView, AppBarLayout appBarLayout, AppCompatImageButton imageButton,
            CollapsingToolbarLayout collapsingToolbarLayout, ConstraintLayout content, ViewPager2 viewPager,
            AppCompatEditText searchInput, FSATabLayout tabLayout, TextView textView) {
        // Views arrive already resolved. Nothing here connects the tab layout to the pager or
        // listens to the search input, so that wiring must happen wherever this binding is used.
        this.rootView = rootView;
        this.viewPager = viewPager;
        this.searchInput = searchInput;
        this.tabLayout = tabLayout;
    }

    @Override
    public View getRoot() {
        return this.rootView;
    }
}
