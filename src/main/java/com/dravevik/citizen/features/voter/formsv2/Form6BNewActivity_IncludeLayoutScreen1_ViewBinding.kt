/*
 * Connects the fields of Form6BNewActivity.IncludeLayoutScreen1 to the views of screen 1 and later
 * releases them. ButterKnife.bind(target, view) finds this class by the target's class name plus
 * "_ViewBinding" and calls its (target, View) constructor, which looks up every annotated id
 * inside the given view. unbind clears the same fields and may be called only once.
 */
package com.dravevik.citizen.features.voter.formsv2

import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.cardview.widget.CardView
import butterknife.Unbinder
import butterknife.internal.Utils
import com.dravevik.citizen.R
import com.dravevik.citizen.features.voter.formsv2.Form6BNewActivity.IncludeLayoutScreen1

/**
 * Implements Unbinder, so the object returned by ButterKnife.bind can undo the binding.
 */
class `Form6BNewActivity$IncludeLayoutScreen1_ViewBinding` : Unbinder {
    /**
     * Non-null from construction until unbind runs; it also guards against unbinding twice.
     */
    private var target: IncludeLayoutScreen1? = null

    /**
     * Every lookup is required. If an id is missing from source, or its view has another type,
     * Utils.findRequiredViewAsType throws, and the quoted field name appears in the message.
     * Lookups search only inside source, the screen 1 layout, not the whole activity.
     */
    constructor(target: IncludeLayoutScreen1, source: View) {
        this.target = target

        // lin_district is the row that populateFormFields hides when the district name is empty.
        target.lin_district = Utils.findRequiredViewAsType(
            source, R.id.lin_district, "field 'lin_district'",
            LinearLayout::class.java
        )
        target.mStateName =
            Utils.findRequiredViewAsType(source, R.id.tv_state, "field 'mStateName'", TextView::class.java)
        target.mDistrictName = Utils.findRequiredViewAsType(
            source, R.id.tv_district, "field 'mDistrictName'",
            TextView::class.java
        )
        target.mAssemblyConstituency = Utils.findRequiredViewAsType(
            source, R.id.tv_assembly_constituency,
            "field 'mAssemblyConstituency'", TextView::class.java
        )
        target.mParliamentaryConstituency = Utils.findRequiredViewAsType(
            source, R.id.tv_parliamentary_constituency,
            "field 'mParliamentaryConstituency'", TextView::class.java
        )
        target.mVoterName =
            Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'mVoterName'", TextView::class.java)
        target.mGender =
            Utils.findRequiredViewAsType(source, R.id.tv_gender, "field 'mGender'", TextView::class.java)
        target.mEpicNo =
            Utils.findRequiredViewAsType(source, R.id.tv_epic_no, "field 'mEpicNo'", TextView::class.java)
        target.mFatherHusbandname = Utils.findRequiredViewAsType(
            source, R.id.tv_father_husband_name,
            "field 'mFatherHusbandname'", TextView::class.java
        )
        target.mSerialNo =
            Utils.findRequiredViewAsType(source, R.id.tv_serial_no, "field 'mSerialNo'", TextView::class.java)
        target.mPartNo =
            Utils.findRequiredViewAsType(source, R.id.tv_part_no, "field 'mPartNo'", TextView::class.java)
        target.mPartName =
            Utils.findRequiredViewAsType(source, R.id.tv_part_name, "field 'mPartName'", TextView::class.java)
        target.mPollingStation = Utils.findRequiredViewAsType(
            source, R.id.tv_polling_station, "field 'mPollingStation'",
            TextView::class.java
        )
        target.mPollingDate = Utils.findRequiredViewAsType(
            source, R.id.tv_polling_date, "field 'mPollingDate'",
            TextView::class.java
        )
        target.mLastUpdatedOn = Utils.findRequiredViewAsType(
            source, R.id.tv_last_updated_on, "field 'mLastUpdatedOn'",
            TextView::class.java
        )
        target.mDOB =
            Utils.findRequiredViewAsType(source, R.id.tv_dob, "field 'mDOB'", TextView::class.java)
        target.tvLocateOnMap = Utils.findRequiredViewAsType(
            source, R.id.tvLocateOnMap, "field 'tvLocateOnMap'",
            TextView::class.java
        )
        target.cardViewLocateOnMap = Utils.findRequiredViewAsType(
            source, R.id.cardViewLocateOnMap,
            "field 'cardViewLocateOnMap'", CardView::class.java
        )
        // mineDocuments, tvLocateOnMap and cardViewLocateOnMap are the views that
        // populateFormFields hides on every fill.
        target.mineDocuments = Utils.findRequiredViewAsType(
            source, R.id.mineDocuments, "field 'mineDocuments'",
            ImageView::class.java
        )
        target.mCaptureLayout = Utils.findRequiredViewAsType(
            source, R.id.llCaptureLayout, "field 'mCaptureLayout'",
            LinearLayout::class.java
        )
        target.mCaptureLayout2 = Utils.findRequiredViewAsType(
            source, R.id.llCaptureLayout2, "field 'mCaptureLayout2'",
            LinearLayout::class.java
        )
        target.ivVerified = Utils.findRequiredViewAsType(
            source, R.id.ivVerified, "field 'ivVerified'",
            ImageView::class.java
        )
    }

    /**
     * Nulls every field set in the constructor; afterwards the helper's views read as null, and
     * any !! access to them throws.
     */
    override fun unbind() {
        // A second call finds target already null and throws IllegalStateException.
        val target = this.target ?: throw IllegalStateException("Bindings already cleared.")
        this.target = null

        target.lin_district = null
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
}
