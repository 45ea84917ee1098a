/*
 * Binds the screen 5 declaration views (name, place and date label) by id on construction and
 * nulls them on unbind; a second unbind throws.
 */
package com.dravevik.citizen.features.voter

import android.view.View
import android.widget.EditText
import android.widget.TextView

import butterknife.Unbinder
import butterknife.internal.Utils

import com.dravevik.citizen.R
import com.dravevik.citizen.features.voter.VoterPortalFormEightNew.IncludeLayoutScreen5

class `VoterPortalFormEightNew$IncludeLayoutScreen5_ViewBinding`(
    target: IncludeLayoutScreen5,
    source: View
) : Unbinder {
    private var target: IncludeLayoutScreen5? = target
    override fun unbind() {
        val target = this.target ?: throw java.lang.IllegalStateException(
            "Bindings already cleared."
        )
        this.target = null
        target.edtDate = null
        target.edtName = null
        target.edtMyPlace = null
    }

    init {
        // Looked up as a TextView although named like an edit field; onCreate sets its text to the
        // date label.
        target.edtDate = Utils.findRequiredViewAsType(
            source, R.id.edtDate, "field 'edtDate'",
            TextView::class.java
        )
        target.edtName = Utils.findRequiredViewAsType(
            source, R.id.edtName, "field 'edtName'",
            EditText::class.java
        )
        target.edtMyPlace = Utils.findRequiredViewAsType(
            source,
            R.id.edtMyPlace,
            "field 'edtMyPlace'",
            EditText::class.java
        )
    }
}
