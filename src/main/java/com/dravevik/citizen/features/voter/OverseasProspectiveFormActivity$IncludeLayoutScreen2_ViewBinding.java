/*
 * Binds the views of the second form screen into an IncludeLayoutScreen2 holder and later releases
 * them. The screen has state and district spinners and three address blocks: a home address, the
 * same address in regional text, and a currently-residing address with state, country and zip
 * code. It also has an ordinary-residence date and three reason radio buttons. The constructor
 * resolves all of them from the given source view in one pass, and unbind clears them. The order
 * is fixed: construct first, read the fields while the layout is alive, then unbind once.
 */
package com.dravevik.citizen.features.voter;

import com.google.android.material.textfield.TextInputEditText;
import androidx.appcompat.widget.AppCompatSpinner;
import android.view.View;
import android.widget.RadioButton;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dravevik.citizen.R;

public class OverseasProspectiveFormActivity$IncludeLayoutScreen2_ViewBinding implements Unbinder {
    /**
     * Holder receiving the views; null after unbind, which is what the guard in unbind tests.
     */
    private OverseasProspectiveFormActivity.IncludeLayoutScreen2 target;

    public OverseasProspectiveFormActivity$IncludeLayoutScreen2_ViewBinding(OverseasProspectiveFormActivity.IncludeLayoutScreen2 target, View source) {
        this.target = target;
        // The lookup searches only beneath source. spinnerState and spinnerDistrict use the same
        // ids as other screens' bindings, so which spinner is bound depends on the source view
        // passed in.
        target.spinnerState = Utils.findRequiredViewAsType(source, R.id.spinnerState, "field 'spinnerState'", AppCompatSpinner.class);
        target.spinnerDistrict = Utils.findRequiredViewAsType(source, R.id.spinnerDistrict, "field 'spinnerDistrict'", AppCompatSpinner.class);
        // These fields are looked up as TextInputEditText, not plain EditText. The layout must use
        // that widget type, or the cast check throws during construction.
        target.edtHouseNo = Utils.findRequiredViewAsType(source, R.id.edtHouseNo, "field 'edtHouseNo'", TextInputEditText.class);
        target.edtStreetAreaLocality = Utils.findRequiredViewAsType(source, R.id.edtStreetAreaLocality, "field 'edtStreetAreaLocality'", TextInputEditText.class);
        target.edtTownVillage = Utils.findRequiredViewAsType(source, R.id.edtTownVillage, "field 'edtTownVillage'", TextInputEditText.class);
        target.edtPostOffice = Utils.findRequiredViewAsType(source, R.id.edtPostOffice, "field 'edtPostOffice'", TextInputEditText.class);
        target.edtPincode = Utils.findRequiredViewAsType(source, R.id.edtPincode, "field 'edtPincode'", TextInputEditText.class);
        target.edtOrdinaryResidenceDate = Utils.findRequiredViewAsType(source, R.id.edtOrdinaryResidenceDate, "field 'edtOrdinaryResidenceDate'", TextInputEditText.class);
        // The regional fields mirror the house number, street, town and post office fields above,
        // one id per field. Pincode has no regional counterpart here.
        target.edtHouseNoInRegional = Utils.findRequiredViewAsType(source, R.id.edtHouseNoInRegional, "field 'edtHouseNoInRegional'", TextInputEditText.class);
        target.edtStreetAreaLocalityInRegional = Utils.findRequiredViewAsType(source, R.id.edtStreetAreaLocalityInRegional, "field 'edtStreetAreaLocalityInRegional'", TextInputEditText.class);
        target.edtTownVillageInRegional = Utils.findRequiredViewAsType(source, R.id.edtTownVillageInRegional, "field 'edtTownVillageInRegional'", TextInputEditText.class);
        target.edtPostOfficeInRegional = Utils.findRequiredViewAsType(source, R.id.edtPostOfficeInRegional, "field 'edtPostOfficeInRegional'", TextInputEditText.class);
        // The currently-residing block uses free-text state and country fields instead of
        // spinners.
        target.edtHouseNoCurrentlyResiding = Utils.findRequiredViewAsType(source, R.id.edtHouseNoCurrentlyResiding, "field 'edtHouseNoCurrentlyResiding'", TextInputEditText.class);
        target.edtStreetAreaLocalityCurrentlyResiding = Utils.findRequiredViewAsType(source, R.id.edtStreetAreaLocalityCurrentlyResiding, "field 'edtStreetAreaLocalityCurrentlyResiding'", TextInputEditText.class);
        target.edtTownVillageCurrentlyResiding = Utils.findRequiredViewAsType(source, R.id.edtTownVillageCurrentlyResiding, "field 'edtTownVillageCurrentlyResiding'", TextInputEditText.class);
        target.edtStateCurrentlyResiding = Utils.findRequiredViewAsType(source, R.id.edtStateCurrentlyResiding, "field 'edtStateCurrentlyResiding'", TextInputEditText.class);
        target.edtCountryCurrentlyResiding = Utils.findRequiredViewAsType(source, R.id.edtCountryCurrentlyResiding, "field 'edtCountryCurrentlyResiding'", TextInputEditText.class);
        target.edtZipCodeCurrentlyResiding = Utils.findRequiredViewAsType(source, R.id.edtZipCodeCurrentlyResiding, "field 'edtZipCodeCurrentlyResiding'", TextInputEditText.class);
        // The three radio buttons are bound without a RadioGroup field, so the holder must query
        // each button's checked state itself. radioButtonOther uses the same id as a field in the
        // first screen's binding.
        target.radioButtonEmployment = Utils.findRequiredViewAsType(source, R.id.radioButtonEmployment, "field 'radioButtonEmployment'", RadioButton.class);
        target.radioButtonEducation = Utils.findRequiredViewAsType(source, R.id.radioButtonEducation, "field 'radioButtonEducation'", RadioButton.class);
        target.radioButtonOther = Utils.findRequiredViewAsType(source, R.id.radioButtonOther, "field 'radioButtonOther'", RadioButton.class);
    }

    @Override
    public void unbind() {
        // Taking a local copy and nulling this.target first makes a repeated unbind throw
        // IllegalStateException instead of clearing twice.
        OverseasProspectiveFormActivity.IncludeLayoutScreen2 target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Every field bound in the constructor is nulled here. This releases the view references,
        // so later reads through the holder see null.
        target.spinnerState = null;
        target.spinnerDistrict = null;
        target.edtHouseNo = null;
        target.edtStreetAreaLocality = null;
        target.edtTownVillage = null;
        target.edtPostOffice = null;
        target.edtPincode = null;
        target.edtOrdinaryResidenceDate = null;
        target.edtHouseNoInRegional = null;
        target.edtStreetAreaLocalityInRegional = null;
        target.edtTownVillageInRegional = null;
        target.edtPostOfficeInRegional = null;
        target.edtHouseNoCurrentlyResiding = null;
        target.edtStreetAreaLocalityCurrentlyResiding = null;
        target.edtTownVillageCurrentlyResiding = null;
        target.edtStateCurrentlyResiding = null;
        target.edtCountryCurrentlyResiding = null;
        target.edtZipCodeCurrentlyResiding = null;
        target.radioButtonEmployment = null;
        target.radioButtonEducation = null;
        target.radioButtonOther = null;
    }
}
