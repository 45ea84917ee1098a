/*
 * Binds the spinnerState spinner of an IncludeLayoutScreen0 holder from the given view and clears
 * it again when unbind is called.
 */
package com.dravevik.citizen.features.voter

import android.view.View

import androidx.appcompat.widget.AppCompatSpinner

import butterknife.Unbinder
import butterknife.internal.Utils

import com.dravevik.citizen.R

class `TransferShiftingActivity$IncludeLayoutScreen0_ViewBinding`(target: TransferShiftingActivity.IncludeLayoutScreen0, view: View) :
    Unbinder {
    private var target: TransferShiftingActivity.IncludeLayoutScreen0? = null

    init {
        this.target = target
        target.spinnerState = Utils.findRequiredViewAsType<AppCompatSpinner>(
            view,
            R.id.spinnerState,
            "field 'spinnerState'",
            AppCompatSpinner::class.java
        )
    }

    override fun unbind() {
        // A second unbind throws, since target is already null after the first.
        if (this.target == null) throw IllegalStateException("Bindings already cleared.")

        // The holder's field is nulled here, so code that reads spinnerState after unbind must
        // handle null.
        this.target!!.spinnerState = null

        this.target = null
    }
}
