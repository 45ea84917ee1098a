/*
 * Binds five EditText fields of a TransferShiftingActivity.IncludeLayoutScreen01 holder to views
 * found under one root, and lets the binding release its holder reference through ButterKnife's
 * Unbinder. The constructor runs every lookup, so the holder is filled as soon as the binding
 * exists.
 */
package com.dravevik.citizen.features.voter

import android.view.View
import android.widget.EditText
import butterknife.Unbinder
import butterknife.internal.Utils
import com.dravevik.citizen.R

class `TransferShiftingActivity$IncludeLayoutScreen01_ViewBinding`(
    target: TransferShiftingActivity.IncludeLayoutScreen01,
    view: View
) : Unbinder {
    private var target: TransferShiftingActivity.IncludeLayoutScreen01? = null

    init {
        this.target = target
        // Lookups run in order and stop at the first failure: if edtTownVillagePrev were missing,
        // the first two fields would already be set and the constructor would throw before
        // reaching the last three.
        target.edtHouseNoPrev = Utils.findRequiredViewAsType(
            view,
            R.id.edtHouseNoPrev,
            "field 'edtHouseNoPrev'",
            EditText::class.java
        )
        target.edtStreetAreaLocalityPrev = Utils.findRequiredViewAsType(
            view,
            R.id.edtStreetAreaLocalityPrev,
            "field 'edtStreetAreaLocalityPrev'",
            EditText::class.java
        )
        target.edtTownVillagePrev = Utils.findRequiredViewAsType(
            view,
            R.id.edtTownVillagePrev,
            "field 'edtTownVillagePrev'",
            EditText::class.java
        )
        target.edtPostOfficePrev = Utils.findRequiredViewAsType(
            view,
            R.id.edtPostOfficePrev,
            "field 'edtPostOfficePrev'",
            EditText::class.java
        )
        target.edtPincodePrev = Utils.findRequiredViewAsType(
            view,
            R.id.edtPincodePrev,
            "field 'edtPincodePrev'",
            EditText::class.java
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
