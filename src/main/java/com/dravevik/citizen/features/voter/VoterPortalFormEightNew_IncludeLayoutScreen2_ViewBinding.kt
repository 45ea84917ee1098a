/*
 * Binds the ten EditText fields of the screen 2 address holder by id on construction, and nulls
 * them all in unbind. Every lookup is required, so a layout without one of these ids fails when
 * ButterKnife.bind runs in onCreate, not at the first validate call.
 */
package com.dravevik.citizen.features.voter

import android.view.View
import android.widget.EditText

import butterknife.Unbinder
import butterknife.internal.Utils

import com.dravevik.citizen.R
import com.dravevik.citizen.features.voter.VoterPortalFormEightNew.IncludeLayoutScreen2

class `VoterPortalFormEightNew$IncludeLayoutScreen2_ViewBinding`(
    target: IncludeLayoutScreen2,
    source: View
) : Unbinder {
    /**
     * Set to null by unbind, so a second unbind throws instead of clearing twice.
     */
    private var target: IncludeLayoutScreen2? = target
    override fun unbind() {
        val target = this.target ?: throw java.lang.IllegalStateException(
            "Bindings already cleared."
        )
        this.target = null
        target.edtHouseNo = null
        target.edtHouseNoInRegional = null
        target.edtStreetAreaLocality = null
        target.edtStreetAreaLocalityInRegional = null
        target.edtTownVillage = null
        target.edtTownVillageInRegional = null
        target.edtPostOffice = null
        target.edtPostOfficeInRegional = null
        target.edtPincode = null
        target.edtMobileNumber = null
    }

    /**
     * The regional boxes are bound as EditText, like their source fields, so the transliteration
     * code and validate read both the same way.
     */
    init {
        target.edtHouseNo = Utils.findRequiredViewAsType(
            source, R.id.edtHouseNo,
            "field 'edtHouseNo'", EditText::class.java
        )
        target.edtHouseNoInRegional = Utils.findRequiredViewAsType(
            source,
            R.id.edtHouseNoInRegional,
            "field 'edtHouseNoInRegional'",
            EditText::class.java
        )
        target.edtStreetAreaLocality = Utils.findRequiredViewAsType(
            source,
            R.id.edtStreetAreaLocality,
            "field 'edtStreetAreaLocality'",
            EditText::class.java
        )
        target.edtStreetAreaLocalityInRegional =
            Utils.findRequiredViewAsType(
                source,
                R.id.edtStreetAreaLocalityInRegional,
                "field 'edtStreetAreaLocalityInRegional'",
                EditText::class.java
            )
        target.edtTownVillage = Utils.findRequiredViewAsType(
            source, R.id.edtTownVillage,
            "field 'edtTownVillage'", EditText::class.java
        )
        target.edtTownVillageInRegional = Utils.findRequiredViewAsType(
            source,
            R.id.edtTownVillageInRegional,
            "field 'edtTownVillageInRegional'",
            EditText::class.java
        )
        target.edtPostOffice = Utils.findRequiredViewAsType(
            source, R.id.edtPostOffice,
            "field 'edtPostOffice'", EditText::class.java
        )
        target.edtPostOfficeInRegional = Utils.findRequiredViewAsType(
            source,
            R.id.edtPostOfficeInRegional,
            "field 'edtPostOfficeInRegional'",
            EditText::class.java
        )
        target.edtPincode = Utils.findRequiredViewAsType(
            source, R.id.edtPincode,
            "field 'edtPincode'", EditText::class.java
        )
        // Bound like the other fields; onCreate fills it and disables it right after binding.
        target.edtMobileNumber = Utils.findRequiredViewAsType(
            source,
            R.id.edtMobileNumber,
            "field 'edtMobileNumber'",
            EditText::class.java
        )
    }
}
