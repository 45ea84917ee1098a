/*
 * Wires an EVPFamilyDetailsModifyFragment to its inflated layout in the ButterKnife style. The
 * constructor looks up each required view by id in the given root view, stores it into the
 * matching fragment field, and attaches a separate listener object to every clickable one. Views
 * that carry a listener are also kept in this binding's own fields, because unbind needs them
 * later to detach those listeners. The constructor must run after the layout is inflated, and
 * unbind must be called at most once: it nulls the fragment's view fields, clears every listener
 * and drops the references, and a second call throws.
 */
package com.dravevik.citizen.features.home.evp;

import androidx.cardview.widget.CardView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dravevik.citizen.R;

public class EVPFamilyDetailsModifyFragment_ViewBinding implements Unbinder {

    /**
     * The fragment whose fields get filled; it is non-null from construction until the first
     * unbind, and unbind uses its null state to detect a repeated call.
     */
    private EVPFamilyDetailsModifyFragment target;

    /**
     * Each view* field keeps the raw View that received a click listener, so unbind can call
     * setOnClickListener(null) on it; there are eighteen, one per listener attached in the
     * constructor.
     */
    private View viewTvLocateOnMap;

    private View viewCardApplyForCorrection;

    private View viewCardChangeInAddress;

    private View viewCardApplyForNewVoterId;

    private View viewCardCallUpHelpdesk;

    private View viewCardElectionSchedule;

    private View viewCardLocateOnMap;

    private View viewIvName;

    private View viewIvAge;

    private View viewIvGender;

    private View viewIvFather;

    private View viewIvAddress;

    private View viewTvCaptureImage;

    /**
     * The five share views from here on have no matching fragment field, so these binding fields
     * are the only references kept to them, used only for detaching their listeners.
     */
    private View viewShareWhatsApp;

    private View viewShareFacebook;

    private View viewShareTwitter;

    private View viewShareMail;

    private View viewShareMore;

