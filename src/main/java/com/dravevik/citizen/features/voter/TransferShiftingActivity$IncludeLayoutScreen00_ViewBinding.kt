/*
 * Wires 21 views into a TransferShiftingActivity.IncludeLayoutScreen00 holder, found by resource
 * id under one root view, following ButterKnife's Unbinder contract. All the work happens in the
 * constructor. The init block runs one typed lookup per holder field, top to bottom, and writes
 * each result straight into the holder. The views are sixteen TextViews, a CardView, two
 * ImageViews and two LinearLayouts. The binding keeps only a nullable reference to the holder,
 * which unbind clears once.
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

/**
 * There is no separate bind call: creating this object is what fills the holder, and any lookup
 * failure surfaces as an exception thrown from the constructor.
 */
class `TransferShiftingActivity$IncludeLayoutScreen00_ViewBinding`(
    target: TransferShiftingActivity.IncludeLayoutScreen00,
    view: View
) :
    Unbinder {
    /**
     * Nullable so unbind can mark the binding as spent; it is non-null from construction until the
     * first unbind.
     */
    private var target: TransferShiftingActivity.IncludeLayoutScreen00? = null

    init {
        // Stored first so unbind has something to check and clear; the lookups below write through
        // the constructor parameter, not through this field.
        this.target = target
        // Each lookup searches only the subtree under view. ButterKnife throws
        // IllegalStateException if the id is absent or the view found is not of the given class.
        // The quoted text is only the field label used in that message.
        target.mStateName = Utils.findRequiredViewAsType(
            view,
            R.id.tv_state, "field 'mStateName'", TextView::class.java
        )
        target.mDistrictName = Utils.findRequiredViewAsType(
            view,
            R.id.tv_district, "field 'mDistrictName'", TextView::class.java
        )
        target.mAssemblyConstituency = Utils.findRequiredViewAsType(
            view,
            R.id.tv_assembly_constituency, "field 'mAssemblyConstituency'",
            TextView::class.java
        )
        target.mParliamentaryConstituency = Utils.findRequiredViewAsType(
            view,
            R.id.tv_parliamentary_constituency,
            "field 'mParliamentaryConstituency'", TextView::class.java
        )
        target.mVoterName = Utils.findRequiredViewAsType(
            view,
            R.id.tv_name, "field 'mVoterName'", TextView::class.java
        )
        target.mGender = Utils.findRequiredViewAsType(
            view,
            R.id.tv_gender, "field 'mGender'", TextView::class.java
        )
        target.mEpicNo = Utils.findRequiredViewAsType(
            view,
            R.id.tv_epic_no, "field 'mEpicNo'", TextView::class.java
        )
        target.mFatherHusbandname = Utils.findRequiredViewAsType(
            view,
            R.id.tv_father_husband_name, "field 'mFatherHusbandname'",
            TextView::class.java
        )
        target.mSerialNo =
            Utils.findRequiredViewAsType(view,
                R.id.tv_serial_no,
                "field 'mSerialNo'",
                TextView::class.java)
        target.mPartNo =
            Utils.findRequiredViewAsType(view,
                R.id.tv_part_no,
                "field 'mPartNo'",
                TextView::class.java)
        target.mPartName =
            Utils.findRequiredViewAsType(view,
                R.id.tv_part_name,
                "field 'mPartName'",
                TextView::class.java)
        target.mPollingStation = Utils.findRequiredViewAsType(
            view,
            R.id.tv_polling_station, "field 'mPollingStation'", TextView::class.java
        )
        target.mPollingDate = Utils.findRequiredViewAsType(
            view,
            R.id.tv_polling_date, "field 'mPollingDate'", TextView::class.java
        )
        target.mLastUpdatedOn = Utils.findRequiredViewAsType(
            view,
            R.id.tv_last_updated_on, "field 'mLastUpdatedOn'", TextView::class.java
        )
        // Lookups stop at the first failure: if tv_dob were missing, the fourteen fields above
        // would already be set on the holder while this one and the six below stay unassigned.
        target.mDOB =
            Utils.findRequiredViewAsType(view, R.id.tv_dob, "field 'mDOB'", TextView::class.java)
        target.tvLocateOnMap = Utils.findRequiredViewAsType(
            view,
            R.id.tvLocateOnMap,
            "field 'tvLocateOnMap'",
            TextView::class.java
        )
        // The widget at this id must be an androidx CardView or a subclass, or the type check
        // throws.
        target.cardViewLocateOnMap = Utils.findRequiredViewAsType(
            view,
            R.id.cardViewLocateOnMap,
            "field 'cardViewLocateOnMap'",
            CardView::class.java
        )
        target.mineDocuments = Utils.findRequiredViewAsType(
            view,
            R.id.mineDocuments, "field 'mineDocuments'", ImageView::class.java
        )
        // Both capture layouts share a type, so if their ids were swapped in the layout the type
        // check would still pass and the two fields would silently trade views.
        target.mCaptureLayout = Utils.findRequiredViewAsType(
            view,
            R.id.llCaptureLayout, "field 'mCaptureLayout'", LinearLayout::class.java
        )
        target.mCaptureLayout2 = Utils.findRequiredViewAsType(
            view,
            R.id.llCaptureLayout2, "field 'mCaptureLayout2'",
            LinearLayout::class.java
        )
        target.ivVerified =
            Utils.findRequiredViewAsType(view,
                R.id.ivVerified,
                "field 'ivVerified'",
                ImageView::class.java)
    }

    /**
     * Works once only: a second call throws. The holder's fields are lateinit, so they keep
     * their views; only the binding's own reference to the holder is dropped.
     */
    override fun unbind() {
        // A null field can only come from an earlier unbind, since init sets it before any lookup
        // runs.
        val target = target ?: throw IllegalStateException("Bindings already cleared.")
        this.target = null
    }
}
