/*
 * Fills the IncludeLayoutScreen0 holder of VoterForm001Activity with its state, district and
 * assembly spinners and its declaration text, all found under one source view. unbind sets the
 * same four fields back to null.
 */
package com.dravevik.citizen.features.voter;

import androidx.appcompat.widget.AppCompatSpinner;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dravevik.citizen.R;
import com.dravevik.citizen.features.voter.VoterForm001Activity.IncludeLayoutScreen0;

public class VoterForm001Activity$IncludeLayoutScreen0_ViewBinding implements Unbinder {
  private IncludeLayoutScreen0 target;

  /**
   * Each lookup is required and typed, so a missing id or a view of another class throws, and any
   * fields assigned before the failure stay set.
   */
  public VoterForm001Activity$IncludeLayoutScreen0_ViewBinding(IncludeLayoutScreen0 target,
      View source) {
    this.target = target;

    target.spinnerState = Utils.findRequiredViewAsType(source, R.id.spinnerState, "field 'spinnerState'", AppCompatSpinner.class);
    target.spinnerDistrict = Utils.findRequiredViewAsType(source, R.id.spinnerDistrict, "field 'spinnerDistrict'", AppCompatSpinner.class);
    target.spinnerAssembly = Utils.findRequiredViewAsType(source, R.id.spinnerAssembly, "field 'spinnerAssembly'", AppCompatSpinner.class);
    target.tvFirstScreenDeclaration = Utils.findRequiredViewAsType(source, R.id.tvFirstScreenDeclaration, "field 'tvFirstScreenDeclaration'", TextView.class);
  }

  @Override
  public void unbind() {
    // Nulling target first makes a second unbind throw IllegalStateException.
    IncludeLayoutScreen0 target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.spinnerState = null;
    target.spinnerDistrict = null;
    target.spinnerAssembly = null;
    target.tvFirstScreenDeclaration = null;
  }
}
