/*
 * Binds and releases the eight screen 4 views of the address proof holder: both radio buttons, the
 * file label, the upload and Digilocker views, the document spinner, and the preview image with
 * its container. addressFileLabel and addressProofData are holder state outside this binding and
 * survive unbind.
 */
package com.dravevik.citizen.features.voter

import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RadioButton
import android.widget.TextView

import androidx.appcompat.widget.AppCompatSpinner

import butterknife.Unbinder
import butterknife.internal.Utils

import com.dravevik.citizen.R
import com.dravevik.citizen.features.voter.VoterPortalFormEightNew.IncludeLayoutScreen4

class `VoterPortalFormEightNew$IncludeLayoutScreen4_ViewBinding`(
    target: IncludeLayoutScreen4,
    source: View
) : Unbinder {
    private var target: IncludeLayoutScreen4? = target
    /**
     * Releases the target before its fields, so any later unbind call fails fast. The radio
     * listeners set in setupRadioListeners still reference the holder, whose fields are null after
     * this.
     */
    override fun unbind() {
        val target = this.target ?: throw java.lang.IllegalStateException(
            "Bindings already cleared."
        )
        this.target = null
        target.radioButtonUpload = null
        target.radioButtonDigiloker = null
        target.tvAddressProofFilePath = null
        target.addressProofView = null
        target.ageViewDigiAddress = null
        target.spinnerAddressDocument = null
        target.imageAddressPhotograph = null
        target.addressImageVisibility = null
    }

    init {
        target.radioButtonUpload = Utils.findRequiredViewAsType(
            source,
            R.id.radioButtonUpload,
            "field 'radioButtonUpload'",
            RadioButton::class.java
        )
        target.radioButtonDigiloker = Utils.findRequiredViewAsType(
            source,
            R.id.radioButtonDigiloker,
            "field 'radioButtonDigiloker'",
            RadioButton::class.java
        )
        target.tvAddressProofFilePath = Utils.findRequiredViewAsType(
            source,
            R.id.tvAddressProofFilePath,
            "field 'tvAddressProofFilePath'",
            TextView::class.java
        )
        target.addressProofView = Utils.findRequiredViewAsType(
            source,
            R.id.addressProofView,
            "field 'addressProofView'",
            LinearLayout::class.java
        )
        target.ageViewDigiAddress = Utils.findRequiredViewAsType(
            source,
            R.id.ageViewDigiAddress,
            "field 'ageViewDigiAddress'",
            LinearLayout::class.java
        )
        // Bound as AppCompatSpinner; populateAddressDocuments later sets its adapter through this
        // field.
        target.spinnerAddressDocument = Utils.findRequiredViewAsType(
            source,
            R.id.spinnerAddressDocument,
            "field 'spinnerAddressDocument'",
            AppCompatSpinner::class.java
        )
        target.imageAddressPhotograph = Utils.findRequiredViewAsType(
            source,
            R.id.imageAddressPhotograph,
            "field 'imageAddressPhotograph'",
            ImageView::class.java
        )
        target.addressImageVisibility = Utils.findRequiredViewAsType(
            source,
            R.id.addressImageVisibility,
            "field 'addressImageVisibility'",
            LinearLayout::class.java
        )
    }
}
