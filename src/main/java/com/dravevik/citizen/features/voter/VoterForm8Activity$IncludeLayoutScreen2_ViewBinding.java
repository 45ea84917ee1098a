/*
 * Attaches the views of the second VoterForm8Activity screen to its IncludeLayoutScreen2 holder:
 * district, relation and document spinners, text inputs with paired regional-language versions,
 * their wrapper layouts, gender radio buttons, and the proof-upload panels with their file-path
 * labels. The constructor runs 62 required lookups in a fixed order, and unbind clears the same 62
 * fields. No listeners are attached here, so any input handling must be wired elsewhere on the
 * holder's fields. The two calls must be paired, with unbind called at most once.
 */
package com.dravevik.citizen.features.voter;

import com.google.android.material.textfield.TextInputEditText;
import androidx.appcompat.widget.AppCompatSpinner;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dravevik.citizen.R;

public class VoterForm8Activity$IncludeLayoutScreen2_ViewBinding implements Unbinder {
  /**
   * Set by the constructor and reset to null by unbind; a null value here means the holder's
   * fields have already been cleared.
   */
  private VoterForm8Activity.IncludeLayoutScreen2 target;

  public VoterForm8Activity$IncludeLayoutScreen2_ViewBinding(VoterForm8Activity.IncludeLayoutScreen2 target,
      View source) {
    // The holder is stored before any lookup runs, so a lookup that throws still leaves this
    // binding pointing at a partly filled holder.
    this.target = target;

    // Lookup failures throw and name the field in the message. The lookups run in order, so a
    // missing spinnerAgeDocument leaves spinnerDistrict and spinnerRelationType already assigned
    // and every later field untouched.
    target.spinnerDistrict = Utils.findRequiredViewAsType(source, R.id.spinnerDistrict, "field 'spinnerDistrict'", AppCompatSpinner.class);
    target.spinnerRelationType = Utils.findRequiredViewAsType(source, R.id.spinnerRelationType, "field 'spinnerRelationType'", AppCompatSpinner.class);
    target.spinnerAgeDocument = Utils.findRequiredViewAsType(source, R.id.spinnerAgeDocument, "field 'spinnerAgeDocument'", AppCompatSpinner.class);
    target.spinnerAddressDocument = Utils.findRequiredViewAsType(source, R.id.spinnerAddressDocument, "field 'spinnerAddressDocument'", AppCompatSpinner.class);
    // Twelve primary inputs follow, from edtName to edtFatherMotherHusbandLastName, each cast to
    // TextInputEditText. A view of another type under one of these ids makes the lookup throw
    // rather than return null.
    target.edtName = Utils.findRequiredViewAsType(source, R.id.edtName, "field 'edtName'", TextInputEditText.class);
    target.edtSurname = Utils.findRequiredViewAsType(source, R.id.edtSurname, "field 'edtSurname'", TextInputEditText.class);
    target.edtHouseNo = Utils.findRequiredViewAsType(source, R.id.edtHouseNo, "field 'edtHouseNo'", TextInputEditText.class);
    target.edtStreetAreaLocality = Utils.findRequiredViewAsType(source, R.id.edtStreetAreaLocality, "field 'edtStreetAreaLocality'", TextInputEditText.class);
    target.edtTownVillage = Utils.findRequiredViewAsType(source, R.id.edtTownVillage, "field 'edtTownVillage'", TextInputEditText.class);
    target.edtPostOffice = Utils.findRequiredViewAsType(source, R.id.edtPostOffice, "field 'edtPostOffice'", TextInputEditText.class);
    target.edtPincode = Utils.findRequiredViewAsType(source, R.id.edtPincode, "field 'edtPincode'", TextInputEditText.class);
    target.edtEpicNo = Utils.findRequiredViewAsType(source, R.id.edtEpicNo, "field 'edtEpicNo'", TextInputEditText.class);
    target.edtDOB = Utils.findRequiredViewAsType(source, R.id.edtDOB, "field 'edtDOB'", TextInputEditText.class);
    target.edtAge = Utils.findRequiredViewAsType(source, R.id.edtAge, "field 'edtAge'", TextInputEditText.class);
    target.edtFatherMotherHusbandName = Utils.findRequiredViewAsType(source, R.id.edtFatherMotherHusbandName, "field 'edtFatherMotherHusbandName'", TextInputEditText.class);
    target.edtFatherMotherHusbandLastName = Utils.findRequiredViewAsType(source, R.id.edtFatherMotherHusbandLastName, "field 'edtFatherMotherHusbandLastName'", TextInputEditText.class);
    // Only eight of the twelve primary inputs have a regional version. Pincode, EPIC number, DOB
    // and age have none, so code that copies or checks primary and regional values in pairs must
    // skip those four.
    target.edtNameInRegional = Utils.findRequiredViewAsType(source, R.id.edtNameInRegional, "field 'edtNameInRegional'", TextInputEditText.class);
    target.edtSurnameInRegional = Utils.findRequiredViewAsType(source, R.id.edtSurnameInRegional, "field 'edtSurnameInRegional'", TextInputEditText.class);
    target.edtHouseNoInRegional = Utils.findRequiredViewAsType(source, R.id.edtHouseNoInRegional, "field 'edtHouseNoInRegional'", TextInputEditText.class);
    target.edtStreetAreaLocalityInRegional = Utils.findRequiredViewAsType(source, R.id.edtStreetAreaLocalityInRegional, "field 'edtStreetAreaLocalityInRegional'", TextInputEditText.class);
    target.edtTownVillageInRegional = Utils.findRequiredViewAsType(source, R.id.edtTownVillageInRegional, "field 'edtTownVillageInRegional'", TextInputEditText.class);
    target.edtPostOfficeInRegional = Utils.findRequiredViewAsType(source, R.id.edtPostOfficeInRegional, "field 'edtPostOfficeInRegional'", TextInputEditText.class);
    target.edtFatherMotherHusbandNameInRegional = Utils.findRequiredViewAsType(source, R.id.edtFatherMotherHusbandNameInRegional, "field 'edtFatherMotherHusbandNameInRegional'", TextInputEditText.class);
    target.edtFatherMotherHusbandLastNameInRegional = Utils.findRequiredViewAsType(source, R.id.edtFatherMotherHusbandLastNameInRegional, "field 'edtFatherMotherHusbandLastNameInRegional'", TextInputEditText.class);
    // These twelve wrappers match the twelve primary inputs one for one and are typed only as
    // LinearLayout. The cast accepts any LinearLayout or subclass, so callers get only
    // LinearLayout methods through these fields.
    target.textInputLayoutSurname = Utils.findRequiredViewAsType(source, R.id.textInputLayoutSurname, "field 'textInputLayoutSurname'", LinearLayout.class);
    target.textInputLayoutName = Utils.findRequiredViewAsType(source, R.id.textInputLayoutName, "field 'textInputLayoutName'", LinearLayout.class);
    target.textInputLayoutHouseNo = Utils.findRequiredViewAsType(source, R.id.textInputLayoutHouseNo, "field 'textInputLayoutHouseNo'", LinearLayout.class);
    target.textInputLayoutStreetAreaLocality = Utils.findRequiredViewAsType(source, R.id.textInputLayoutStreetAreaLocality, "field 'textInputLayoutStreetAreaLocality'", LinearLayout.class);
    target.textInputLayoutTownVillage = Utils.findRequiredViewAsType(source, R.id.textInputLayoutTownVillage, "field 'textInputLayoutTownVillage'", LinearLayout.class);
    target.textInputLayoutPostOffice = Utils.findRequiredViewAsType(source, R.id.textInputLayoutPostOffice, "field 'textInputLayoutPostOffice'", LinearLayout.class);
    target.textInputLayoutPincode = Utils.findRequiredViewAsType(source, R.id.textInputLayoutPincode, "field 'textInputLayoutPincode'", LinearLayout.class);
    target.textInputLayoutEpicNo = Utils.findRequiredViewAsType(source, R.id.textInputLayoutEpicNo, "field 'textInputLayoutEpicNo'", LinearLayout.class);
    target.textInputLayoutDOB = Utils.findRequiredViewAsType(source, R.id.textInputLayoutDOB, "field 'textInputLayoutDOB'", LinearLayout.class);
    target.textInputLayoutAge = Utils.findRequiredViewAsType(source, R.id.textInputLayoutAge, "field 'textInputLayoutAge'", LinearLayout.class);
    target.textInputLayoutFatherMotherHusbandName = Utils.findRequiredViewAsType(source, R.id.textInputLayoutFatherMotherHusbandName, "field 'textInputLayoutFatherMotherHusbandName'", LinearLayout.class);
    target.textInputLayoutFatherMotherHusbandLastName = Utils.findRequiredViewAsType(source, R.id.textInputLayoutFatherMotherHusbandLastName, "field 'textInputLayoutFatherMotherHusbandLastName'", LinearLayout.class);
    // Four outer panels for name, photograph, age and address proof. They are separate from the
    // inner proof views bound below, so the outer and inner levels can be shown or hidden on their
    // own.
    target.nameProofViewMain = Utils.findRequiredViewAsType(source, R.id.nameProofViewMain, "field 'nameProofViewMain'", LinearLayout.class);
    target.photographProofViewMain = Utils.findRequiredViewAsType(source, R.id.photographProofViewMain, "field 'photographProofViewMain'", LinearLayout.class);
    target.ageViewMain = Utils.findRequiredViewAsType(source, R.id.ageViewMain, "field 'ageViewMain'", LinearLayout.class);
    target.addressProofViewMain = Utils.findRequiredViewAsType(source, R.id.addressProofViewMain, "field 'addressProofViewMain'", LinearLayout.class);
    // Eight regional wrappers, matching the eight regional inputs above, are bound like the
    // primary wrappers, as plain LinearLayout.
    target.textInputLayoutSurnameInRegional = Utils.findRequiredViewAsType(source, R.id.textInputLayoutSurnameInRegional, "field 'textInputLayoutSurnameInRegional'", LinearLayout.class);
    target.textInputLayoutNameInRegional = Utils.findRequiredViewAsType(source, R.id.textInputLayoutNameInRegional, "field 'textInputLayoutNameInRegional'", LinearLayout.class);
    target.textInputLayoutHouseNoInRegional = Utils.findRequiredViewAsType(source, R.id.textInputLayoutHouseNoInRegional, "field 'textInputLayoutHouseNoInRegional'", LinearLayout.class);
    target.textInputLayoutStreetAreaLocalityInRegional = Utils.findRequiredViewAsType(source, R.id.textInputLayoutStreetAreaLocalityInRegional, "field 'textInputLayoutStreetAreaLocalityInRegional'", LinearLayout.class);
    target.textInputLayoutTownVillageInRegional = Utils.findRequiredViewAsType(source, R.id.textInputLayoutTownVillageInRegional, "field 'textInputLayoutTownVillageInRegional'", LinearLayout.class);
    target.textInputLayoutPostOfficeInRegional = Utils.findRequiredViewAsType(source, R.id.textInputLayoutPostOfficeInRegional, "field 'textInputLayoutPostOfficeInRegional'", LinearLayout.class);
    target.textInputLayoutFatherMotherHusbandNameInRegional = Utils.findRequiredViewAsType(source, R.id.textInputLayoutFatherMotherHusbandNameInRegional, "field 'textInputLayoutFatherMotherHusbandNameInRegional'", LinearLayout.class);
    target.textInputLayoutFatherMotherHusbandLastNameInRegional = Utils.findRequiredViewAsType(source, R.id.textInputLayoutFatherMotherHusbandLastNameInRegional, "field 'textInputLayoutFatherMotherHusbandLastNameInRegional'", LinearLayout.class);
    // The group and its three buttons are bound separately. Reading the choice can go through the
    // group's checked id or through each button's own checked state.
    target.radioGroupGender = Utils.findRequiredViewAsType(source, R.id.radioGroupGender, "field 'radioGroupGender'", RadioGroup.class);
    target.radioButtonMale = Utils.findRequiredViewAsType(source, R.id.radioButtonMale, "field 'radioButtonMale'", RadioButton.class);
    target.radioButtonFemale = Utils.findRequiredViewAsType(source, R.id.radioButtonFemale, "field 'radioButtonFemale'", RadioButton.class);
    target.radioButtonOther = Utils.findRequiredViewAsType(source, R.id.radioButtonOther, "field 'radioButtonOther'", RadioButton.class);
    // The inner proof views are bound in the order photograph, age, address, name. This differs
    // from the outer panels' order, which matters only when matching a failing lookup to its
    // position.
    target.photographProofView = Utils.findRequiredViewAsType(source, R.id.photographProofView, "field 'photographProofView'", LinearLayout.class);
    target.ageView = Utils.findRequiredViewAsType(source, R.id.ageView, "field 'ageView'", LinearLayout.class);
    target.addressProofView = Utils.findRequiredViewAsType(source, R.id.addressProofView, "field 'addressProofView'", LinearLayout.class);
    target.nameProofView = Utils.findRequiredViewAsType(source, R.id.nameProofView, "field 'nameProofView'", LinearLayout.class);
    // Each file-path label sits beside one inner proof view and shows a chosen document's path.
    // The binding only finds these labels and sets no text.
    target.tvPhotographFilePath = Utils.findRequiredViewAsType(source, R.id.tvPhotographFilePath, "field 'tvPhotographFilePath'", TextView.class);
    target.tvAgeProofFilePath = Utils.findRequiredViewAsType(source, R.id.tvAgeProofFilePath, "field 'tvAgeProofFilePath'", TextView.class);
    target.tvAddressProofFilePath = Utils.findRequiredViewAsType(source, R.id.tvAddressProofFilePath, "field 'tvAddressProofFilePath'", TextView.class);
    target.tvNameProofFilePath = Utils.findRequiredViewAsType(source, R.id.tvNameProofFilePath, "field 'tvNameProofFilePath'", TextView.class);
    // The last two lookups are document labels for age and residence. If these ids are missing,
    // every earlier field is already set before the exception is thrown.
    target.tvAgeDocument = Utils.findRequiredViewAsType(source, R.id.tvAgeDocument, "field 'tvAgeDocument'", TextView.class);
    target.tvResidenceDocument = Utils.findRequiredViewAsType(source, R.id.tvResidenceDocument, "field 'tvResidenceDocument'", TextView.class);
  }

