/*
 * Binds fourteen views of a TransferShiftingActivity.IncludeLayoutScreen03 holder to widgets under
 * one root view, all in the constructor. The views are a LinearLayout, a TextView, an ImageView,
 * four EditTexts, three RadioButtons and four CheckBoxes. Each lookup checks both that the id
 * exists and that the widget has the expected class, throwing otherwise. Earlier fields stay
 * assigned when a later lookup fails. Through ButterKnife's Unbinder the binding drops its
 * reference to the holder once.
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

class `TransferShiftingActivity$IncludeLayoutScreen03_ViewBinding`(
    target: TransferShiftingActivity.IncludeLayoutScreen03,
    view: View
) : Unbinder {
    private var target: TransferShiftingActivity.IncludeLayoutScreen03? = null

    init {
        this.target = target
        target.photographProofView = Utils.findRequiredViewAsType(
            view,
            R.id.photographProofView, "field 'photographProofView'",
            LinearLayout::class.java
        )
        target.tvPhotographFilePath = Utils.findRequiredViewAsType(
            view,
            R.id.tvPhotographFilePath, "field 'tvPhotographFilePath'",
            TextView::class.java
        )
        target.imageProfilePhotograph = Utils.findRequiredViewAsType(
            view,
            R.id.imageProfilePhotograph, "field 'imageProfilePhotograph'",
            ImageView::class.java
        )
        // The four EditTexts that follow share one type, so the type check cannot tell them apart;
        // a mixed-up id in the layout would bind the wrong field without any error.
        target.edtEmailId = Utils.findRequiredViewAsType(view,
            R.id.edtEmailId,
            "field 'edtEmailId'",
            EditText::class.java)
        target.edtMobileNumber = Utils.findRequiredViewAsType(
            view,
            R.id.edtMobileNumber, "field 'edtMobileNumber'",
            EditText::class.java
        )
        target.edtNameOfApplicant = Utils.findRequiredViewAsType(
            view,
            R.id.edtNameOfApplicant, "field 'edtNameOfApplicant'",
            EditText::class.java
        )
        target.edtNameOfApplicantInRegional = Utils.findRequiredViewAsType(
            view,
            R.id.edtNameOfApplicantInRegional,
            "field 'edtNameOfApplicantInRegional'", EditText::class.java
        )
        // The three radio buttons are separate fields with no grouping here; any one-of-three rule
        // depends on the layout or on code that reads them.
        target.radioButtonMale = Utils.findRequiredViewAsType(
            view,
            R.id.radioButtonMale, "field 'radioButtonMale'",
            RadioButton::class.java
        )
        target.radioButtonFemale = Utils.findRequiredViewAsType(
            view,
            R.id.radioButtonFemale, "field 'radioButtonFemale'",
            RadioButton::class.java
        )
        target.radioButtonOther = Utils.findRequiredViewAsType(
            view,
            R.id.radioButtonOther, "field 'radioButtonOther'",
            RadioButton::class.java
        )
        // These four are bound as CheckBox, so the layout must declare CheckBox or a subclass at
        // each id. A RadioButton there fails the type check, since it is not a CheckBox. Each box
        // toggles on its own.
        target.radioCitizenDeaf = Utils.findRequiredViewAsType(
            view,
            R.id.radioCitizenDeaf, "field 'radioCitizenDeaf'",
            CheckBox::class.java
        )
        // The two literals join into the same label form used elsewhere; the label only affects
        // the error message text.
        target.radioCitizenVisOther = Utils.findRequiredViewAsType(
            view,
            R.id.radioCitizenVisOther, "field " + "'radioCitizenVisOther'",
            CheckBox::class.java
        )
        target.radioCitizenVis = Utils.findRequiredViewAsType(
            view,
            R.id.radioCitizenVis, "field 'radioCitizenVis'",
            CheckBox::class.java
        )
        target.radioCitizenLoco = Utils.findRequiredViewAsType(
            view,
            R.id.radioCitizenLoco, "field 'radioCitizenLoco'",
            CheckBox::class.java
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
