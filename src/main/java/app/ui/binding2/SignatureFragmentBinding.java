/*
 * View binding for the appointment_details_fragment layout, whose root is a ConstraintLayout.
 * inflate builds the tree, and bind looks up the children by id and passes them by position to the
 * 28-parameter constructor, with null where no id is looked up. The constructor stores three
 * buttons, three image views, a Group and five text views twice: once under positional names and
 * once under names matching the layout ids. Both names of a pair refer to the same view object.
 * The pager, tab layout and title bar are looked up but not stored.
 */
package app.ui.binding2;

import android.view.View;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.constraintlayout.widget.Guideline;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewpager2.widget.ViewPager2;

import com.evteren.commonUi.custom.FSATabLayout;
import com.evteren.commonUi.custom.TitleBarView;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;

import androidx.viewbinding.ViewBinding;

import com.evteren.fieldserviceapp.R;

public final class SignatureFragmentBinding implements ViewBinding {
    public final ConstraintLayout rootView;
    /**
     * Positional names map in order: firstButton is buttonPause, secondButton is buttonReportDelay
     * and thirdButton is buttonStart; the images and texts pair up in the same order.
     */
    public final AppCompatButton firstButton;
    public final AppCompatButton secondButton;
    public final AppCompatButton thirdButton;
    public final AppCompatImageView firstImage;
    public final AppCompatImageView secondImage;
    public final AppCompatImageView thirdImage;
    public final Group group;
    public final TextView firstText;
    public final TextView secondText;
    public final TextView thirdText;
    public final TextView fourthText;
    public final TextView fifthText;
    // The same views under their layout ids.
    public final AppCompatButton buttonPause;
    public final AppCompatButton buttonReportDelay;
    public final AppCompatButton buttonStart;
    public final AppCompatImageView imageIconActive;
    public final AppCompatImageView imageIconEscalation;
    public final AppCompatImageView imageIconVip;
    public final Group partsNumberIndicator;
    public final TextView textAddress;
    public final TextView textCustomer;
    public final TextView textHour;
    public final TextView textPartsCount;
    public final TextView textTimeDifference;

    /**
     * Argument positions are fixed: bind passes null at position 17 (the fourth image view) and
     * position 25 (the fourth TextView), and neither is stored, so any reordering here must be
     * mirrored in bind.
     */
    public SignatureFragmentBinding(ConstraintLayout constraintLayout, AppBarLayout appBarLayout, View view, Barrier barrier, Barrier barrier2, AppCompatButton appCompatButton, AppCompatButton appCompatButton2, AppCompatButton appCompatButton3, CollapsingToolbarLayout collapsingToolbarLayout, ConstraintLayout constraintLayout2, CoordinatorLayout coordinatorLayout, Guideline guideline, Guideline guideline2, AppCompatImageView appCompatImageView, AppCompatImageView appCompatImageView2, AppCompatImageView appCompatImageView3, AppCompatImageView appCompatImageView4, ViewPager2 viewPager2, Group group, ConstraintLayout constraintLayout3, FSATabLayout fSATabLayout, TextView textView, TextView textView2, TextView textView3, TextView textView4, TextView textView5, TextView textView6, TitleBarView titleBarView) {
        this.rootView = constraintLayout;
        this.firstButton = appCompatButton;
        this.secondButton = appCompatButton2;
        this.thirdButton = appCompatButton3;
        this.firstImage = appCompatImageView;
        this.secondImage = appCompatImageView2;
        this.thirdImage = appCompatImageView3;
        this.group = group;
        this.firstText = textView;
        this.secondText = textView2;
        this.thirdText = textView3;
        // The fourth TextView parameter is skipped, so fourthText is the fifth TextView argument
        // (textPartsCount) and fifthText is the sixth (textTimeDifference).
        this.fourthText = textView5;
        this.fifthText = textView6;
        this.buttonPause = appCompatButton;
        this.buttonReportDelay = appCompatButton2;
        this.buttonStart = appCompatButton3;
        this.imageIconActive = appCompatImageView;
        this.imageIconEscalation = appCompatImageView2;
        this.imageIconVip = appCompatImageView3;
        this.partsNumberIndicator = group;
        this.textAddress = textView;
        this.textCustomer = textView2;
        this.textHour = textView3;
        this.textPartsCount = textView5;
        this.textTimeDifference = textView6;
    }

    @Override
    public View getRoot() {
        return this.rootView;
    }

    public static SignatureFragmentBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // Inflated with attachToParent false so that the layout's own root is returned; it is
        // added to parent only when attachToParent is true, which needs a non-null parent.
        View root = inflater.inflate(R.layout.appointment_details_fragment, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Views the layout does not have are passed as null.
     */
    public static SignatureFragmentBinding bind(View rootView) {
        // Each null must line up with its parameter; for instance, the five nulls after
        // buttonStart fill the collapsing toolbar, the inner ConstraintLayout, the coordinator and
        // both guidelines. A missing id leaves a null field, and a root that is not a
        // ConstraintLayout throws ClassCastException.
        return new SignatureFragmentBinding((ConstraintLayout) rootView, null, null, null, null,
                rootView.findViewById(R.id.buttonPause), rootView.findViewById(R.id.buttonReportDelay),
                rootView.findViewById(R.id.buttonStart), null, null, null, null, null,
                rootView.findViewById(R.id.imageIconActive), rootView.findViewById(R.id.imageIconEscalation),
                rootView.findViewById(R.id.imageIconVip), null, rootView.findViewById(R.id.pagerDetails),
                rootView.findViewById(R.id.partsNumberIndicator), null, rootView.findViewById(R.id.tabLayout),
                rootView.findViewById(R.id.textAddress), rootView.findViewById(R.id.textCustomer),
                rootView.findViewById(R.id.textHour), null, rootView.findViewById(R.id.textPartsCount),
                rootView.findViewById(R.id.textTimeDifference), rootView.findViewById(R.id.titleBar));
    }
}
