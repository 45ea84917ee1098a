/*
 * Binds the declaration screen's date label and its name and place inputs to their holder, and
 * clears them on unbind, which may happen once.
 */
package com.dravevik.citizen.features.voter;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dravevik.citizen.R;

public class VortalPortal001$IncludeLayoutScreen5_ViewBinding implements Unbinder {
  private VortalPortal001.IncludeLayoutScreen5 target;

  public VortalPortal001$IncludeLayoutScreen5_ViewBinding(VortalPortal001.IncludeLayoutScreen5 target,
      View source) {
    this.target = target;

    // Bound as a plain TextView rather than an EditText; the activity only writes the current date
    // into it.
    target.edtDate = Utils.findRequiredViewAsType(source, R.id.edtDate, "field 'edtDate'", TextView.class);
    target.edtName = Utils.findRequiredViewAsType(source, R.id.edtName, "field 'edtName'", EditText.class);
    target.edtMyPlace = Utils.findRequiredViewAsType(source, R.id.edtMyPlace, "field 'edtMyPlace'", EditText.class);
  }

  @Override
  public void unbind() {
    VortalPortal001.IncludeLayoutScreen5 target = this.target;
    // A repeat call throws, because the first one nulled target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.edtDate = null;
    target.edtName = null;
    target.edtMyPlace = null;
  }
}
