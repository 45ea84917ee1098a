/*
 * Connects ApplicationStatusActivity to its layout. The constructor looks up each view the
 * activity needs, casts it to the field's type and stores it in the activity. It then wires the
 * track-status button to the activity's onClick. unbind reverses this by clearing the activity's
 * view fields and the button's listener. The activity must build the binding after its layout is
 * in place and may call unbind only once; the stored target records whether the bindings are live.
 */
package com.dravevik.citizen.features.voter;

import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioGroup;
import android.widget.TextView;
import androidx.appcompat.widget.AppCompatRadioButton;
import androidx.appcompat.widget.AppCompatSpinner;
import androidx.cardview.widget.CardView;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import com.dravevik.citizen.R;
import android.view.View;
import android.widget.CompoundButton;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

/**
 * Binds the views and listeners that ApplicationStatusActivity declares with ButterKnife annotations; lookups are
 * required, so a missing view fails while the screen is created.
 */
public class ApplicationStatusActivity_ViewBinding implements Unbinder {
    /**
     * Non-null while the bindings are live; unbind sets it to null and uses that to reject a
     * second call.
     */
    private ApplicationStatusActivity target;
    /**
     * The track-status button, kept so that unbind can remove its click listener without going
     * through the activity's cleared fields.
     */
    private View view0;

    public ApplicationStatusActivity_ViewBinding(ApplicationStatusActivity target) {
        // Uses the window's decor view as the lookup root, so this must run after setContentView;
        // before that none of the ids exist and the first required lookup throws.
        this(target, target.getWindow().getDecorView());
    }

