/*
 * Connects the voter new-registration screen's views to VoterPortalNewRegistrationActivity and
 * sends their events to it. The constructor finds each view under source and stores some of them
 * in the activity's fields. It gives each of the other views either a click listener that calls
 * target.OnClick or a focus listener that calls target.OnFocusChange. Views that have a listener
 * are also kept in this class, so unbind can detach the listeners later. unbind may run once after
 * construction; it clears the activity's fields, removes every listener and drops this class's
 * references.
 */
package com.dravevik.citizen.features.voter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.ViewFlipper;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dravevik.citizen.R;

public class VoterPortalNewRegistrationActivity_ViewBinding implements Unbinder {
    /**
     * Activity being bound; unbind sets it to null, and a second unbind call sees that null and
     * throws.
     */
    private VoterPortalNewRegistrationActivity target;

    /**
     * Views kept only so unbind can remove their listeners; each is assigned once in the
     * constructor and nulled in unbind.
     */
    private View ivBackwardView;
    private View tvNextView;
    private View edtDobView;
    private View edtResidingAddressView;
    private View photographProofView;
    private View ageView;
    private View ageViewDigi;
    private View addressProofView;
    private View ageViewDigiAddressView;
    private View ageDeclarationView;
    private View tvAgeDeclarationDocumentView;
    private View edtSurnameOfApplicantView;
    private View edtNameOfApplicantView;
    private View edtNameOfRelativeOfApplicantView;
    private View edtHouseNoView;
    private View edtStreetAreaLocalityView;
    private View edtTownVillageView;
    private View edtPostOfficeView;

