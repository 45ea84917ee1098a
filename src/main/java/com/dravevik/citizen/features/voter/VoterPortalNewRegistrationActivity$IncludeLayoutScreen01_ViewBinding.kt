/*
 * Binds IncludeLayoutScreen01's three RadioButtons from the given view in the constructor and
 * releases them in unbind. Construct it after the view is inflated, and call unbind at most once.
 */
package com.dravevik.citizen.features.voter

import android.view.View
import android.widget.RadioButton
import butterknife.Unbinder
import butterknife.internal.Utils
import com.dravevik.citizen.R

class `VoterPortalNewRegistrationActivity$IncludeLayoutScreen01_ViewBinding`(
  target: VoterPortalNewRegistrationActivity.IncludeLayoutScreen01,
  view: View
) : Unbinder {
  private var target: VoterPortalNewRegistrationActivity.IncludeLayoutScreen01?

  init {
    this.target = target
    // Fails with an IllegalStateException naming radioCitizenResidence if this id is absent from
    // the view, or if the view found there is not a RadioButton.
    target.radioCitizenResidence = Utils.findRequiredViewAsType(
        view,
        R.id.radioCitizenResidence,
        "field 'radioCitizenResidence'", RadioButton::class.java
    )
    target.radioNotAnIndian = Utils.findRequiredViewAsType(
        view,
        R.id.radioNotAnIndian,
        "field 'radioNotAnIndian'", RadioButton::class.java
    )
    target.radioCitizen = Utils.findRequiredViewAsType(
        view, R.id.radioCitizen, "field " +
        "'radioCitizen'", RadioButton::class.java
    )
  }

  override fun unbind() {
    val target = this.target ?: throw IllegalStateException("Bindings already cleared.")
    this.target = null
    target.radioCitizenResidence = null
    target.radioNotAnIndian = null
    target.radioCitizen = null
  }
}
