/*
 * Assigns IncludeLayoutScreen03's sixteen widget fields from views found by id inside the given
 * view: a LinearLayout, a TextView, an ImageView, six EditTexts, three RadioButtons and four
 * CheckBoxes. The constructor does every lookup in one pass. It throws at the first id that is
 * missing or holds another widget type, leaving the earlier fields already assigned on the target.
 * unbind clears the same sixteen fields in the same order and succeeds only once.
 */
package com.dravevik.citizen.features.voter

import android.view.View
import android.widget.CheckBox
import android.widget.EditText
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RadioButton
import android.widget.TextView
import butterknife.Unbinder
import butterknife.internal.Utils
import com.dravevik.citizen.R

class `VoterPortalNewRegistrationActivity$IncludeLayoutScreen03_ViewBinding`(
  target: VoterPortalNewRegistrationActivity.IncludeLayoutScreen03,
  view: View
) : Unbinder {
  private var target: VoterPortalNewRegistrationActivity.IncludeLayoutScreen03?

  init {
    this.target = target
    // The third argument names the field only for the exception message ButterKnife raises on
    // failure. It plays no part in finding the view, which is matched by id alone.
    target.photographProofView = Utils.findRequiredViewAsType(
        view,
        R.id.photographProofView,
        "field 'photographProofView'", LinearLayout::class.java
    )
    target.tvPhotographFilePath = Utils.findRequiredViewAsType(view, R.id.tvPhotographFilePath,
        "field 'tvPhotographFilePath'", TextView::class.java)
    target.imageProfilePhotograph =
        Utils.findRequiredViewAsType(view, R.id.imageProfilePhotograph, "field 'imageProfilePhotograph'", ImageView::class.java)
    target.edtEmailId =
        Utils.findRequiredViewAsType(view, R.id.edtEmailId, "field 'edtEmailId'", EditText::class.java)
    target.edtMobileNumber = Utils.findRequiredViewAsType(
        view,
        R.id.edtMobileNumber,
        "field 'edtMobileNumber'", EditText::class.java
    )
    target.edtNameOfApplicant =
        Utils.findRequiredViewAsType(view, R.id.edtNameOfApplicant, "field 'edtNameOfApplicant'", EditText::class.java)
    // The InRegional EditTexts have their own ids and are stored as separate fields. This binding
    // neither copies text between them nor links them to the plain-named ones.
    target.edtNameOfApplicantInRegional =
        Utils.findRequiredViewAsType(view, R.id.edtNameOfApplicantInRegional, "field " +
            "'edtNameOfApplicantInRegional'", EditText::class.java)
    target.edtSurnameOfApplicant = Utils.findRequiredViewAsType(
        view,
        R.id.edtSurnameOfApplicant,
        "field 'edtSurnameOfApplicant'", EditText::class.java
    )
    target.edtSurnameOfApplicantInRegional =
        Utils.findRequiredViewAsType(view, R.id.edtSurnameOfApplicantInRegional, "field " +
            "'edtSurnameOfApplicantInRegional'", EditText::class.java)
    // Three RadioButtons are stored one by one. Any rule that only one is checked comes from the
    // layout, because the binding holds references only.
    target.radioButtonMale =
        Utils.findRequiredViewAsType(view, R.id.radioButtonMale, "field 'radioButtonMale'", RadioButton::class.java)
    target.radioButtonFemale =
        Utils.findRequiredViewAsType(view, R.id.radioButtonFemale, "field 'radioButtonFemale'", RadioButton::class.java)
    target.radioButtonOther =
        Utils.findRequiredViewAsType(view, R.id.radioButtonOther, "field 'radioButtonOther'", RadioButton::class.java)
    // Looked up as CheckBox, so the target field must accept a CheckBox. These four are not
    // RadioButtons, and each can be checked on its own, independent of the others.
    target.radioCitizenDeaf = Utils.findRequiredViewAsType(
        view,
        R.id.radioCitizenDeaf,
        "field 'radioCitizenDeaf'", CheckBox::class.java
    )
    target.radioCitizenVisOther = Utils.findRequiredViewAsType(view, R.id.radioCitizenVisOther,
        "field 'radioCitizenVisOther'", CheckBox::class.java)
    target.radioCitizenVis =
        Utils.findRequiredViewAsType(view, R.id.radioCitizenVis, "field 'radioCitizenVis'", CheckBox::class.java)
    target.radioCitizenLoco = Utils.findRequiredViewAsType(
        view,
        R.id.radioCitizenLoco,
        "field 'radioCitizenLoco'", CheckBox::class.java
    )
  }

  override fun unbind() {
    // Nulling target before the fields makes a second call fail at this check rather than clear
    // fields that are already null.
    val target = this.target ?: throw IllegalStateException("Bindings already cleared.")
    this.target = null
    target.photographProofView = null
    target.tvPhotographFilePath = null
    target.imageProfilePhotograph = null
    target.edtEmailId = null
    target.edtMobileNumber = null
    target.edtNameOfApplicant = null
    target.edtNameOfApplicantInRegional = null
    target.edtSurnameOfApplicant = null
    target.edtSurnameOfApplicantInRegional = null
    target.radioButtonMale = null
    target.radioButtonFemale = null
    target.radioButtonOther = null
    target.radioCitizenDeaf = null
    target.radioCitizenVisOther = null
    target.radioCitizenVis = null
    target.radioCitizenLoco = null
  }
}
