/*
 * Binds the contact-screen holder to its reason, email, mobile and date-of-birth inputs and to its
 * three gender radio buttons, and clears them on unbind, which may be called once.
 */
package com.dravevik.citizen.features.voter;

import android.view.View;
import android.widget.EditText;
import android.widget.RadioButton;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dravevik.citizen.R;

public class VortalPortal001$IncludeLayoutScreen3_ViewBinding implements Unbinder {
  private VortalPortal001.IncludeLayoutScreen3 target;

  /**
   * Every view must exist under source with the stated class, or construction throws with the
   * quoted field name in the message.
   */
  public VortalPortal001$IncludeLayoutScreen3_ViewBinding(VortalPortal001.IncludeLayoutScreen3 target,
      View source) {
    this.target = target;

    target.edtReasonForApplying = Utils.findRequiredViewAsType(source, R.id.edtReasonForApplying, "field 'edtReasonForApplying'", EditText.class);
    target.edtEmailId = Utils.findRequiredViewAsType(source, R.id.edtEmailId, "field 'edtEmailId'", EditText.class);
    target.edtMobileNumber = Utils.findRequiredViewAsType(source, R.id.edtMobileNumber, "field 'edtMobileNumber'", EditText.class);
    // The activity reads these three buttons, in this order, to choose the gender code sent with
    // the form.
    target.radioButtonMale = Utils.findRequiredViewAsType(source, R.id.radioButtonMale, "field 'radioButtonMale'", RadioButton.class);
    target.radioButtonFemale = Utils.findRequiredViewAsType(source, R.id.radioButtonFemale, "field 'radioButtonFemale'", RadioButton.class);
    target.radioButtonOther = Utils.findRequiredViewAsType(source, R.id.radioButtonOther, "field 'radioButtonOther'", RadioButton.class);
    target.edtDOB = Utils.findRequiredViewAsType(source, R.id.edtDOB, "field 'edtDOB'", EditText.class);
  }

  @Override
  public void unbind() {
    VortalPortal001.IncludeLayoutScreen3 target = this.target;
    // Fails on a repeat call, since the first unbind nulled target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.edtReasonForApplying = null;
    target.edtEmailId = null;
    target.edtMobileNumber = null;
    target.radioButtonMale = null;
    target.radioButtonFemale = null;
    target.radioButtonOther = null;
    target.edtDOB = null;
  }
}
