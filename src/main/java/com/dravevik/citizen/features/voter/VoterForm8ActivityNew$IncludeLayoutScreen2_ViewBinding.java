/*
 * Connects the views of a large form layout to the fields of a
 * VoterForm8ActivityNew.IncludeLayoutScreen2 holder, and later disconnects them. The constructor
 * runs one lookup per field, in a fixed order, against the given source view. Each lookup finds a
 * view by resource id, checks its type and assigns it to the matching holder field. unbind clears
 * exactly the same set of fields, so a field added to one method must also be added to the other.
 * The binding and the holder share only those fields and the target reference. One bind is
 * followed by at most one unbind.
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

public class VoterForm8ActivityNew$IncludeLayoutScreen2_ViewBinding implements Unbinder {
  /**
   * Keeps the holder whose fields were filled. unbind sets it to null, and later calls use that
   * null as the sign that the bindings are already cleared.
   */
  private VoterForm8ActivityNew.IncludeLayoutScreen2 target;

  /**
   * The target is stored before any lookup runs. If a later lookup throws, the fields assigned up
   * to that point stay set.
   */
  public VoterForm8ActivityNew$IncludeLayoutScreen2_ViewBinding(VoterForm8ActivityNew.IncludeLayoutScreen2 target,
      View source) {
    this.target = target;

    // The four dropdowns are bound as AppCompatSpinner. A view with one of these ids of any other
    // class makes the lookup throw IllegalStateException, and the quoted field text appears in the
    // message.
    target.spinnerDistrict = Utils.findRequiredViewAsType(source, R.id.spinnerDistrict, "field 'spinnerDistrict'", AppCompatSpinner.class);
    target.spinnerRelationType = Utils.findRequiredViewAsType(source, R.id.spinnerRelationType, "field 'spinnerRelationType'", AppCompatSpinner.class);
    target.spinnerAgeDocument = Utils.findRequiredViewAsType(source, R.id.spinnerAgeDocument, "field 'spinnerAgeDocument'", AppCompatSpinner.class);
    target.spinnerAddressDocument = Utils.findRequiredViewAsType(source, R.id.spinnerAddressDocument, "field 'spinnerAddressDocument'", AppCompatSpinner.class);
    // The main text fields are bound as TextInputEditText. A missing id or a different widget
    // class throws in the same way as the spinners.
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
    // These eight fields are regional counterparts of name, surname, house number, street, town,
    // post office and the two relative-name fields above. The pincode, EPIC number, DOB and age
    // fields have no regional counterpart here.
    target.edtNameInRegional = Utils.findRequiredViewAsType(source, R.id.edtNameInRegional, "field 'edtNameInRegional'", TextInputEditText.class);
    target.edtSurnameInRegional = Utils.findRequiredViewAsType(source, R.id.edtSurnameInRegional, "field 'edtSurnameInRegional'", TextInputEditText.class);
    target.edtHouseNoInRegional = Utils.findRequiredViewAsType(source, R.id.edtHouseNoInRegional, "field 'edtHouseNoInRegional'", TextInputEditText.class);
    target.edtStreetAreaLocalityInRegional = Utils.findRequiredViewAsType(source, R.id.edtStreetAreaLocalityInRegional, "field 'edtStreetAreaLocalityInRegional'", TextInputEditText.class);
    target.edtTownVillageInRegional = Utils.findRequiredViewAsType(source, R.id.edtTownVillageInRegional, "field 'edtTownVillageInRegional'", TextInputEditText.class);
    target.edtPostOfficeInRegional = Utils.findRequiredViewAsType(source, R.id.edtPostOfficeInRegional, "field 'edtPostOfficeInRegional'", TextInputEditText.class);
    target.edtFatherMotherHusbandNameInRegional = Utils.findRequiredViewAsType(source, R.id.edtFatherMotherHusbandNameInRegional, "field 'edtFatherMotherHusbandNameInRegional'", TextInputEditText.class);
    target.edtFatherMotherHusbandLastNameInRegional = Utils.findRequiredViewAsType(source, R.id.edtFatherMotherHusbandLastNameInRegional, "field 'edtFatherMotherHusbandLastNameInRegional'", TextInputEditText.class);
    // The wrappers named textInputLayout are looked up as LinearLayout. The ids therefore only
    // need to resolve to a LinearLayout or a subclass of it, and the fields receive the value with
    // that static type.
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
    // The four views ending in Main hold the name, photograph, age and address proof sections.
    // Each section also has an inner view bound further down.
    target.nameProofViewMain = Utils.findRequiredViewAsType(source, R.id.nameProofViewMain, "field 'nameProofViewMain'", LinearLayout.class);
    target.photographProofViewMain = Utils.findRequiredViewAsType(source, R.id.photographProofViewMain, "field 'photographProofViewMain'", LinearLayout.class);
    target.ageViewMain = Utils.findRequiredViewAsType(source, R.id.ageViewMain, "field 'ageViewMain'", LinearLayout.class);
    target.addressProofViewMain = Utils.findRequiredViewAsType(source, R.id.addressProofViewMain, "field 'addressProofViewMain'", LinearLayout.class);
    // The regional wrappers follow the same LinearLayout rule as the main wrappers, one for each
    // regional edit field bound earlier.
    target.textInputLayoutSurnameInRegional = Utils.findRequiredViewAsType(source, R.id.textInputLayoutSurnameInRegional, "field 'textInputLayoutSurnameInRegional'", LinearLayout.class);
    target.textInputLayoutNameInRegional = Utils.findRequiredViewAsType(source, R.id.textInputLayoutNameInRegional, "field 'textInputLayoutNameInRegional'", LinearLayout.class);
    target.textInputLayoutHouseNoInRegional = Utils.findRequiredViewAsType(source, R.id.textInputLayoutHouseNoInRegional, "field 'textInputLayoutHouseNoInRegional'", LinearLayout.class);
    target.textInputLayoutStreetAreaLocalityInRegional = Utils.findRequiredViewAsType(source, R.id.textInputLayoutStreetAreaLocalityInRegional, "field 'textInputLayoutStreetAreaLocalityInRegional'", LinearLayout.class);
    target.textInputLayoutTownVillageInRegional = Utils.findRequiredViewAsType(source, R.id.textInputLayoutTownVillageInRegional, "field 'textInputLayoutTownVillageInRegional'", LinearLayout.class);
    target.textInputLayoutPostOfficeInRegional = Utils.findRequiredViewAsType(source, R.id.textInputLayoutPostOfficeInRegional, "field 'textInputLayoutPostOfficeInRegional'", LinearLayout.class);
    target.textInputLayoutFatherMotherHusbandNameInRegional = Utils.findRequiredViewAsType(source, R.id.textInputLayoutFatherMotherHusbandNameInRegional, "field 'textInputLayoutFatherMotherHusbandNameInRegional'", LinearLayout.class);
    target.textInputLayoutFatherMotherHusbandLastNameInRegional = Utils.findRequiredViewAsType(source, R.id.textInputLayoutFatherMotherHusbandLastNameInRegional, "field 'textInputLayoutFatherMotherHusbandLastNameInRegional'", LinearLayout.class);
    // The gender group and its three buttons are bound as separate fields. The group's type check
    // is against RadioGroup, and each button's check is against RadioButton.
    target.radioGroupGender = Utils.findRequiredViewAsType(source, R.id.radioGroupGender, "field 'radioGroupGender'", RadioGroup.class);
    target.radioButtonMale = Utils.findRequiredViewAsType(source, R.id.radioButtonMale, "field 'radioButtonMale'", RadioButton.class);
    target.radioButtonFemale = Utils.findRequiredViewAsType(source, R.id.radioButtonFemale, "field 'radioButtonFemale'", RadioButton.class);
    target.radioButtonOther = Utils.findRequiredViewAsType(source, R.id.radioButtonOther, "field 'radioButtonOther'", RadioButton.class);
    // These are the inner views of the four proof sections. They are separate ids and fields from
    // the Main containers above, so each layout must define both.
    target.photographProofView = Utils.findRequiredViewAsType(source, R.id.photographProofView, "field 'photographProofView'", LinearLayout.class);
    target.ageView = Utils.findRequiredViewAsType(source, R.id.ageView, "field 'ageView'", LinearLayout.class);
    target.addressProofView = Utils.findRequiredViewAsType(source, R.id.addressProofView, "field 'addressProofView'", LinearLayout.class);
    target.nameProofView = Utils.findRequiredViewAsType(source, R.id.nameProofView, "field 'nameProofView'", LinearLayout.class);
    // These four TextViews belong to the photograph, age, address and name proof sections, each
    // matching a file-path field name.
    target.tvPhotographFilePath = Utils.findRequiredViewAsType(source, R.id.tvPhotographFilePath, "field 'tvPhotographFilePath'", TextView.class);
    target.tvAgeProofFilePath = Utils.findRequiredViewAsType(source, R.id.tvAgeProofFilePath, "field 'tvAgeProofFilePath'", TextView.class);
    target.tvAddressProofFilePath = Utils.findRequiredViewAsType(source, R.id.tvAddressProofFilePath, "field 'tvAddressProofFilePath'", TextView.class);
    target.tvNameProofFilePath = Utils.findRequiredViewAsType(source, R.id.tvNameProofFilePath, "field 'tvNameProofFilePath'", TextView.class);
    // The last two lookups bind the TextViews for the age and residence document labels. They run
    // only if every lookup before them succeeded.
    target.tvAgeDocument = Utils.findRequiredViewAsType(source, R.id.tvAgeDocument, "field 'tvAgeDocument'", TextView.class);
    target.tvResidenceDocument = Utils.findRequiredViewAsType(source, R.id.tvResidenceDocument, "field 'tvResidenceDocument'", TextView.class);
  }

  @Override
  public void unbind() {
    // The holder is copied to a local variable before the field is nulled, so its fields can still
    // be reached and cleared afterwards.
    VoterForm8ActivityNew.IncludeLayoutScreen2 target = this.target;
    // Reached on a second unbind, or after a constructor that threw but still left target set.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Target is cleared before the holder fields, so this binding no longer refers to the holder
    // whatever happens in the statements below.
    this.target = null;

    // Every field assigned in the constructor is nulled here, in the same order. After this the
    // holder no longer refers to any view from the source layout.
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
    // The LinearLayout wrapper fields are cleared together, matching the block of lookups in the
    // constructor.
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
    // The gender group and its buttons are cleared the same way as the other fields. Their checked
    // state is not read or reset here.
    target.radioGroupGender = null;
    target.radioButtonMale = null;
    target.radioButtonFemale = null;
    target.radioButtonOther = null;
    target.photographProofView = null;
    target.ageView = null;
    target.addressProofView = null;
    target.nameProofView = null;
    // The proof file-path TextViews and document labels are the last fields cleared, matching the
    // last lookups in the constructor.
    target.tvPhotographFilePath = null;
    target.tvAgeProofFilePath = null;
    target.tvAddressProofFilePath = null;
    target.tvNameProofFilePath = null;
    target.tvAgeDocument = null;
    target.tvResidenceDocument = null;
  }
}
