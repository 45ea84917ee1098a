/*
 * Connects IncludeLayoutScreen06's three EditTexts and two TextViews to its fields from the given
 * view. unbind nulls all five and may run only once.
 */
package com.dravevik.citizen.features.voter

import android.view.View
import android.widget.EditText
import android.widget.TextView
import butterknife.Unbinder
import butterknife.internal.Utils
import com.dravevik.citizen.R

class `VoterPortalNewRegistrationActivity$IncludeLayoutScreen06_ViewBinding`(
  target: VoterPortalNewRegistrationActivity.IncludeLayoutScreen06,
  view: View
) : Unbinder {
  private var target: VoterPortalNewRegistrationActivity.IncludeLayoutScreen06?

  init {
    this.target = target
    target.edtResidingAtTheAddress = Utils.findRequiredViewAsType(
        view,
        R.id.edtResidingAtTheAddress, "field 'edtResidingAtTheAddress'", EditText::class.java
    )
    // edtDate is looked up as a TextView, not an EditText. The view with that id may therefore be
    // any TextView, and the target field must accept that type.
    target.edtDate =
        Utils.findRequiredViewAsType(view, R.id.edtDate, "field 'edtDate'", TextView::class.java)
    target.edtName =
        Utils.findRequiredViewAsType(view, R.id.edtName, "field 'edtName'", EditText::class.java)
    target.edtMyPlace =
        Utils.findRequiredViewAsType(view, R.id.edtMyPlace, "field 'edtMyPlace'", EditText::class.java)
    target.declarationText =
        Utils.findRequiredViewAsType(view, R.id.declarationText, "field 'declarationText'", TextView::class.java)
  }

  override fun unbind() {
    // A second unbind throws, because the first call already set target to null before clearing
    // the fields.
    val target = this.target ?: throw IllegalStateException("Bindings already cleared.")
    this.target = null
    target.edtResidingAtTheAddress = null
    target.edtDate = null
    target.edtName = null
    target.edtMyPlace = null
    target.declarationText = null
  }
}