    /**
     * Takes the fragment and the root view of its inflated layout. Every lookup goes through a
     * ButterKnife Utils.findRequired* call, which throws IllegalStateException naming the quoted
     * field or method when the id is missing, so a layout lacking any one of these ids fails the
     * whole bind here rather than leaving a null field to fail later.
     */
    public EVPFamilyDetailsModifyFragment_ViewBinding(EVPFamilyDetailsModifyFragment evpFamilyDetailsModifyFragment, View view) {
        this.target = evpFamilyDetailsModifyFragment;
        // Display-only views are bound with findRequiredViewAsType, which finds and casts in one
        // step; the quoted description string only feeds the error message.
        evpFamilyDetailsModifyFragment.mStateName = Utils.findRequiredViewAsType(view, R.id.tv_state, "field 'mStateName'", TextView.class);
        evpFamilyDetailsModifyFragment.mDistrictName = Utils.findRequiredViewAsType(view, R.id.tv_district, "field 'mDistrictName'", TextView.class);
        evpFamilyDetailsModifyFragment.mAssemblyConstituency = Utils.findRequiredViewAsType(view, R.id.tv_assembly_constituency, "field 'mAssemblyConstituency'", TextView.class);
        evpFamilyDetailsModifyFragment.mParliamentaryConstituency = Utils.findRequiredViewAsType(view, R.id.tv_parliamentary_constituency, "field 'mParliamentaryConstituency'", TextView.class);
        evpFamilyDetailsModifyFragment.mEpicNo = Utils.findRequiredViewAsType(view, R.id.tv_epic_no, "field 'mEpicNo'", TextView.class);
        evpFamilyDetailsModifyFragment.mSerialNo = Utils.findRequiredViewAsType(view, R.id.tv_serial_no, "field 'mSerialNo'", TextView.class);
        evpFamilyDetailsModifyFragment.mPartNo = Utils.findRequiredViewAsType(view, R.id.tv_part_no, "field 'mPartNo'", TextView.class);
        evpFamilyDetailsModifyFragment.mPartName = Utils.findRequiredViewAsType(view, R.id.tv_part_name, "field 'mPartName'", TextView.class);
        evpFamilyDetailsModifyFragment.mPollingStation = Utils.findRequiredViewAsType(view, R.id.tv_polling_station, "field 'mPollingStation'", TextView.class);
        evpFamilyDetailsModifyFragment.mPollingDate = Utils.findRequiredViewAsType(view, R.id.tv_polling_date, "field 'mPollingDate'", TextView.class);
        evpFamilyDetailsModifyFragment.mLastUpdatedOn = Utils.findRequiredViewAsType(view, R.id.tv_last_updated_on, "field 'mLastUpdatedOn'", TextView.class);
        // Clickable views follow a four-step pattern that repeats for every such view below.
        // findRequiredView returns the untyped View, castView checks and casts it to the fragment
        // field's type, the raw View is saved in this binding, and a listener object constructed
        // with this binding and the fragment is attached.
        View tvLocateOnMapView = Utils.findRequiredView(view, R.id.tvLocateOnMap, "field 'tvLocateOnMap' and method 'onClick'");
        evpFamilyDetailsModifyFragment.tvLocateOnMap = Utils.castView(tvLocateOnMapView, R.id.tvLocateOnMap, "field 'tvLocateOnMap'", TextView.class);
        this.viewTvLocateOnMap = tvLocateOnMapView;
        tvLocateOnMapView.setOnClickListener(new LocateOnMapTextClickListener(this, evpFamilyDetailsModifyFragment));
        // The two capture layouts and the verified icon get no listener, so nothing of them is
        // kept in this binding and unbind only nulls their fragment fields.
        evpFamilyDetailsModifyFragment.mCaptureLayout = Utils.findRequiredViewAsType(view, R.id.llCaptureLayout, "field 'mCaptureLayout'", LinearLayout.class);
        evpFamilyDetailsModifyFragment.mCaptureLayout2 = Utils.findRequiredViewAsType(view, R.id.llCaptureLayout2, "field 'mCaptureLayout2'", LinearLayout.class);
        evpFamilyDetailsModifyFragment.ivVerified = Utils.findRequiredViewAsType(view, R.id.ivVerified, "field 'ivVerified'", ImageView.class);
        View applyForCorrectionView = Utils.findRequiredView(view, R.id.cardViewApplyForCorrection, "field 'cardViewApplyForCorrection' and method 'onClick'");
        evpFamilyDetailsModifyFragment.cardViewApplyForCorrection = Utils.castView(applyForCorrectionView, R.id.cardViewApplyForCorrection, "field 'cardViewApplyForCorrection'", CardView.class);
        this.viewCardApplyForCorrection = applyForCorrectionView;
        applyForCorrectionView.setOnClickListener(new ApplyForCorrectionClickListener(this, evpFamilyDetailsModifyFragment));
        View changeInAddressView = Utils.findRequiredView(view, R.id.cardViewChangeInAddress, "field 'cardViewChangeInAddress' and method 'onClick'");
        evpFamilyDetailsModifyFragment.cardViewChangeInAddress = Utils.castView(changeInAddressView, R.id.cardViewChangeInAddress, "field 'cardViewChangeInAddress'", CardView.class);
        this.viewCardChangeInAddress = changeInAddressView;
        changeInAddressView.setOnClickListener(new ChangeInAddressClickListener(this, evpFamilyDetailsModifyFragment));
        View applyForNewVoterIdView = Utils.findRequiredView(view, R.id.cardViewApplyForNewVoterID, "field 'cardViewApplyForNewVoterID' and method 'onClick'");
        evpFamilyDetailsModifyFragment.cardViewApplyForNewVoterID = Utils.castView(applyForNewVoterIdView, R.id.cardViewApplyForNewVoterID, "field 'cardViewApplyForNewVoterID'", CardView.class);
        this.viewCardApplyForNewVoterId = applyForNewVoterIdView;
        applyForNewVoterIdView.setOnClickListener(new ApplyForNewVoterIdClickListener(this, evpFamilyDetailsModifyFragment));
        View callUpHelpdeskView = Utils.findRequiredView(view, R.id.cardViewCallUpHelpdesk, "field 'cardViewCallUpHelpdesk' and method 'onClick'");
        evpFamilyDetailsModifyFragment.cardViewCallUpHelpdesk = Utils.castView(callUpHelpdeskView, R.id.cardViewCallUpHelpdesk, "field 'cardViewCallUpHelpdesk'", CardView.class);
        this.viewCardCallUpHelpdesk = callUpHelpdeskView;
        callUpHelpdeskView.setOnClickListener(new CallUpHelpdeskClickListener(this, evpFamilyDetailsModifyFragment));
        View electionScheduleView = Utils.findRequiredView(view, R.id.cardViewElectionSchedule, "field 'cardViewElectionSchedule' and method 'onClick'");
        evpFamilyDetailsModifyFragment.cardViewElectionSchedule = Utils.castView(electionScheduleView, R.id.cardViewElectionSchedule, "field 'cardViewElectionSchedule'", CardView.class);
        this.viewCardElectionSchedule = electionScheduleView;
        electionScheduleView.setOnClickListener(new ElectionScheduleClickListener(this, evpFamilyDetailsModifyFragment));
        View cardLocateOnMapView = Utils.findRequiredView(view, R.id.cardViewLocateOnMap, "field 'cardViewLocateOnMap' and method 'onClick'");
        evpFamilyDetailsModifyFragment.cardViewLocateOnMap = Utils.castView(cardLocateOnMapView, R.id.cardViewLocateOnMap, "field 'cardViewLocateOnMap'", CardView.class);
        this.viewCardLocateOnMap = cardLocateOnMapView;
        cardLocateOnMapView.setOnClickListener(new LocateOnMapCardClickListener(this, evpFamilyDetailsModifyFragment));
        // Each of the five detail icons gets a listener instance of its own class, built from the
        // same binding and fragment pair as the cards above.
        View ivNameView = Utils.findRequiredView(view, R.id.ivName, "field 'ivName' and method 'onClick'");
        evpFamilyDetailsModifyFragment.ivName = Utils.castView(ivNameView, R.id.ivName, "field 'ivName'", ImageView.class);
        this.viewIvName = ivNameView;
        ivNameView.setOnClickListener(new NameImageClickListener(this, evpFamilyDetailsModifyFragment));
        View ivAgeView = Utils.findRequiredView(view, R.id.ivAge, "field 'ivAge' and method 'onClick'");
        evpFamilyDetailsModifyFragment.ivAge = Utils.castView(ivAgeView, R.id.ivAge, "field 'ivAge'", ImageView.class);
        this.viewIvAge = ivAgeView;
        ivAgeView.setOnClickListener(new AgeImageClickListener(this, evpFamilyDetailsModifyFragment));
        View ivGenderView = Utils.findRequiredView(view, R.id.ivGender, "field 'ivGender' and method 'onClick'");
        evpFamilyDetailsModifyFragment.ivGender = Utils.castView(ivGenderView, R.id.ivGender, "field 'ivGender'", ImageView.class);
        this.viewIvGender = ivGenderView;
        ivGenderView.setOnClickListener(new GenderImageClickListener(this, evpFamilyDetailsModifyFragment));
        View ivFatherView = Utils.findRequiredView(view, R.id.ivFather, "field 'ivFather' and method 'onClick'");
        evpFamilyDetailsModifyFragment.ivFather = Utils.castView(ivFatherView, R.id.ivFather, "field 'ivFather'", ImageView.class);
        this.viewIvFather = ivFatherView;
        ivFatherView.setOnClickListener(new FatherImageClickListener(this, evpFamilyDetailsModifyFragment));
        View ivAddressView = Utils.findRequiredView(view, R.id.ivAddress, "field 'ivAddress' and method 'onClick'");
        evpFamilyDetailsModifyFragment.ivAddress = Utils.castView(ivAddressView, R.id.ivAddress, "field 'ivAddress'", ImageView.class);
        this.viewIvAddress = ivAddressView;
        ivAddressView.setOnClickListener(new AddressImageClickListener(this, evpFamilyDetailsModifyFragment));
        // tv_pwd_status is display-only, so it has no listener and no binding field.
        evpFamilyDetailsModifyFragment.tv_pwd_status = Utils.findRequiredViewAsType(view, R.id.tv_pwd_status, "field 'tv_pwd_status'", TextView.class);
        View tvCaptureImageView = Utils.findRequiredView(view, R.id.tvCaptureImage, "field 'tvCaptureImage' and method 'onClick'");
        evpFamilyDetailsModifyFragment.tvCaptureImage = Utils.castView(tvCaptureImageView, R.id.tvCaptureImage, "field 'tvCaptureImage'", ImageView.class);
        this.viewTvCaptureImage = tvCaptureImageView;
        tvCaptureImageView.setOnClickListener(new CaptureImageClickListener(this, evpFamilyDetailsModifyFragment));
        // The share icons need only a listener, which is why the description reads just "method
        // 'onClick'" and there is no castView step or fragment assignment.
        View shareWhatsAppView = Utils.findRequiredView(view, R.id.ivShareWhatsApp, "method 'onClick'");
        this.viewShareWhatsApp = shareWhatsAppView;
        shareWhatsAppView.setOnClickListener(new ShareWhatsAppClickListener(this, evpFamilyDetailsModifyFragment));
        View shareFacebookView = Utils.findRequiredView(view, R.id.ivShareFacebook, "method 'onClick'");
        this.viewShareFacebook = shareFacebookView;
        shareFacebookView.setOnClickListener(new ShareFacebookClickListener(this, evpFamilyDetailsModifyFragment));
        View shareTwitterView = Utils.findRequiredView(view, R.id.ivShareTwitter, "method 'onClick'");
        this.viewShareTwitter = shareTwitterView;
        shareTwitterView.setOnClickListener(new ShareTwitterClickListener(this, evpFamilyDetailsModifyFragment));
        View shareMailView = Utils.findRequiredView(view, R.id.ivShareMail, "method 'onClick'");
        this.viewShareMail = shareMailView;
        shareMailView.setOnClickListener(new ShareMailClickListener(this, evpFamilyDetailsModifyFragment));
        View shareMoreView = Utils.findRequiredView(view, R.id.ivShareMore, "method 'onClick'");
        this.viewShareMore = shareMoreView;
        shareMoreView.setOnClickListener(new ShareMoreClickListener(this, evpFamilyDetailsModifyFragment));
    }

