/*
 * Binds seven widgets of the third included layout to an OverseasFormActivity.IncludeLayoutScreen3
 * holder: six EditText fields for passport and visa numbers with issue and expiry dates, and a
 * visa-type spinner. It nulls them again in unbind. The constructor must finish before the
 * holder's fields are read, and unbind may run only once.
 */
package com.dravevik.citizen.features.voter;

import androidx.appcompat.widget.AppCompatSpinner;
import android.view.View;
import android.widget.EditText;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dravevik.citizen.R;

public class OverseasFormActivity$IncludeLayoutScreen3_ViewBinding implements Unbinder {
  private OverseasFormActivity.IncludeLayoutScreen3 target;

  /**
   * Fields are filled in the order written, so a missing id or wrong widget class throws partway
   * and leaves the earlier fields already set.
   */
  public OverseasFormActivity$IncludeLayoutScreen3_ViewBinding(OverseasFormActivity.IncludeLayoutScreen3 target,
      View source) {
    this.target = target;

    target.edtPassportNo = Utils.findRequiredViewAsType(source, R.id.edtPassportNo, "field 'edtPassportNo'", EditText.class);
    target.edtPassportDateOfIssue = Utils.findRequiredViewAsType(source, R.id.edtPassportDateOfIssue, "field 'edtPassportDateOfIssue'", EditText.class);
    target.edtPassportDateOfExpiry = Utils.findRequiredViewAsType(source, R.id.edtPassportDateOfExpiry, "field 'edtPassportDateOfExpiry'", EditText.class);
    target.edtVisaNumber = Utils.findRequiredViewAsType(source, R.id.edtVisaNumber, "field 'edtVisaNumber'", EditText.class);
    target.edtVisaDateOfIssue = Utils.findRequiredViewAsType(source, R.id.edtVisaDateOfIssue, "field 'edtVisaDateOfIssue'", EditText.class);
    target.edtVisaDateOfExpiry = Utils.findRequiredViewAsType(source, R.id.edtVisaDateOfExpiry, "field 'edtVisaDateOfExpiry'", EditText.class);
    target.spinnerVisaType = Utils.findRequiredViewAsType(source, R.id.spinnerVisaType, "field 'spinnerVisaType'", AppCompatSpinner.class);
  }

  @Override
  public void unbind() {
    OverseasFormActivity.IncludeLayoutScreen3 target = this.target;
    // Repeated unbind throws here, because the first call already set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Each of the seven fields assigned in the constructor is cleared; a new binding line there
    // needs a matching reset here.
    target.edtPassportNo = null;
    target.edtPassportDateOfIssue = null;
    target.edtPassportDateOfExpiry = null;
    target.edtVisaNumber = null;
    target.edtVisaDateOfIssue = null;
    target.edtVisaDateOfExpiry = null;
    target.spinnerVisaType = null;
  }
}