    /**
     * Every lookup here is a required one, so a layout that lacks any of these ids makes the
     * constructor throw rather than leave a field null.
     */
    public VoterPortalNewRegistrationActivity_ViewBinding(VoterPortalNewRegistrationActivity target, View source) {
        this.target = target;

        // findRequiredViewAsType finds and casts in one step; a view of the wrong class fails with
        // the quoted field description in the message.
        target.viewFlipper = Utils.findRequiredViewAsType(source, R.id.viewFlipper, "field 'viewFlipper'", ViewFlipper.class);
        View view;
        // The description names both the field and the handler, so an error about a missing
        // ivBackward mentions both uses of the view.
        view = Utils.findRequiredView(source, R.id.ivBackward, "field 'ivBackward' and method 'OnClick'");
        target.ivBackward = Utils.castView(view, R.id.ivBackward, "field 'ivBackward'", ImageView.class);
        ivBackwardView = view;
        // ButterKnife's DebouncingOnClickListener ignores further clicks until the current one has
        // been handled on the main thread, so a fast double tap reaches OnClick once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                // Every click binding in this class calls the same OnClick(View), so the activity
                // must tell the sources apart by the view it receives, for example by its id.
                target.OnClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.tvNext, "field 'tvNext' and method 'OnClick'");
        target.tvNext = Utils.castView(view, R.id.tvNext, "field 'tvNext'", TextView.class);
        tvNextView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.OnClick(p0);
            }
        });
        // The seven screen layouts are only stored, with no cast and no listener, so any View
        // subclass with these ids satisfies the binding.
        target.screenLayout00 = Utils.findRequiredView(source, R.id.screen00, "field 'screenLayout00'");
        target.screenLayout01 = Utils.findRequiredView(source, R.id.screen01, "field 'screenLayout01'");
        target.screenLayout02 = Utils.findRequiredView(source, R.id.screen02, "field 'screenLayout02'");
        target.screenLayout03 = Utils.findRequiredView(source, R.id.screen03, "field 'screenLayout03'");
        target.screenLayout04 = Utils.findRequiredView(source, R.id.screen04, "field 'screenLayout04'");
        target.screenLayout05 = Utils.findRequiredView(source, R.id.screen05, "field 'screenLayout05'");
        target.screenLayout06 = Utils.findRequiredView(source, R.id.screen06, "field 'screenLayout06'");
        // From here on the views are bound for events only: the activity gets no field for them,
        // and the View is remembered here only so unbind can reach it.
        view = Utils.findRequiredView(source, R.id.edtDOB, "method 'OnClick'");
        edtDobView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.OnClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.edtResidingAtTheAddress, "method 'OnClick'");
        edtResidingAddressView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.OnClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.photographProofView, "method 'OnClick'");
        photographProofView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.OnClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.ageView, "method 'OnClick'");
        ageView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.OnClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.ageViewDigi, "method 'OnClick'");
        ageViewDigi = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.OnClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.addressProofView, "method 'OnClick'");
        addressProofView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.OnClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.ageViewDigiAddress, "method 'OnClick'");
        ageViewDigiAddressView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.OnClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.ageDeclarationView, "method 'OnClick'");
        ageDeclarationView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.OnClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.tvAgeDeclarationDocument, "method 'OnClick'");
        tvAgeDeclarationDocumentView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.OnClick(p0);
            }
        });
        // Text entry views get a focus listener instead of a click listener; p1 is true when the
        // view gains focus and false when it loses it, and OnFocusChange receives both cases.
        view = Utils.findRequiredView(source, R.id.edtSurnameOfApplicant, "method 'OnFocusChange'");
        edtSurnameOfApplicantView = view;
        // Focus changes are passed straight through with no debouncing, unlike the clicks above.
        view.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View p0, boolean p1) {
                target.OnFocusChange(p0, p1);
            }
        });
        view = Utils.findRequiredView(source, R.id.edtNameOfApplicant, "method 'OnFocusChange'");
        edtNameOfApplicantView = view;
        view.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View p0, boolean p1) {
                target.OnFocusChange(p0, p1);
            }
        });
        view = Utils.findRequiredView(source, R.id.edtNameOfRelativeOfApplicant, "method 'OnFocusChange'");
        edtNameOfRelativeOfApplicantView = view;
        view.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View p0, boolean p1) {
                target.OnFocusChange(p0, p1);
            }
        });
        view = Utils.findRequiredView(source, R.id.edtHouseNo, "method 'OnFocusChange'");
        edtHouseNoView = view;
        view.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View p0, boolean p1) {
                target.OnFocusChange(p0, p1);
            }
        });
        view = Utils.findRequiredView(source, R.id.edtStreetAreaLocality, "method 'OnFocusChange'");
        edtStreetAreaLocalityView = view;
        view.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View p0, boolean p1) {
                target.OnFocusChange(p0, p1);
            }
        });
        view = Utils.findRequiredView(source, R.id.edtTownVillage, "method 'OnFocusChange'");
        edtTownVillageView = view;
        view.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View p0, boolean p1) {
                target.OnFocusChange(p0, p1);
            }
        });
        view = Utils.findRequiredView(source, R.id.edtPostOffice, "method 'OnFocusChange'");
        edtPostOfficeView = view;
        view.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View p0, boolean p1) {
                target.OnFocusChange(p0, p1);
            }
        });
    }

    @Override
    public void unbind() {
        // The field is copied to a local and then nulled before anything else, so a repeated call
        // stops at the null check with IllegalStateException.
        VoterPortalNewRegistrationActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Only the fields the constructor assigned are cleared; the views that only have a
        // listener have no activity field to reset.
        target.viewFlipper = null;
        target.ivBackward = null;
        target.tvNext = null;
        target.screenLayout00 = null;
        target.screenLayout01 = null;
        target.screenLayout02 = null;
        target.screenLayout03 = null;
        target.screenLayout04 = null;
        target.screenLayout05 = null;
        target.screenLayout06 = null;

        // Each anonymous listener holds the constructor's target, so removing it from the view
        // cuts the view's link back to the activity before the reference is dropped.
        ivBackwardView.setOnClickListener(null);
        ivBackwardView = null;
        tvNextView.setOnClickListener(null);
        tvNextView = null;
        edtDobView.setOnClickListener(null);
        edtDobView = null;
        edtResidingAddressView.setOnClickListener(null);
        edtResidingAddressView = null;
        photographProofView.setOnClickListener(null);
        photographProofView = null;
        ageView.setOnClickListener(null);
        ageView = null;
        ageViewDigi.setOnClickListener(null);
        ageViewDigi = null;
        addressProofView.setOnClickListener(null);
        addressProofView = null;
        ageViewDigiAddressView.setOnClickListener(null);
        ageViewDigiAddressView = null;
        ageDeclarationView.setOnClickListener(null);
        ageDeclarationView = null;
        tvAgeDeclarationDocumentView.setOnClickListener(null);
        tvAgeDeclarationDocumentView = null;
        // The focus-bound views are cleared with setOnFocusChangeListener(null), the same way they
        // were bound; setOnClickListener here would leave the focus listener attached.
        edtSurnameOfApplicantView.setOnFocusChangeListener(null);
        edtSurnameOfApplicantView = null;
        edtNameOfApplicantView.setOnFocusChangeListener(null);
        edtNameOfApplicantView = null;
        edtNameOfRelativeOfApplicantView.setOnFocusChangeListener(null);
        edtNameOfRelativeOfApplicantView = null;
        edtHouseNoView.setOnFocusChangeListener(null);
        edtHouseNoView = null;
        edtStreetAreaLocalityView.setOnFocusChangeListener(null);
        edtStreetAreaLocalityView = null;
        edtTownVillageView.setOnFocusChangeListener(null);
        edtTownVillageView = null;
        edtPostOfficeView.setOnFocusChangeListener(null);
        edtPostOfficeView = null;
    }
}
