/*
 * Fills the IncludeLayoutScreen4 holder with the reason-for-applying EditText and three
 * RadioButtons from one source view, and clears them in unbind.
 */
package com.dravevik.citizen.features.voter;

import android.view.View;
import android.widget.EditText;
import android.widget.RadioButton;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dravevik.citizen.R;
import com.dravevik.citizen.features.voter.VoterForm001Activity.IncludeLayoutScreen4;

public class VoterForm001Activity$IncludeLayoutScreen4_ViewBinding implements Unbinder {
  private IncludeLayoutScreen4 target;

  public VoterForm001Activity$IncludeLayoutScreen4_ViewBinding(IncludeLayoutScreen4 target,
      View source) {
    this.target = target;

    target.edtReasonForApplying = Utils.findRequiredViewAsType(source, R.id.edtReasonForApplying, "field 'edtReasonForApplying'", EditText.class);
    // The three buttons are bound individually, with no RadioGroup field, so any choice among them
    // is made by testing each button.
    target.radioButtonVrcScs = Utils.findRequiredViewAsType(source, R.id.radioButtonVrcScs, "field 'radioButtonVrcScs'", RadioButton.class);
    target.radioButtonPost = Utils.findRequiredViewAsType(source, R.id.radioButtonPost, "field 'radioButtonPost'", RadioButton.class);
    target.radioButtonBlo = Utils.findRequiredViewAsType(source, R.id.radioButtonBlo, "field 'radioButtonBlo'", RadioButton.class);
  }

  @Override
  public void unbind() {
    // Nulling target first means a second unbind throws IllegalStateException.
    IncludeLayoutScreen4 target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.edtReasonForApplying = null;
    target.radioButtonVrcScs = null;
    target.radioButtonPost = null;
    target.radioButtonBlo = null;
  }
}