  @Override
  public void unbind() {
    VoterForm8Activity.IncludeLayoutScreen2 target = this.target;
    // Nulling this.target first makes any later unbind throw here, so a double call is reported
    // rather than hidden.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // All 62 fields assigned in the constructor are cleared here, in the same order. A field added
    // to the constructor needs a matching line here, or the holder keeps a reference to that view
    // after unbind.
    target.spinnerDistrict = null;
    target.spinnerRelationType = null;
    target.spinnerAgeDocument = null;
    target.spinnerAddressDocument = null;
    target.edtName = null;
    target.edtSurname = null;
    target.edtHouseNo = null;
    target.edtStreetAreaLocality = null;
    target.edtTownVillage = null;
    target.edtPostOffice = null;
    target.edtPincode = null;
    target.edtEpicNo = null;
    target.edtDOB = null;
    target.edtAge = null;
    target.edtFatherMotherHusbandName = null;
    target.edtFatherMotherHusbandLastName = null;
    target.edtNameInRegional = null;
    target.edtSurnameInRegional = null;
    target.edtHouseNoInRegional = null;
    target.edtStreetAreaLocalityInRegional = null;
    target.edtTownVillageInRegional = null;
    target.edtPostOfficeInRegional = null;
    target.edtFatherMotherHusbandNameInRegional = null;
    target.edtFatherMotherHusbandLastNameInRegional = null;
    target.textInputLayoutSurname = null;
    target.textInputLayoutName = null;
    target.textInputLayoutHouseNo = null;
    target.textInputLayoutStreetAreaLocality = null;
    target.textInputLayoutTownVillage = null;
    target.textInputLayoutPostOffice = null;
    target.textInputLayoutPincode = null;
    target.textInputLayoutEpicNo = null;
    target.textInputLayoutDOB = null;
    target.textInputLayoutAge = null;
    target.textInputLayoutFatherMotherHusbandName = null;
    target.textInputLayoutFatherMotherHusbandLastName = null;
    target.nameProofViewMain = null;
    target.photographProofViewMain = null;
    target.ageViewMain = null;
    target.addressProofViewMain = null;
    target.textInputLayoutSurnameInRegional = null;
    target.textInputLayoutNameInRegional = null;
    target.textInputLayoutHouseNoInRegional = null;
    target.textInputLayoutStreetAreaLocalityInRegional = null;
    target.textInputLayoutTownVillageInRegional = null;
    target.textInputLayoutPostOfficeInRegional = null;
    target.textInputLayoutFatherMotherHusbandNameInRegional = null;
    target.textInputLayoutFatherMotherHusbandLastNameInRegional = null;
    // The radio buttons are cleared one by one together with their group, because the holder keeps
    // a separate reference to each of them.
    target.radioGroupGender = null;
    target.radioButtonMale = null;
    target.radioButtonFemale = null;
    target.radioButtonOther = null;
    target.photographProofView = null;
    target.ageView = null;
    target.addressProofView = null;
    target.nameProofView = null;
    target.tvPhotographFilePath = null;
    target.tvAgeProofFilePath = null;
    target.tvAddressProofFilePath = null;
    target.tvNameProofFilePath = null;
    target.tvAgeDocument = null;
    // This is the last field set by the constructor, so once this line runs the holder keeps no
    // reference to any view bound by this class.
    target.tvResidenceDocument = null;
  }
}
