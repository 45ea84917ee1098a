/*
 * Binds the screen 1 holder of VoterPortalFormEightNew to its views and releases them again. The
 * constructor finds each view by id in the screen's root view and assigns it to the holder's
 * field. It stops with an IllegalStateException if a view is missing or of another type. unbind
 * sets every field back to null. ButterKnife.bind(holder, view) in onCreate finds this class by
 * the holder's binary class name plus the _ViewBinding suffix, which is why the name contains the
 * $ of the nested class.
 */
package com.dravevik.citizen.features.voter

import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView

import androidx.cardview.widget.CardView

import butterknife.Unbinder
import butterknife.internal.Utils

import com.dravevik.citizen.R
import com.dravevik.citizen.features.voter.VoterPortalFormEightNew.IncludeLayoutScreen1

class `VoterPortalFormEightNew$IncludeLayoutScreen1_ViewBinding`(
    target: IncludeLayoutScreen1,
    source: View
) : Unbinder {
    /**
     * Nullable so that unbind can mark the binding as released; a second unbind then finds null
     * and throws.
     */
    private var target: IncludeLayoutScreen1? = target
    /**
     * Clears this binding's reference first, then every view field on the holder. After this, the
     * activity's !! reads of those fields, such as in populateElectoralDetails, would fail.
     */
    override fun unbind() {
        val target = this.target ?: throw java.lang.IllegalStateException(
            "Bindings already cleared."
        )
        this.target = null
        target.mStateName = null
        target.mDistrictName = null
        target.mAssemblyConstituency = null
        target.mParliamentaryConstituency = null
        target.mVoterName = null
        target.mGender = null
        target.mEpicNo = null
        target.mFatherHusbandname = null
        target.mSerialNo = null
        target.mPartNo = null
        target.mPartName = null
        target.mPollingStation = null
        target.mPollingDate = null
        target.mLastUpdatedOn = null
        target.mDOB = null
        target.tvLocateOnMap = null
        target.cardViewLocateOnMap = null
        target.mineDocuments = null
        target.mCaptureLayout = null
        target.mCaptureLayout2 = null
        target.ivVerified = null
    }

    /**
     * Runs on construction, so the holder is fully populated as soon as ButterKnife.bind returns.
     * The quoted field names only appear in the exception text when a lookup fails.
     */
    init {
        target.mStateName = Utils.findRequiredViewAsType(
            source, R.id.tv_state,
            "field 'mStateName'", TextView::class.java
        )
        target.mDistrictName = Utils.findRequiredViewAsType(
            source, R.id.tv_district,
            "field 'mDistrictName'", TextView::class.java
        )
        target.mAssemblyConstituency = Utils.findRequiredViewAsType(
            source, R.id.tv_assembly_constituency,
            "field 'mAssemblyConstituency'", TextView::class.java
        )
        target.mParliamentaryConstituency = Utils.findRequiredViewAsType(
            source,
            R.id.tv_parliamentary_constituency,
            "field 'mParliamentaryConstituency'",
            TextView::class.java
        )
        target.mVoterName = Utils.findRequiredViewAsType(
            source, R.id.tv_name, "field 'mVoterName'",
            TextView::class.java
        )
        target.mGender = Utils.findRequiredViewAsType(
            source, R.id.tv_gender,
            "field 'mGender'", TextView::class.java
        )
        target.mEpicNo = Utils.findRequiredViewAsType(
            source, R.id.tv_epic_no,
            "field 'mEpicNo'", TextView::class.java
        )
        target.mFatherHusbandname = Utils.findRequiredViewAsType(
            source,
            R.id.tv_father_husband_name,
            "field 'mFatherHusbandname'",
            TextView::class.java
        )
        target.mSerialNo = Utils.findRequiredViewAsType(
            source, R.id.tv_serial_no,
            "field 'mSerialNo'", TextView::class.java
        )
        target.mPartNo = Utils.findRequiredViewAsType(
            source, R.id.tv_part_no,
            "field 'mPartNo'", TextView::class.java
        )
        target.mPartName = Utils.findRequiredViewAsType(
            source, R.id.tv_part_name,
            "field 'mPartName'", TextView::class.java
        )
        target.mPollingStation = Utils.findRequiredViewAsType(
            source,
            R.id.tv_polling_station,
            "field 'mPollingStation'",
            TextView::class.java
        )
        target.mPollingDate = Utils.findRequiredViewAsType(
            source, R.id.tv_polling_date,
            "field 'mPollingDate'", TextView::class.java
        )
        target.mLastUpdatedOn = Utils.findRequiredViewAsType(
            source, R.id.tv_last_updated_on,
            "field 'mLastUpdatedOn'", TextView::class.java
        )
        target.mDOB = Utils.findRequiredViewAsType(
            source, R.id.tv_dob, "field 'mDOB'",
            TextView::class.java
        )
        target.tvLocateOnMap = Utils.findRequiredViewAsType(
            source, R.id.tvLocateOnMap,
            "field 'tvLocateOnMap'", TextView::class.java
        )
        // Looked up as a CardView, so the layout's view with this id must be one, or the type
        // check fails at bind time.
        target.cardViewLocateOnMap = Utils.findRequiredViewAsType(
            source, R.id.cardViewLocateOnMap,
            "field 'cardViewLocateOnMap'", CardView::class.java
        )
        target.mineDocuments = Utils.findRequiredViewAsType(
            source, R.id.mineDocuments,
            "field 'mineDocuments'", ImageView::class.java
        )
        target.mCaptureLayout = Utils.findRequiredViewAsType(
            source,
            R.id.llCaptureLayout,
            "field 'mCaptureLayout'",
            LinearLayout::class.java
        )
        target.mCaptureLayout2 = Utils.findRequiredViewAsType(
            source,
            R.id.llCaptureLayout2,
            "field 'mCaptureLayout2'",
            LinearLayout::class.java
        )
        target.ivVerified = Utils.findRequiredViewAsType(
            source, R.id.ivVerified,
            "field 'ivVerified'", ImageView::class.java
        )
    }
}
