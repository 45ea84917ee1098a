/*
 * Binds a fragment's layout to its fields and click handling, using ButterKnife's view-lookup and
 * debounced click helpers. The constructor looks up each view by resource id in the given root
 * view. It stores text, layout and image views into fields of the target fragment and attaches a
 * debounced click listener to eighteen of them. Every listener forwards to the fragment's single
 * onClick method. unbind() reverses this once, clearing those fragment fields and detaching every
 * listener, so it must run after the constructor and only once per instance.
 */
package com.dravevik.citizen.features.home.evpdetailsearch;

import androidx.cardview.widget.CardView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dravevik.citizen.R;

/**
 * Holds the fragment and every clickable view it wired up, so that unbind() can undo exactly what
 * the constructor did without searching the layout again.
 */
public class EVPElectoralSearchResultsFragment_ViewBinding implements Unbinder {
    /**
     * Non-null from construction until the first unbind() call; unbind() uses a null value here to
     * detect a repeated call.
     */
    private EVPElectoralSearchResultsFragment target;

    /**
     * Raw references to each view given a click listener, kept only so unbind() can remove those
     * listeners; the five share views further down appear only here and have no counterpart field
     * on the fragment.
     */
    private View tvLocateOnMapView;
    private View cardViewApplyForCorrectionView;
    private View cardViewChangeInAddressView;
    private View cardViewApplyForNewVoterIDView;
    private View cardViewCallUpHelpdeskView;
    private View cardViewElectionScheduleView;
    private View cardViewLocateOnMapView;
    private View ivNameView;
    private View ivAgeView;
    private View ivGenderView;
    private View ivFatherView;
    private View ivAddressView;
    private View tvCaptureImageView;
    private View ivShareWhatsAppView;
    private View ivShareFacebookView;
    private View ivShareTwitterView;
    private View ivShareMailView;
    private View ivShareMoreView;

