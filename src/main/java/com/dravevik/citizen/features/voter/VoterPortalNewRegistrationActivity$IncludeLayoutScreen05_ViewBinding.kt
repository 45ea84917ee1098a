/*
 * Assigns IncludeLayoutScreen05's twenty-two widget fields from views found by id inside the given
 * view: five AppCompatSpinners, nine EditTexts, two RadioButtons, two TextViews, an ImageView and
 * three LinearLayouts. The constructor runs the lookups in source order, and the first missing or
 * mistyped view throws, so the layout must provide every id with the expected type. This class
 * releases the references only in unbind. unbind nulls target, then all twenty-two fields, and
 * throws if run again.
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

class `VoterPortalNewRegistrationActivity$IncludeLayoutScreen05_ViewBinding`(
  target: VoterPortalNewRegistrationActivity.IncludeLayoutScreen05,
  view: View
) : Unbinder {
  private var target: VoterPortalNewRegistrationActivity.IncludeLayoutScreen05?

  init {
    this.target = target
    // IncludeLayoutScreen02's binding looks up the same spinnerState and spinnerAssembly ids.
    // Scoping each search to its own view keeps the two screens from sharing a spinner, but only
    // if the views passed in are separate subtrees.
    target.spinnerState = Utils.findRequiredViewAsType(
        view, R.id.spinnerState, "field 'spinnerState'",
        AppCompatSpinner::class.java
    )
    target.areaTypeSpinner = Utils.findRequiredViewAsType(view, R.id.areaTypeSpinner,
        "field 'areaTypeSpinner'", AppCompatSpinner::class.java)
    target.spinnerDistrict = Utils.findRequiredViewAsType(
        view,
        R.id.spinnerDistrict,
        "field 'spinnerDistrict'", AppCompatSpinner::class.java
    )
    target.spinnerAssembly = Utils.findRequiredViewAsType(
        view,
        R.id.spinnerAssembly,
        "field 'spinnerAssembly'", AppCompatSpinner::class.java
    )
    // Each of these fields comes as a plain EditText and an InRegional EditText with its own id.
    // The binding fills both and links them in no way.
    target.edtHouseNo = Utils.findRequiredViewAsType(view, R.id.edtHouseNo, "field 'edtHouseNo'", EditText::class.java)
    target.edtHouseNoInRegional = Utils.findRequiredViewAsType(view, R.id.edtHouseNoInRegional,
        "field 'edtHouseNoInRegional'", EditText::class.java)
    target.edtStreetAreaLocality = Utils.findRequiredViewAsType(view, R.id.edtStreetAreaLocality,
        "field 'edtStreetAreaLocality'", EditText::class.java)
    target.edtStreetAreaLocalityInRegional =
        Utils.findRequiredViewAsType(view, R.id.edtStreetAreaLocalityInRegional, "field 'edtStreetAreaLocalityInRegional'", EditText::class.java)
    target.edtTownVillage = Utils.findRequiredViewAsType(view, R.id.edtTownVillage, "field 'edtTownVillage'", EditText::class.java)
    target.edtTownVillageInRegional =
        Utils.findRequiredViewAsType(view, R.id.edtTownVillageInRegional, "field 'edtTownVillageInRegional'", EditText::class.java)
    target.radioButtonUpload = Utils.findRequiredViewAsType(
        view,
        R.id.radioButtonUpload,
        "field 'radioButtonUpload'", RadioButton::class.java
    )
    target.radioButtonDigiloker = Utils.findRequiredViewAsType(view, R.id.radioButtonDigiloker,
        "field 'radioButtonDigiloker'", RadioButton::class.java)
    target.edtPostOffice =
        Utils.findRequiredViewAsType(view, R.id.edtPostOffice, "field 'edtPostOffice'", EditText::class.java)
    target.edtPostOfficeInRegional =
        Utils.findRequiredViewAsType(view, R.id.edtPostOfficeInRegional, "field 'edtPostOfficeInRegional'", EditText::class.java)
    // Stored as a plain EditText; the binding applies no length, digit or format limit to its
    // input.
    target.edtPincode =
        Utils.findRequiredViewAsType(view, R.id.edtPincode, "field 'edtPincode'", EditText::class.java)
    target.tvAddressProofFilePath = Utils.findRequiredViewAsType(
        view,
        R.id.tvAddressProofFilePath,
        "field 'tvAddressProofFilePath'", TextView::class.java
    )
    target.addressProofView = Utils.findRequiredViewAsType(
        view,
        R.id.addressProofView,
        "field 'addressProofView'", LinearLayout::class.java
    )
    target.ageViewDigiAddress = Utils.findRequiredViewAsType(
        view,
        R.id.ageViewDigiAddress,
        "field 'ageViewDigiAddress'", LinearLayout::class.java
    )
    // The constructor stops at the first failure. A missing id here leaves spinnerAddressDocument
    // and every later field unassigned, while the earlier fields stay set.
    target.spinnerAddressDocument = Utils.findRequiredViewAsType(view,
        R.id.spinnerAddressDocument, "field 'spinnerAddressDocument'",
        AppCompatSpinner::class.java)
    target.imageAddressPhotograph = Utils.findRequiredViewAsType(view,
        R.id.imageAddressPhotograph, "field 'imageAddressPhotograph'",
        ImageView::class.java)
    target.addressImageVisibility = Utils.findRequiredViewAsType(view,
        R.id.addressImageVisibility, "field 'addressImageVisibility'",
        LinearLayout::class.java)
    // Typed as TextView, so the view with id speedUpIdView may be any TextView subclass, such as
    // EditText or Button, and the field must accept a TextView.
    target.speedUpIdView =
        Utils.findRequiredViewAsType(view, R.id.speedUpIdView, "field 'speedUpIdView'", TextView::class.java)
  }

  override fun unbind() {
    // Setting target to null before clearing the fields makes a second call throw instead of
    // repeating the work.
    val target = this.target ?: throw IllegalStateException("Bindings already cleared.")
    this.target = null
    target.spinnerState = null
    target.areaTypeSpinner = null
    target.spinnerDistrict = null
    target.spinnerAssembly = null
    target.edtHouseNo = null
    target.edtHouseNoInRegional = null
    target.edtStreetAreaLocality = null
    target.edtStreetAreaLocalityInRegional = null
    target.edtTownVillage = null
    target.edtTownVillageInRegional = null
    target.radioButtonUpload = null
    target.radioButtonDigiloker = null
    target.edtPostOffice = null
    target.edtPostOfficeInRegional = null
    target.edtPincode = null
    target.tvAddressProofFilePath = null
    target.addressProofView = null
    target.ageViewDigiAddress = null
    target.spinnerAddressDocument = null
    target.imageAddressPhotograph = null
    target.addressImageVisibility = null
    target.speedUpIdView = null
  }
}
