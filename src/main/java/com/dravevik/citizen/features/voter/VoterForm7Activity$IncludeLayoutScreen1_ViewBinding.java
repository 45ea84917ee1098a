/*
 * Wires the first form screen's five text inputs and three radio buttons to views found under a
 * source view, and detaches them again. The constructor must run before the holder's fields are
 * read. After unbind, the holder's fields are null and the binding cannot be reused.
 */
package com.dravevik.citizen.features.voter;

import com.google.android.material.textfield.TextInputEditText;
import android.view.View;
import android.widget.RadioButton;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dravevik.citizen.R;

public class VoterForm7Activity$IncludeLayoutScreen1_ViewBinding implements Unbinder {
  private VoterForm7Activity.IncludeLayoutScreen1 target;

  public VoterForm7Activity$IncludeLayoutScreen1_ViewBinding(
      VoterForm7Activity.IncludeLayoutScreen1 target, View source) {
    this.target = target;

    // findRequiredViewAsType throws, rather than returning null, when the id is absent or the view
    // is not of the given class. So every field is set once the constructor returns. The quoted
    // string only names the field in that error message.
    target.edtName = Utils.findRequiredViewAsType(source, R.id.edtName, "field 'edtName'", TextInputEditText.class);
    target.edtSurname = Utils.findRequiredViewAsType(source, R.id.edtSurname, "field 'edtSurname'", TextInputEditText.class);
    target.edtPartNo = Utils.findRequiredViewAsType(source, R.id.edtPartNo, "field 'edtPartNo'", TextInputEditText.class);
    target.edtSerialNo = Utils.findRequiredViewAsType(source, R.id.edtSerialNo, "field 'edtSerialNo'", TextInputEditText.class);
    target.edtEpicNo = Utils.findRequiredViewAsType(source, R.id.edtEpicNo, "field 'edtEpicNo'", TextInputEditText.class);
    target.radioButton1 = Utils.findRequiredViewAsType(source, R.id.radioButton1, "field 'radioButton1'", RadioButton.class);
    target.radioButton2 = Utils.findRequiredViewAsType(source, R.id.radioButton2, "field 'radioButton2'", RadioButton.class);
    target.radioButton3 = Utils.findRequiredViewAsType(source, R.id.radioButton3, "field 'radioButton3'", RadioButton.class);
  }

  @Override
  public void unbind() {
    VoterForm7Activity.IncludeLayoutScreen1 target = this.target;
    // target is cleared before the fields, so a second unbind call throws instead of silently
    // doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.edtName = null;
    target.edtSurname = null;
    target.edtPartNo = null;
    target.edtSerialNo = null;
    target.edtEpicNo = null;
    target.radioButton1 = null;
    target.radioButton2 = null;
    target.radioButton3 = null;
  }
}
