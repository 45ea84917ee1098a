/*
 * Assigns IncludeLayoutScreen00's two RadioButtons from views found by id inside the given view,
 * then releases them in unbind. Build the binding only after that view is inflated, and call
 * unbind once.
 */
package com.dravevik.citizen.features.voter

import android.view.View
import android.widget.RadioButton
import butterknife.Unbinder
import butterknife.internal.Utils
import com.dravevik.citizen.R

// ButterKnife finds this class by the binary name of the bound inner class.
class `VoterPortalNewRegistrationActivity$IncludeLayoutScreen00_ViewBinding`(
  target: VoterPortalNewRegistrationActivity.IncludeLayoutScreen00, view: View) : Unbinder {
  /**
   * Non-null from construction until unbind; a null here means the binding is already cleared.
   */
  private var target: VoterPortalNewRegistrationActivity.IncludeLayoutScreen00?

  init {
    this.target = target
    // Throws IllegalStateException if the id is missing from view or the view found is not a
    // RadioButton.
    target.radioAlreadyUser = Utils.findRequiredViewAsType(view, R.id.radioAlreadyUser,
        "field 'radioAlreadyUser'", RadioButton::class.java)
    target.radioApplyFirstTime = Utils.findRequiredViewAsType(view, R.id.radioApplyFirstTime,
        "field 'radioApplyFirstTime'", RadioButton::class.java)
  }

  override fun unbind() {
    val target = this.target ?: throw IllegalStateException("Bindings already cleared.")
    this.target = null
    target.radioAlreadyUser = null
    target.radioApplyFirstTime = null
  }
}
