/*
 * Fills the second screen holder's fields from views found by id under a root view: the polling
 * station and mobile number inputs, the disability type spinner and a checkbox. unbind clears them
 * again and throws if it is called twice.
 */
package com.dravevik.citizen.features.voter;

import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;

import androidx.appcompat.widget.AppCompatSpinner;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dravevik.citizen.R;

public class VoterWheelChair$IncludeLayoutScreen2_ViewBinding implements Unbinder {
  private VoterWheelChair.IncludeLayoutScreen2 target;

  public VoterWheelChair$IncludeLayoutScreen2_ViewBinding(VoterWheelChair.IncludeLayoutScreen2 target,
      View source) {
    this.target = target;

    // A missing id or a view of another type makes the lookup throw, so the layout must contain
    // all four views with these types.
    target.edtPollingStation = Utils.findRequiredViewAsType(source, R.id.edtPollingStation, "field 'edtPollingStation'", EditText.class);
    target.edtMobileNumber = Utils.findRequiredViewAsType(source, R.id.edtMobileNumber, "field 'edtMobileNumber'", EditText.class);
    target.pwdTypeSpinner = Utils.findRequiredViewAsType(source, R.id.pwdTypeSpinner, "field 'pwdTypeSpinner'", AppCompatSpinner.class);
    target.ivRememberMe = Utils.findRequiredViewAsType(source, R.id.ivRememberMe, "field 'ivRememberMe'", CheckBox.class);
  }

  @Override
  public void unbind() {
    VoterWheelChair.IncludeLayoutScreen2 target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.edtPollingStation = null;
    target.edtMobileNumber = null;
    target.pwdTypeSpinner = null;
    target.ivRememberMe = null;
  }
}
