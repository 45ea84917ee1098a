/*
 * Binds five views of a TransferShiftingActivity.IncludeLayoutScreen06 holder. The constructor
 * looks up each id in the given view and writes the view into the matching holder field. It then
 * keeps the holder so that unbind can be called once. Utils.findRequiredViewAsType throws if an id
 * is missing or the view has another type, so the layout must contain all five views.
 */
package com.dravevik.citizen.features.voter

import android.view.View
import android.widget.EditText
import android.widget.TextView

import butterknife.Unbinder
import butterknife.internal.Utils

import com.dravevik.citizen.R

class `TransferShiftingActivity$IncludeLayoutScreen06_ViewBinding`(target: TransferShiftingActivity.IncludeLayoutScreen06, view: View) :
    Unbinder {
    private var target: TransferShiftingActivity.IncludeLayoutScreen06? = null

    init {
        this.target = target
        target.edtResidingAtTheAddress =
            Utils.findRequiredViewAsType<EditText>(view, R.id.edtResidingAtTheAddress, "field 'edtResidingAtTheAddress'",
                EditText::class.java)
        // edtDate is looked up as a TextView, not an EditText, so the holder's edtDate field must
        // accept a TextView.
        target.edtDate = Utils.findRequiredViewAsType<TextView>(view, R.id.edtDate, "field 'edtDate'", TextView::class.java)
        target.edtName = Utils.findRequiredViewAsType<EditText>(view, R.id.edtName, "field 'edtName'", EditText::class.java)
        target.edtMyPlace =
            Utils.findRequiredViewAsType<EditText>(view, R.id.edtMyPlace, "field 'edtMyPlace'", EditText::class.java)
        target.declarationText = Utils.findRequiredViewAsType<TextView>(view, R.id.declarationText, "field 'declarationText'", TextView::class.java)
    }

    override fun unbind() {
        // Unbinding is single-use: a second call throws. The holder's fields are lateinit and keep
        // their views.
        if (this.target == null) throw IllegalStateException("Bindings already cleared.")

        this.target = null
    }
}
