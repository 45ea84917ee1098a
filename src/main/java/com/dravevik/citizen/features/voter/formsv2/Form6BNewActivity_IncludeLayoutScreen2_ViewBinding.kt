/*
 * Connects the fields of Form6BNewActivity.IncludeLayoutScreen2 to the editable views of screen 2
 * and later releases them. ButterKnife.bind(includedScreen2, screenLayout2) finds this class by
 * name and runs its (target, View) constructor, so all these fields are set before onCreate
 * attaches listeners to them. docImageData and docProofPathView have no binding annotation and are
 * not touched here.
 */
package com.dravevik.citizen.features.voter.formsv2

import android.view.View
import android.widget.CheckBox
import android.widget.EditText
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.appcompat.widget.AppCompatSpinner
import butterknife.Unbinder
import butterknife.internal.Utils
import com.dravevik.citizen.R
import com.dravevik.citizen.features.voter.formsv2.Form6BNewActivity.IncludeLayoutScreen2

/**
 * The Unbinder that ButterKnife.bind returns for screen 2; unbind undoes the assignments made in
 * the constructor.
 */
class `Form6BNewActivity$IncludeLayoutScreen2_ViewBinding` : Unbinder {
    /**
     * Set until unbind runs; null afterwards marks the binding as released.
     */
    private var target: IncludeLayoutScreen2? = null

    /**
     * Every lookup is required and type-checked inside source only: a missing id, or a view of
     * another type, makes findRequiredViewAsType throw with the quoted field name. Some fields
     * take layout ids under other names; for example, R.id.edtName fills edtNameOfApplicant, the
     * field the activity's focus handler reads.
     */
    constructor(target: IncludeLayoutScreen2, source: View) {
        this.target = target

        target.edtNameOfApplicant = Utils.findRequiredViewAsType(
            source, R.id.edtName, "field 'edtNameOfApplicant'",
            EditText::class.java
        )
        target.edtNameOfApplicantRegional = Utils.findRequiredViewAsType(
            source,
            R.id.edtNameRegional,
            "field 'edtNameOfApplicantRegional'",
            EditText::class.java
        )
        target.edtAc = Utils.findRequiredViewAsType(source, R.id.edtAc, "field 'edtAc'", EditText::class.java)
        target.edtEpicNo =
            Utils.findRequiredViewAsType(source, R.id.edtEpicNo, "field 'edtEpicNo'", EditText::class.java)
        target.edtAadhaar =
            Utils.findRequiredViewAsType(source, R.id.edtAadhaar, "field 'edtAadhaar'", EditText::class.java)
        target.checkAadhaar =
            Utils.findRequiredViewAsType(source, R.id.checkAadhaar, "field 'checkAadhaar'", CheckBox::class.java)
        target.edtMyPlace =
            Utils.findRequiredViewAsType(source, R.id.edtMyPlace, "field 'edtMyPlace'", EditText::class.java)
        target.edtDate =
            Utils.findRequiredViewAsType(source, R.id.edtDate, "field 'edtDate'", TextView::class.java)
        target.edtEmailId =
            Utils.findRequiredViewAsType(source, R.id.edtEmailId, "field 'edtEmailId'", EditText::class.java)
        target.edtMobileNumber =
            Utils.findRequiredViewAsType(source, R.id.edtMobileNumber, "field 'edtMobileNumber'", EditText::class.java)
        target.docAttachVisibility = Utils.findRequiredViewAsType(
            source, R.id.docAttachVisibility,
            "field 'docAttachVisibility'", LinearLayout::class.java
        )
        target.tvNoDocumentLabel = Utils.findRequiredViewAsType(
            source, R.id.tvNoDocumentLabel,
            "field 'tvNoDocumentLabel'", TextView::class.java
        )
        target.tvAttachDocumentLabel = Utils.findRequiredViewAsType(
            source, R.id.tvAttachDocumentLabel,
            "field 'tvAttachDocumentLabel'", TextView::class.java
        )
        // spinner6BDocument must be an AppCompatSpinner in the layout; popupDocument fills it, and
        // validateInputs and submitForm read its position.
        target.spinner6BDocument = Utils.findRequiredViewAsType(
            source, R.id.spinner6BDocument,
            "field 'spinner6BDocument'", AppCompatSpinner::class.java
        )
        target.tvDocProofFilePath = Utils.findRequiredViewAsType(
            source, R.id.tvDocProofFilePath,
            "field 'tvDocProofFilePath'", TextView::class.java
        )
        target.docView =
            Utils.findRequiredViewAsType(source, R.id.docView, "field 'docView'", LinearLayout::class.java)
        target.imageDocPhotograph = Utils.findRequiredViewAsType(
            source, R.id.imageDocPhotograph,
            "field 'imageDocPhotograph'", ImageView::class.java
        )
        target.docImageVisibility = Utils.findRequiredViewAsType(
            source, R.id.docImageVisibility,
            "field 'docImageVisibility'", LinearLayout::class.java
        )
        target.tvPreviewDoc =
            Utils.findRequiredViewAsType(source, R.id.tv_preview_doc, "field 'tvPreviewDoc'", TextView::class.java)
        target.btnAadhaarVerify = Utils.findRequiredViewAsType(
            source, R.id.btnAadhaarVerify,
            "field 'btnAadhaarVerify'", TextView::class.java
        )
        target.btnMobileVerify = Utils.findRequiredViewAsType(
            source, R.id.btnMobileVerify,
            "field 'btnMobileVerify'", TextView::class.java
        )
        target.checkAadhaarConsent = Utils.findRequiredViewAsType(
            source, R.id.checkAadhaarConsent,
            "field 'checkAadhaarConsent'", TextView::class.java
        )
    }

    /**
     * Clears each field the constructor set; after this, any !! access in validateInputs or the
     * listeners throws.
     */
    override fun unbind() {
        // Unbinding twice throws IllegalStateException.
        val target = this.target ?: throw IllegalStateException("Bindings already cleared.")
        this.target = null

        target.edtNameOfApplicant = null
        target.edtNameOfApplicantRegional = null
        target.edtAc = null
        target.edtEpicNo = null
        target.edtAadhaar = null
        target.checkAadhaar = null
        target.edtMyPlace = null
        target.edtDate = null
        target.edtEmailId = null
        target.edtMobileNumber = null
        target.docAttachVisibility = null
        target.tvNoDocumentLabel = null
        target.tvAttachDocumentLabel = null
        target.spinner6BDocument = null
        target.tvDocProofFilePath = null
        target.docView = null
        target.imageDocPhotograph = null
        target.docImageVisibility = null
        target.tvPreviewDoc = null
        target.btnAadhaarVerify = null
        target.btnMobileVerify = null
        target.checkAadhaarConsent = null
    }
}