    /**
     * Releases the bindings. The first call clears target before anything else, then nulls all
     * twenty-eight fragment view fields set by the constructor and detaches and drops each of the
     * eighteen listened views. A second call finds target null and throws. After this, any
     * fragment code that reads those view fields sees null.
     */
    @Override
    public void unbind() {
        // Copying target into a local lets the field be nulled at once while the fragment stays
        // reachable for clearing its fields.
        EVPFamilyDetailsModifyFragment evpFamilyDetailsModifyFragment = this.target;
        if (evpFamilyDetailsModifyFragment != null) {
            this.target = null;
            evpFamilyDetailsModifyFragment.mStateName = null;
            evpFamilyDetailsModifyFragment.mDistrictName = null;
            evpFamilyDetailsModifyFragment.mAssemblyConstituency = null;
            evpFamilyDetailsModifyFragment.mParliamentaryConstituency = null;
            evpFamilyDetailsModifyFragment.mEpicNo = null;
            evpFamilyDetailsModifyFragment.mSerialNo = null;
            evpFamilyDetailsModifyFragment.mPartNo = null;
            evpFamilyDetailsModifyFragment.mPartName = null;
            evpFamilyDetailsModifyFragment.mPollingStation = null;
            evpFamilyDetailsModifyFragment.mPollingDate = null;
            evpFamilyDetailsModifyFragment.mLastUpdatedOn = null;
            evpFamilyDetailsModifyFragment.tvLocateOnMap = null;
            evpFamilyDetailsModifyFragment.mCaptureLayout = null;
            evpFamilyDetailsModifyFragment.mCaptureLayout2 = null;
            evpFamilyDetailsModifyFragment.ivVerified = null;
            evpFamilyDetailsModifyFragment.cardViewApplyForCorrection = null;
            evpFamilyDetailsModifyFragment.cardViewChangeInAddress = null;
            evpFamilyDetailsModifyFragment.cardViewApplyForNewVoterID = null;
            evpFamilyDetailsModifyFragment.cardViewCallUpHelpdesk = null;
            evpFamilyDetailsModifyFragment.cardViewElectionSchedule = null;
            evpFamilyDetailsModifyFragment.cardViewLocateOnMap = null;
            evpFamilyDetailsModifyFragment.ivName = null;
            evpFamilyDetailsModifyFragment.ivAge = null;
            evpFamilyDetailsModifyFragment.ivGender = null;
            evpFamilyDetailsModifyFragment.ivFather = null;
            evpFamilyDetailsModifyFragment.ivAddress = null;
            evpFamilyDetailsModifyFragment.tv_pwd_status = null;
            evpFamilyDetailsModifyFragment.tvCaptureImage = null;
            // Each listener is removed before its reference is dropped; nulling the field alone
            // would leave the listener object still attached to the view.
            this.viewTvLocateOnMap.setOnClickListener(null);
            this.viewTvLocateOnMap = null;
            this.viewCardApplyForCorrection.setOnClickListener(null);
            this.viewCardApplyForCorrection = null;
            this.viewCardChangeInAddress.setOnClickListener(null);
            this.viewCardChangeInAddress = null;
            this.viewCardApplyForNewVoterId.setOnClickListener(null);
            this.viewCardApplyForNewVoterId = null;
            this.viewCardCallUpHelpdesk.setOnClickListener(null);
            this.viewCardCallUpHelpdesk = null;
            this.viewCardElectionSchedule.setOnClickListener(null);
            this.viewCardElectionSchedule = null;
            this.viewCardLocateOnMap.setOnClickListener(null);
            this.viewCardLocateOnMap = null;
            this.viewIvName.setOnClickListener(null);
            this.viewIvName = null;
            this.viewIvAge.setOnClickListener(null);
            this.viewIvAge = null;
            this.viewIvGender.setOnClickListener(null);
            this.viewIvGender = null;
            this.viewIvFather.setOnClickListener(null);
            this.viewIvFather = null;
            this.viewIvAddress.setOnClickListener(null);
            this.viewIvAddress = null;
            this.viewTvCaptureImage.setOnClickListener(null);
            this.viewTvCaptureImage = null;
            // The share views have no fragment field, so they appear only in this detaching
            // section.
            this.viewShareWhatsApp.setOnClickListener(null);
            this.viewShareWhatsApp = null;
            this.viewShareFacebook.setOnClickListener(null);
            this.viewShareFacebook = null;
            this.viewShareTwitter.setOnClickListener(null);
            this.viewShareTwitter = null;
            this.viewShareMail.setOnClickListener(null);
            this.viewShareMail = null;
            this.viewShareMore.setOnClickListener(null);
            this.viewShareMore = null;
            return;
        }
        // Reached only when target is already null, meaning unbind already ran on this binding.
        throw new IllegalStateException("Bindings already cleared.");
    }
}
