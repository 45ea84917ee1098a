/*
 * Binds 21 views of a TransferShiftingActivity.IncludeLayoutScreen05 holder to widgets under one
 * root view. They are five AppCompatSpinners, nine EditTexts, two RadioButtons, a TextView, three
 * LinearLayouts and an ImageView. The constructor runs the typed lookups in sequence, writing each
 * result into the holder. A missing id or wrong class throws at once and leaves the rest
 * unassigned. Through ButterKnife's Unbinder the binding drops its holder reference a single time.
 */
package com.dravevik.citizen.features.voter

import android.view.View
import android.widget.EditText
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RadioButton
import android.widget.TextView
import androidx.appcompat.widget.AppCompatSpinner
import butterknife.Unbinder
import butterknife.internal.Utils
import com.dravevik.citizen.R

class `TransferShiftingActivity$IncludeLayoutScreen05_ViewBinding`(
    target: TransferShiftingActivity.IncludeLayoutScreen05,
    view: View
) : Unbinder {
    private var target: TransferShiftingActivity.IncludeLayoutScreen05? = null

    init {
        this.target = target
        // spinnerState and spinnerAssembly use the same ids as in the Screen02 binding. The lookup
        // searches only this root's subtree, so the two holders hold distinct spinners only if
        // each is built from a different root.
        target.spinnerState = Utils.findRequiredViewAsType(view,
            R.id.spinnerState,
            "field 'spinnerState'",
            AppCompatSpinner::class.java)
        target.areaTypeSpinner = Utils.findRequiredViewAsType(
            view,
            R.id.areaTypeSpinner, "field 'areaTypeSpinner'",
            AppCompatSpinner::class.java
        )
        target.spinnerDistrict = Utils.findRequiredViewAsType(view,
            R.id.spinnerDistrict,
            "field 'spinnerDistrict'",
            AppCompatSpinner::class.java)
        target.spinnerAssembly = Utils.findRequiredViewAsType(
            view,
            R.id.spinnerAssembly, "field 'spinnerAssembly'",
            AppCompatSpinner::class.java
        )
        // Each address field has a paired regional field of the same EditText type, so the type
        // check cannot catch the two ids being swapped in the layout.
        target.edtHouseNo = Utils.findRequiredViewAsType(view,
            R.id.edtHouseNo,
            "field 'edtHouseNo'",
            EditText::class.java)
        target.edtHouseNoInRegional = Utils.findRequiredViewAsType(
            view,
            R.id.edtHouseNoInRegional, "field 'edtHouseNoInRegional'",
            EditText::class.java
        )
        target.edtStreetAreaLocality = Utils.findRequiredViewAsType(
            view,
            R.id.edtStreetAreaLocality, "field 'edtStreetAreaLocality'",
            EditText::class.java
        )
        target.edtStreetAreaLocalityInRegional = Utils.findRequiredViewAsType(
            view,
            R.id.edtStreetAreaLocalityInRegional,
            "field 'edtStreetAreaLocalityInRegional'", EditText::class.java
        )
        target.edtTownVillage = Utils.findRequiredViewAsType(view,
            R.id.edtTownVillage,
            "field 'edtTownVillage'",
            EditText::class.java)
        target.edtTownVillageInRegional = Utils.findRequiredViewAsType(
            view,
            R.id.edtTownVillageInRegional, "field 'edtTownVillageInRegional'",
            EditText::class.java
        )
        // These radio button ids are also looked up by the Screen02 binding; the same root-subtree
        // rule decides whether the two holders share widgets.
        target.radioButtonUpload = Utils.findRequiredViewAsType(
            view,
            R.id.radioButtonUpload, "field 'radioButtonUpload'",
            RadioButton::class.java
        )
        target.radioButtonDigiloker = Utils.findRequiredViewAsType(
            view,
            R.id.radioButtonDigiloker, "field 'radioButtonDigiloker'",
            RadioButton::class.java
        )
        target.edtPostOffice = Utils.findRequiredViewAsType(view,
            R.id.edtPostOffice,
            "field 'edtPostOffice'",
            EditText::class.java)
        target.edtPostOfficeInRegional = Utils.findRequiredViewAsType(
            view,
            R.id.edtPostOfficeInRegional, "field 'edtPostOfficeInRegional'",
            EditText::class.java
        )
        // edtPincode is the fifteenth lookup: if its id were absent, the fourteen fields above
        // would be set and this one and the six below would stay unassigned.
        target.edtPincode = Utils.findRequiredViewAsType(view,
            R.id.edtPincode, "field 'edtPincode'",
            EditText::class.java)
        target.tvAddressProofFilePath = Utils.findRequiredViewAsType(
            view,
            R.id.tvAddressProofFilePath, "field 'tvAddressProofFilePath'",
            TextView::class.java
        )
        target.addressProofView = Utils.findRequiredViewAsType(
            view,
            R.id.addressProofView, "field 'addressProofView'",
            LinearLayout::class.java
        )
        target.ageViewDigiAddress = Utils.findRequiredViewAsType(
            view,
            R.id.ageViewDigiAddress, "field 'ageViewDigiAddress'",
            LinearLayout::class.java
        )
        // The widget at this id must be an AppCompatSpinner or a subclass, or the lookup throws.
        target.spinnerAddressDocument = Utils.findRequiredViewAsType(
            view,
            R.id.spinnerAddressDocument, "field 'spinnerAddressDocument'", AppCompatSpinner::class.java)
        target.imageAddressPhotograph =
            Utils.findRequiredViewAsType(view,
                R.id.imageAddressPhotograph,
                "field 'imageAddressPhotograph'",
                ImageView::class.java)
        // addressProofView, ageViewDigiAddress and this field are all LinearLayouts, so only their
        // ids distinguish them.
        target.addressImageVisibility = Utils.findRequiredViewAsType(
            view,
            R.id.addressImageVisibility, "field 'addressImageVisibility'",
            LinearLayout::class.java
        )
    }

    /**
     * Works once only: a second call throws. The holder's fields are lateinit, so they keep
     * their views; only the binding's own reference to the holder is dropped.
     */
    override fun unbind() {
        // A null field can only come from an earlier unbind, because init assigns it before the
        // first lookup.
        val target = target ?: throw IllegalStateException("Bindings already cleared.")
        this.target = null
    }
}