    /**
     * Requires that source contain every id used below; the first missing or wrongly typed view
     * throws, leaving the fragment partly bound with the fields assigned so far.
     */
    public EVPElectoralSearchResultsFragment_ViewBinding(final EVPElectoralSearchResultsFragment target, View source) {
        this.target = target;

        View view;
        // findRequiredViewAsType looks the id up under source and casts it to TextView, throwing
        // IllegalStateException if the view is absent or of another type; the quoted description
        // is only used to word that error message.
        target.mStateName = Utils.findRequiredViewAsType(source, R.id.tv_state, "field 'mStateName'", TextView.class);
        target.mDistrictName = Utils.findRequiredViewAsType(source, R.id.tv_district, "field 'mDistrictName'", TextView.class);
        target.mAssemblyConstituency = Utils.findRequiredViewAsType(source, R.id.tv_assembly_constituency, "field 'mAssemblyConstituency'", TextView.class);
        target.mParliamentaryConstituency = Utils.findRequiredViewAsType(source, R.id.tv_parliamentary_constituency, "field 'mParliamentaryConstituency'", TextView.class);
        target.mEpicNo = Utils.findRequiredViewAsType(source, R.id.tv_epic_no, "field 'mEpicNo'", TextView.class);
        target.mSerialNo = Utils.findRequiredViewAsType(source, R.id.tv_serial_no, "field 'mSerialNo'", TextView.class);
        target.mPartNo = Utils.findRequiredViewAsType(source, R.id.tv_part_no, "field 'mPartNo'", TextView.class);
        target.mPartName = Utils.findRequiredViewAsType(source, R.id.tv_part_name, "field 'mPartName'", TextView.class);
        target.mPollingStation = Utils.findRequiredViewAsType(source, R.id.tv_polling_station, "field 'mPollingStation'", TextView.class);
        target.mPollingDate = Utils.findRequiredViewAsType(source, R.id.tv_polling_date, "field 'mPollingDate'", TextView.class);
        target.mLastUpdatedOn = Utils.findRequiredViewAsType(source, R.id.tv_last_updated_on, "field 'mLastUpdatedOn'", TextView.class);

        // Lookup and cast are split here because the uncast View is also needed to attach the
        // click listener and is remembered in a field for unbind(); the description mentions both
        // the field and the method so a failure names both uses.
        view = Utils.findRequiredView(source, R.id.tvLocateOnMap, "field 'tvLocateOnMap' and method 'onClick'");
        target.tvLocateOnMap = Utils.castView(view, R.id.tvLocateOnMap, "field 'tvLocateOnMap'", TextView.class);
        tvLocateOnMapView = view;
        // DebouncingOnClickListener drops a click that arrives before the main thread has
        // re-enabled clicks after the previous one, and that enabled flag is shared by all such
        // listeners, so two quick taps on different views here yield one onClick call.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                // The anonymous listener captures the final target parameter, so the view keeps
                // the fragment reachable until unbind() clears the listener; the fragment must
                // tell sources apart by the view passed in, for example by its id.
                target.onClick(v);
            }
        });

        // Plain lookups with no listener: these two layouts and the verified icon are only stored
        // on the fragment and need no entry in unbind()'s listener cleanup.
        target.mCaptureLayout = Utils.findRequiredViewAsType(source, R.id.llCaptureLayout, "field 'mCaptureLayout'", LinearLayout.class);
        target.mCaptureLayout2 = Utils.findRequiredViewAsType(source, R.id.llCaptureLayout2, "field 'mCaptureLayout2'", LinearLayout.class);
        target.ivVerified = Utils.findRequiredViewAsType(source, R.id.ivVerified, "field 'ivVerified'", ImageView.class);

        // Each card below repeats the same four steps: find, cast to CardView, remember the raw
        // view, attach a debounced listener that calls target.onClick.
        view = Utils.findRequiredView(source, R.id.cardViewApplyForCorrection, "field 'cardViewApplyForCorrection' and method 'onClick'");
        target.cardViewApplyForCorrection = Utils.castView(view, R.id.cardViewApplyForCorrection, "field 'cardViewApplyForCorrection'", CardView.class);
        cardViewApplyForCorrectionView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });

        view = Utils.findRequiredView(source, R.id.cardViewChangeInAddress, "field 'cardViewChangeInAddress' and method 'onClick'");
        target.cardViewChangeInAddress = Utils.castView(view, R.id.cardViewChangeInAddress, "field 'cardViewChangeInAddress'", CardView.class);
        cardViewChangeInAddressView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });

        view = Utils.findRequiredView(source, R.id.cardViewApplyForNewVoterID, "field 'cardViewApplyForNewVoterID' and method 'onClick'");
        target.cardViewApplyForNewVoterID = Utils.castView(view, R.id.cardViewApplyForNewVoterID, "field 'cardViewApplyForNewVoterID'", CardView.class);
        cardViewApplyForNewVoterIDView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });

        view = Utils.findRequiredView(source, R.id.cardViewCallUpHelpdesk, "field 'cardViewCallUpHelpdesk' and method 'onClick'");
        target.cardViewCallUpHelpdesk = Utils.castView(view, R.id.cardViewCallUpHelpdesk, "field 'cardViewCallUpHelpdesk'", CardView.class);
        cardViewCallUpHelpdeskView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });

        view = Utils.findRequiredView(source, R.id.cardViewElectionSchedule, "field 'cardViewElectionSchedule' and method 'onClick'");
        target.cardViewElectionSchedule = Utils.castView(view, R.id.cardViewElectionSchedule, "field 'cardViewElectionSchedule'", CardView.class);
        cardViewElectionScheduleView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });

        view = Utils.findRequiredView(source, R.id.cardViewLocateOnMap, "field 'cardViewLocateOnMap' and method 'onClick'");
        target.cardViewLocateOnMap = Utils.castView(view, R.id.cardViewLocateOnMap, "field 'cardViewLocateOnMap'", CardView.class);
        cardViewLocateOnMapView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });

        // The five image views from here on follow the same pattern but are cast to ImageView, so
        // the layout must hold an ImageView or a subclass at each of these ids.
        view = Utils.findRequiredView(source, R.id.ivName, "field 'ivName' and method 'onClick'");
        target.ivName = Utils.castView(view, R.id.ivName, "field 'ivName'", ImageView.class);
        ivNameView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });

        view = Utils.findRequiredView(source, R.id.ivAge, "field 'ivAge' and method 'onClick'");
        target.ivAge = Utils.castView(view, R.id.ivAge, "field 'ivAge'", ImageView.class);
        ivAgeView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });

        view = Utils.findRequiredView(source, R.id.ivGender, "field 'ivGender' and method 'onClick'");
        target.ivGender = Utils.castView(view, R.id.ivGender, "field 'ivGender'", ImageView.class);
        ivGenderView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });

        view = Utils.findRequiredView(source, R.id.ivFather, "field 'ivFather' and method 'onClick'");
        target.ivFather = Utils.castView(view, R.id.ivFather, "field 'ivFather'", ImageView.class);
        ivFatherView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });

        view = Utils.findRequiredView(source, R.id.ivAddress, "field 'ivAddress' and method 'onClick'");
        target.ivAddress = Utils.castView(view, R.id.ivAddress, "field 'ivAddress'", ImageView.class);
        ivAddressView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });

        // Bound without a click listener, so unlike its neighbours it has no saved View field and
        // is only nulled on the fragment during unbind().
        target.tv_pwd_status = Utils.findRequiredViewAsType(source, R.id.tv_pwd_status, "field 'tv_pwd_status'", TextView.class);

        view = Utils.findRequiredView(source, R.id.tvCaptureImage, "field 'tvCaptureImage' and method 'onClick'");
        // Cast to ImageView despite its tv prefix; a TextView at this id would make castView
        // throw.
        target.tvCaptureImage = Utils.castView(view, R.id.tvCaptureImage, "field 'tvCaptureImage'", ImageView.class);
        tvCaptureImageView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });

        // Share views are bound for clicks only: the fragment gets no field for them, and the
        // description names just the method, so a missing id reports only the onClick binding.
        view = Utils.findRequiredView(source, R.id.ivShareWhatsApp, "method 'onClick'");
        ivShareWhatsAppView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });

        view = Utils.findRequiredView(source, R.id.ivShareFacebook, "method 'onClick'");
        ivShareFacebookView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });

        view = Utils.findRequiredView(source, R.id.ivShareTwitter, "method 'onClick'");
        ivShareTwitterView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });

        view = Utils.findRequiredView(source, R.id.ivShareMail, "method 'onClick'");
        ivShareMailView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });

        view = Utils.findRequiredView(source, R.id.ivShareMore, "method 'onClick'");
        ivShareMoreView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
    }

    /**
     * Must run before the fragment's views are discarded for good; calling it twice throws rather
     * than silently doing nothing.
     */
    @Override
    public void unbind() {
        // Copied to a local so the instance field can be cleared first while the fragment's fields
        // are still reachable through the local.
        EVPElectoralSearchResultsFragment target = this.target;
        // A null target means unbind() already ran; the exception makes a double unbind visible
        // instead of failing later on a null view field.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Cleared before the field work so that even if a later step throws, the instance is
        // already marked as unbound.
        this.target = null;

        // Nulls every field the constructor assigned on the fragment, including ones without
        // listeners, so the fragment no longer references the old views; the share views need no
        // entry here because they were never stored on it.
        target.mStateName = null;
        target.mDistrictName = null;
        target.mAssemblyConstituency = null;
        target.mParliamentaryConstituency = null;
        target.mEpicNo = null;
        target.mSerialNo = null;
        target.mPartNo = null;
        target.mPartName = null;
        target.mPollingStation = null;
        target.mPollingDate = null;
        target.mLastUpdatedOn = null;
        target.tvLocateOnMap = null;
        target.mCaptureLayout = null;
        target.mCaptureLayout2 = null;
        target.ivVerified = null;
        target.cardViewApplyForCorrection = null;
        target.cardViewChangeInAddress = null;
        target.cardViewApplyForNewVoterID = null;
        target.cardViewCallUpHelpdesk = null;
        target.cardViewElectionSchedule = null;
        target.cardViewLocateOnMap = null;
        target.ivName = null;
        target.ivAge = null;
        target.ivGender = null;
        target.ivFather = null;
        target.ivAddress = null;
        target.tv_pwd_status = null;
        target.tvCaptureImage = null;

        // Removing each listener drops the anonymous listener and with it the captured fragment
        // reference from the view, then the saved View is nulled; these fields are only null
        // before construction finishes, so this assumes the constructor completed.
        tvLocateOnMapView.setOnClickListener(null);
        tvLocateOnMapView = null;
        cardViewApplyForCorrectionView.setOnClickListener(null);
        cardViewApplyForCorrectionView = null;
        cardViewChangeInAddressView.setOnClickListener(null);
        cardViewChangeInAddressView = null;
        cardViewApplyForNewVoterIDView.setOnClickListener(null);
        cardViewApplyForNewVoterIDView = null;
        cardViewCallUpHelpdeskView.setOnClickListener(null);
        cardViewCallUpHelpdeskView = null;
        cardViewElectionScheduleView.setOnClickListener(null);
        cardViewElectionScheduleView = null;
        cardViewLocateOnMapView.setOnClickListener(null);
        cardViewLocateOnMapView = null;
        ivNameView.setOnClickListener(null);
        ivNameView = null;
        ivAgeView.setOnClickListener(null);
        ivAgeView = null;
        ivGenderView.setOnClickListener(null);
        ivGenderView = null;
        ivFatherView.setOnClickListener(null);
        ivFatherView = null;
        ivAddressView.setOnClickListener(null);
        ivAddressView = null;
        tvCaptureImageView.setOnClickListener(null);
        tvCaptureImageView = null;
        ivShareWhatsAppView.setOnClickListener(null);
        ivShareWhatsAppView = null;
        ivShareFacebookView.setOnClickListener(null);
        ivShareFacebookView = null;
        ivShareTwitterView.setOnClickListener(null);
        ivShareTwitterView = null;
        ivShareMailView.setOnClickListener(null);
        ivShareMailView = null;
        ivShareMoreView.setOnClickListener(null);
        ivShareMoreView = null;
    }
}
