/*
 * Binds the third screen's date, name and place views by id into an IncludeLayoutScreen3 holder
 * and nulls them on unbind; a second unbind throws.
 */
package com.dravevik.citizen.features.voter;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dravevik.citizen.R;

public class VoterWheelChair$IncludeLayoutScreen3_ViewBinding implements Unbinder {
  private VoterWheelChair.IncludeLayoutScreen3 target;

  public VoterWheelChair$IncludeLayoutScreen3_ViewBinding(VoterWheelChair.IncludeLayoutScreen3 target,
      View source) {
    this.target = target;

    // edtDate is looked up as a TextView, so that view may be any TextView subclass, while the
    // name and place views must be EditTexts.
    target.edtDate = Utils.findRequiredViewAsType(source, R.id.edtDate, "field 'edtDate'", TextView.class);
    target.edtName = Utils.findRequiredViewAsType(source, R.id.edtName, "field 'edtName'", EditText.class);
    target.edtMyPlace = Utils.findRequiredViewAsType(source, R.id.edtMyPlace, "field 'edtMyPlace'", EditText.class);
  }

  @Override
  public void unbind() {
    VoterWheelChair.IncludeLayoutScreen3 target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.edtDate = null;
    target.edtName = null;
    target.edtMyPlace = null;
  }
}
