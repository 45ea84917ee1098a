/*
 * Connects IncludeLayoutScreen04's three EditTexts and four RadioButtons to its fields when
 * constructed, searching only inside the given view. unbind nulls the same seven fields and throws
 * if called a second time.
 */
package com.dravevik.citizen.features.voter

import android.view.View
import android.widget.EditText
import android.widget.RadioButton
import butterknife.Unbinder
import butterknife.internal.Utils
import com.dravevik.citizen.R

class `VoterPortalNewRegistrationActivity$IncludeLayoutScreen04_ViewBinding`(
  target: VoterPortalNewRegistrationActivity.IncludeLayoutScreen04,
  view: View
) : Unbinder {
  private var target: VoterPortalNewRegistrationActivity.IncludeLayoutScreen04?

  init {
    this.target = target
    // Throws IllegalStateException if this id is absent from view or is not an EditText, so the
    // layout passed in must hold all seven ids with the expected types.
    target.edtNameOfRelativeOfApplicant = Utils.findRequiredViewAsType(view,
        R.id.edtNameOfRelativeOfApplicant, "field 'edtNameOfRelativeOfApplicant'",
        EditText::class.java)
    target.edtNameOfRelativeOfApplicantInRegional = Utils.findRequiredViewAsType(view,
        R.id.edtNameOfRelativeOfApplicantInRegional,
        "field 'edtNameOfRelativeOfApplicantInRegional'", EditText::class.java)
    target.edtRelativeEpic = Utils.findRequiredViewAsType(
        view,
        R.id.edtRelativeEpic,
        "field 'edtRelativeEpic'", EditText::class.java
    )
    // Four RadioButtons are stored separately. This binding tracks no selection and enforces no
    // exclusion; it only keeps references.
    target.radioCitizeOther = Utils.findRequiredViewAsType(
        view,
        R.id.radioCitizeOther,
        "field 'radioCitizeOther'", RadioButton::class.java
    )
    target.radioCitizenMother = Utils.findRequiredViewAsType(view, R.id.radioCitizenMother,
        "field 'radioCitizenMother'", RadioButton::class.java)
    target.radioCitizenHusband = Utils.findRequiredViewAsType(view, R.id.radioCitizenHusband,
        "field 'radioCitizenHusband'", RadioButton::class.java)
    target.radioCitizenFather = Utils.findRequiredViewAsType(
        view,
        R.id.radioCitizenFather,
        "field 'radioCitizenFather'", RadioButton::class.java
    )
  }

  override fun unbind() {
    // The null check makes unbind single-use. The first call sets target to null before clearing
    // the fields, so a second call finds null and throws.
    val target = this.target ?: throw IllegalStateException("Bindings already cleared.")
    this.target = null
    target.edtNameOfRelativeOfApplicant = null
    target.edtNameOfRelativeOfApplicantInRegional = null
    target.edtRelativeEpic = null
    target.radioCitizeOther = null
    target.radioCitizenMother = null
    target.radioCitizenHusband = null
    target.radioCitizenFather = null
  }
}
