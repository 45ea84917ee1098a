/*
 * Binds seven views of a TransferShiftingActivity.IncludeLayoutScreen04 holder under one root
 * view: three EditTexts and four RadioButtons. The constructor does all the lookups, each checking
 * id and class, and writes the results into the holder in order. unbind then only clears the
 * binding's holder reference, following ButterKnife's Unbinder contract.
 */
package com.dravevik.citizen.features.voter

import android.view.View
import android.widget.EditText
import android.widget.RadioButton
import butterknife.Unbinder
import butterknife.internal.Utils
import com.dravevik.citizen.R

class `TransferShiftingActivity$IncludeLayoutScreen04_ViewBinding`(
    target: TransferShiftingActivity.IncludeLayoutScreen04,
    view: View
) : Unbinder {
    private var target: TransferShiftingActivity.IncludeLayoutScreen04? = null

    init {
        this.target = target
        target.edtNameOfRelativeOfApplicant = Utils.findRequiredViewAsType(
            view,
            R.id.edtNameOfRelativeOfApplicant, "field 'edtNameOfRelativeOfApplicant'",
            EditText::class.java
        )
        target.edtNameOfRelativeOfApplicantInRegional = Utils.findRequiredViewAsType(
            view,
            R.id.edtNameOfRelativeOfApplicantInRegional,
            "field 'edtNameOfRelativeOfApplicantInRegional'", EditText::class.java
        )
        // Lookups stop at the first failure: if edtRelativeEpic were missing, the two name fields
        // above would be set and the four radio buttons below would not.
        target.edtRelativeEpic = Utils.findRequiredViewAsType(view,
            R.id.edtRelativeEpic,
            "field 'edtRelativeEpic'",
            EditText::class.java)
        // Four radio buttons are bound as separate fields; nothing in this binding enforces that
        // only one of them is checked.
        target.radioCitizeOther = Utils.findRequiredViewAsType(
            view,
            R.id.radioCitizeOther, "field 'radioCitizeOther'",
            RadioButton::class.java
        )
        target.radioCitizenMother = Utils.findRequiredViewAsType(
            view,
            R.id.radioCitizenMother, "field 'radioCitizenMother'",
            RadioButton::class.java
        )
        target.radioCitizenHusband = Utils.findRequiredViewAsType(
            view,
            R.id.radioCitizenHusband, "field 'radioCitizenHusband'",
            RadioButton::class.java
        )
        target.radioCitizenFather = Utils.findRequiredViewAsType(
            view,
            R.id.radioCitizenFather, "field 'radioCitizenFather'",
            RadioButton::class.java
        )
    }

    /**
     * Works once only: a second call throws. The holder's fields are lateinit, so they keep
     * their views; only the binding's own reference to the holder is dropped.
     */
    override fun unbind() {
        val target = target ?: throw IllegalStateException("Bindings already cleared.")
        this.target = null
    }
}
