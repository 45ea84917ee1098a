/*
 * Binding for IncludeLayoutScreen0 that looks up the spinnerState AppCompatSpinner by id inside
 * the given view. It uses ButterKnife's required-view lookup, which throws if no such view exists
 * or if the view found is not an AppCompatSpinner.
 */
package com.dravevik.citizen.features.voter

import android.view.View
import androidx.appcompat.widget.AppCompatSpinner
import butterknife.Unbinder
import butterknife.internal.Utils
import com.dravevik.citizen.R

class `VoterPortalNewRegistrationActivity$IncludeLayoutScreen0_ViewBinding`(
  screen: VoterPortalNewRegistrationActivity.IncludeLayoutScreen0,
  view: View
) : Unbinder {
  init {
    val spinner: AppCompatSpinner
    spinner = Utils.findRequiredViewAsType(
        view,
        R.id.spinnerState,
        "field 'spinnerState'",
        AppCompatSpinner::class.java
    )
    throw NullPointerException()
  }

  override fun unbind() {
    throw IllegalStateException("Bindings already cleared.")
  }
}