    public ApplicationStatusActivity_ViewBinding(final ApplicationStatusActivity target, View source) {
        // Stored before any lookup. If a lookup throws, the constructor fails and no binding
        // object is returned.
        this.target = target;
        // Each findRequiredViewAsType throws IllegalStateException naming the field when the id is
        // absent from source or the view is not of the given class. A layout edit that drops or
        // retypes a view therefore fails here, not later as a null field.
        target.llStatusFields = Utils.findRequiredViewAsType(source, R.id.llStatusFields, "field 'llStatusFields'", LinearLayout.class);
        target.spinnerState = Utils.findRequiredViewAsType(source, R.id.spinnerState, "field 'spinnerState'", AppCompatSpinner.class);
        target.spinnerAssembly = Utils.findRequiredViewAsType(source, R.id.spinnerAssembly, "field 'spinnerAssembly'", AppCompatSpinner.class);
        target.edtReferenceId = Utils.findRequiredViewAsType(source, R.id.edtReferenceId, "field 'edtReferenceId'", EditText.class);
        // The button is fetched untyped first so that the same View reference can be cast into
        // btnTrackStatus and also receive the click listener below.
        View view0 = Utils.findRequiredView(source, R.id.btnTrackStatus, "field 'btnTrackStatus'");
        target.btnTrackStatus = Utils.castView(view0, R.id.btnTrackStatus, "field 'btnTrackStatus'", Button.class);
        target.cardViewResponseDetail = Utils.findRequiredViewAsType(source, R.id.cardViewResponseDetail, "field 'cardViewResponseDetail'", CardView.class);
        target.tvStatusTitle = Utils.findRequiredViewAsType(source, R.id.tvStatusTitle, "field 'tvStatusTitle'", TextView.class);
        target.llStatusTrack = Utils.findRequiredViewAsType(source, R.id.llStatusTrack, "field 'llStatusTrack'", LinearLayout.class);
        target.tvRefNumber = Utils.findRequiredViewAsType(source, R.id.tvRefNumber, "field 'tvRefNumber'", TextView.class);
        target.tvStatus = Utils.findRequiredViewAsType(source, R.id.tvStatus, "field 'tvStatus'", TextView.class);
        target.tvFirstName = Utils.findRequiredViewAsType(source, R.id.tvFirstName, "field 'tvFirstName'", TextView.class);
        target.tvLastName = Utils.findRequiredViewAsType(source, R.id.tvLastName, "field 'tvLastName'", TextView.class);
        target.tvState = Utils.findRequiredViewAsType(source, R.id.tvState, "field 'tvState'", TextView.class);
        target.tvACName = Utils.findRequiredViewAsType(source, R.id.tvACName, "field 'tvACName'", TextView.class);
        target.linFirstName = Utils.findRequiredViewAsType(source, R.id.linFirstName, "field 'linFirstName'", LinearLayout.class);
        target.linLastName = Utils.findRequiredViewAsType(source, R.id.linLastName, "field 'linLastName'", LinearLayout.class);
        target.tvFormType = Utils.findRequiredViewAsType(source, R.id.tvFormType, "field 'tvFormType'", TextView.class);
        target.tvSubmitted = Utils.findRequiredViewAsType(source, R.id.tvSubmitted, "field 'tvSubmitted'", TextView.class);
        // tvProgress1 through tvProgress6 are bound as ImageView. The class argument must match
        // both the field's declared type and the view in the layout, or the cast check throws.
        target.tvProgress1 = Utils.findRequiredViewAsType(source, R.id.tvProgress1, "field 'tvProgress1'", ImageView.class);
        target.tvBloAppointment = Utils.findRequiredViewAsType(source, R.id.tvBloAppointment, "field 'tvBloAppointment'", TextView.class);
        target.tvProgress2 = Utils.findRequiredViewAsType(source, R.id.tvProgress2, "field 'tvProgress2'", ImageView.class);
        target.tvFieldVerified = Utils.findRequiredViewAsType(source, R.id.tvFieldVerified, "field 'tvFieldVerified'", TextView.class);
        target.tvProgress3 = Utils.findRequiredViewAsType(source, R.id.tvProgress3, "field 'tvProgress3'", ImageView.class);
        target.linResponse = Utils.findRequiredViewAsType(source, R.id.linResponse, "field 'linResponse'", LinearLayout.class);
        target.rbRecentSearch = Utils.findRequiredViewAsType(source, R.id.rbRecentSearch, "field 'rbRecentSearch'", AppCompatRadioButton.class);
        target.rbAppliedForm = Utils.findRequiredViewAsType(source, R.id.rbAppliedForm, "field 'rbAppliedForm'", AppCompatRadioButton.class);
        // The field and id names differ here: mRadioGroup is filled from R.id.radioGroup, so
        // renaming either one means updating this line.
        target.mRadioGroup = Utils.findRequiredViewAsType(source, R.id.radioGroup, "field 'mRadioGroup'", RadioGroup.class);
        target.nestedScrollView = Utils.findRequiredViewAsType(source, R.id.nestedScrollView, "field 'nestedScrollView'", NestedScrollView.class);
        target.recyclerViewRecentSearch = Utils.findRequiredViewAsType(source, R.id.recyclerViewRecentSearch, "field 'recyclerViewRecentSearch'", RecyclerView.class);
        target.recyclerViewAppliedFormStatus = Utils.findRequiredViewAsType(source, R.id.recyclerViewAppliedFormStatus, "field 'recyclerViewAppliedFormStatus'", RecyclerView.class);
        target.tvAcceptedRejected = Utils.findRequiredViewAsType(source, R.id.tvAcceptedRejected, "field 'tvAcceptedRejected'", TextView.class);
        target.tvProgress4 = Utils.findRequiredViewAsType(source, R.id.tvProgress4, "field 'tvProgress4'", ImageView.class);
        // view_5 is filled from R.id.view_5cv and typed only as View, so any view class in the
        // layout passes the cast.
        target.view_5 = Utils.findRequiredViewAsType(source, R.id.view_5cv, "field 'view_5'", View.class);
        target.tvProgress6 = Utils.findRequiredViewAsType(source, R.id.tvProgress6, "field 'tvProgress6'", ImageView.class);
        target.viewDop = Utils.findRequiredViewAsType(source, R.id.viewDop, "field 'viewDop'", View.class);
        target.tvDOPStatus = Utils.findRequiredViewAsType(source, R.id.tvDOPStatus, "field 'tvDOPStatus'", TextView.class);
        target.tvEpicGenerated = Utils.findRequiredViewAsType(source, R.id.tvEpicGenerated, "field 'tvEpicGenerated'", TextView.class);
        target.viewEpicGenerated = Utils.findRequiredViewAsType(source, R.id.viewEpicGenerated, "field 'viewEpicGenerated'", View.class);
        target.tvProgress5 = Utils.findRequiredViewAsType(source, R.id.tvProgress5, "field 'tvProgress5'", ImageView.class);
        target.tvEroRemark = Utils.findRequiredViewAsType(source, R.id.tvEroRemark, "field 'tvEroRemark'", TextView.class);
        target.llEroRemark = Utils.findRequiredViewAsType(source, R.id.llEroRemark, "field 'llEroRemark'", LinearLayout.class);
        target.tvTrackDOPStatus = Utils.findRequiredViewAsType(source, R.id.tvTrackDOPStatus, "field 'tvTrackDOPStatus'", TextView.class);
        target.tvTrackDOPStatusNote = Utils.findRequiredViewAsType(source, R.id.tvTrackDOPStatusNote, "field 'tvTrackDOPStatusNote'", TextView.class);
        // ButterKnife's DebouncingOnClickListener ignores further clicks until its re-enable post
        // runs on the main thread, so a quick double tap on btnTrackStatus triggers onClick once.
        view0.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                // Calls the activity's lower-case onClick, so the activity must keep a method with
                // this exact name and a View parameter that this package can reach.
                target.onClick(p0);
            }
        });
        // Assigned last, after the listener is attached, so whenever construction completes the
        // field refers to a wired view.
        this.view0 = view0;
    }

    @Override
    public void unbind() {
        // Copied to a local so the field can be cleared first while the activity's fields can
        // still be reached.
        ApplicationStatusActivity target = this.target;
        // A second unbind throws here, because the first call set target to null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;
        // Nulling each bound field releases the views from the activity; after unbind every read
        // of these fields yields null, so the activity must not use them.
        target.llStatusFields = null;
        target.spinnerState = null;
        target.spinnerAssembly = null;
        target.edtReferenceId = null;
        target.btnTrackStatus = null;
        target.cardViewResponseDetail = null;
        target.tvStatusTitle = null;
        target.llStatusTrack = null;
        target.tvRefNumber = null;
        target.tvStatus = null;
        target.tvFirstName = null;
        target.tvLastName = null;
        target.tvState = null;
        target.tvACName = null;
        target.linFirstName = null;
        target.linLastName = null;
        target.tvFormType = null;
        target.tvSubmitted = null;
        target.tvProgress1 = null;
        target.tvBloAppointment = null;
        target.tvProgress2 = null;
        target.tvFieldVerified = null;
        target.tvProgress3 = null;
        target.linResponse = null;
        target.rbRecentSearch = null;
        target.rbAppliedForm = null;
        target.mRadioGroup = null;
        target.nestedScrollView = null;
        target.recyclerViewRecentSearch = null;
        target.recyclerViewAppliedFormStatus = null;
        target.tvAcceptedRejected = null;
        target.tvProgress4 = null;
        target.view_5 = null;
        target.tvProgress6 = null;
        target.viewDop = null;
        target.tvDOPStatus = null;
        target.tvEpicGenerated = null;
        target.viewEpicGenerated = null;
        target.tvProgress5 = null;
        target.tvEroRemark = null;
        target.llEroRemark = null;
        target.tvTrackDOPStatus = null;
        target.tvTrackDOPStatusNote = null;
        // Removing the listener drops the view's reference to the anonymous listener that holds
        // target, so the view no longer keeps the activity reachable.
        view0.setOnClickListener(null);
    }
}
