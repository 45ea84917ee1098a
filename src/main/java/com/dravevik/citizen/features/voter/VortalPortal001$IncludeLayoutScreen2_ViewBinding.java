/*
 * Binds the address-screen holder of VortalPortal001 to its nine text inputs: English and regional
 * pairs for house, locality, town and post office, plus the pincode. The constructor fills them
 * from the included layout, and unbind nulls them again; unbind may run only once.
 */
package com.dravevik.citizen.features.voter;

import android.view.View;
import android.widget.EditText;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dravevik.citizen.R;

public class VortalPortal001$IncludeLayoutScreen2_ViewBinding implements Unbinder {
  private VortalPortal001.IncludeLayoutScreen2 target;

  /**
   * Each field is searched under source, the second screen's root. A missing id or a view that is
   * not an EditText makes construction throw.
   */
  public VortalPortal001$IncludeLayoutScreen2_ViewBinding(VortalPortal001.IncludeLayoutScreen2 target,
      View source) {
    this.target = target;

    // Every English input is bound next to its regional twin. The activity fills the twin by
    // transliteration, and the screen's validation reads both.
    target.edtHouseNo = Utils.findRequiredViewAsType(source, R.id.edtHouseNo, "field 'edtHouseNo'", EditText.class);
    target.edtHouseNoInRegional = Utils.findRequiredViewAsType(source, R.id.edtHouseNoInRegional, "field 'edtHouseNoInRegional'", EditText.class);
    target.edtStreetAreaLocality = Utils.findRequiredViewAsType(source, R.id.edtStreetAreaLocality, "field 'edtStreetAreaLocality'", EditText.class);
    target.edtStreetAreaLocalityInRegional = Utils.findRequiredViewAsType(source, R.id.edtStreetAreaLocalityInRegional, "field 'edtStreetAreaLocalityInRegional'", EditText.class);
    target.edtTownVillage = Utils.findRequiredViewAsType(source, R.id.edtTownVillage, "field 'edtTownVillage'", EditText.class);
    target.edtTownVillageInRegional = Utils.findRequiredViewAsType(source, R.id.edtTownVillageInRegional, "field 'edtTownVillageInRegional'", EditText.class);
    target.edtPostOffice = Utils.findRequiredViewAsType(source, R.id.edtPostOffice, "field 'edtPostOffice'", EditText.class);
    target.edtPostOfficeInRegional = Utils.findRequiredViewAsType(source, R.id.edtPostOfficeInRegional, "field 'edtPostOfficeInRegional'", EditText.class);
    target.edtPincode = Utils.findRequiredViewAsType(source, R.id.edtPincode, "field 'edtPincode'", EditText.class);
  }

  @Override
  public void unbind() {
    VortalPortal001.IncludeLayoutScreen2 target = this.target;
    // A second unbind throws, because the first call already cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.edtHouseNo = null;
    target.edtHouseNoInRegional = null;
    target.edtStreetAreaLocality = null;
    target.edtStreetAreaLocalityInRegional = null;
    target.edtTownVillage = null;
    target.edtTownVillageInRegional = null;
    target.edtPostOffice = null;
    target.edtPostOfficeInRegional = null;
    target.edtPincode = null;
  }
}
