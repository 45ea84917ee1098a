/*
 * Binds four views of the first registration screen (three spinners and one text view) into an
 * IncludeLayoutScreen0 holder, and releases them later. The constructor looks up each view by id
 * under the source view and writes it straight into the holder. After that, unbind() may be called
 * once: it detaches the holder and nulls the same four fields.
 */
package com.dravevik.citizen.features.voter;

import androidx.appcompat.widget.AppCompatSpinner;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dravevik.citizen.R;

public class NewVoterRegistrationProspectiveActivity$IncludeLayoutScreen0_ViewBinding implements Unbinder {
  /**
   * This is the holder being filled. unbind() sets it to null, and that null is how a second
   * unbind() call is detected.
   */
  private NewVoterRegistrationProspectiveActivity.IncludeLayoutScreen0 target;

  public NewVoterRegistrationProspectiveActivity$IncludeLayoutScreen0_ViewBinding(NewVoterRegistrationProspectiveActivity.IncludeLayoutScreen0 target,
      View source) {
    this.target = target;

    target.spinnerState = Utils.findRequiredViewAsType(source, R.id.spinnerState, "field 'spinnerState'", AppCompatSpinner.class);
    target.spinnerDistrict = Utils.findRequiredViewAsType(source, R.id.spinnerDistrict, "field 'spinnerDistrict'", AppCompatSpinner.class);
    target.spinnerAssembly = Utils.findRequiredViewAsType(source, R.id.spinnerAssembly, "field 'spinnerAssembly'", AppCompatSpinner.class);
    target.tvFirstScreenDeclaration = Utils.findRequiredViewAsType(source, R.id.tvFirstScreenDeclaration, "field 'tvFirstScreenDeclaration'", TextView.class);
  }

  @Override
  public void unbind() {
    NewVoterRegistrationProspectiveActivity.IncludeLayoutScreen0 target = this.target;
    // Reading target into a local variable and clearing the field before nulling the views means a
    // repeated unbind() fails here instead of running twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.spinnerState = null;
    target.spinnerDistrict = null;
    target.spinnerAssembly = null;
    target.tvFirstScreenDeclaration = null;
  }
}
