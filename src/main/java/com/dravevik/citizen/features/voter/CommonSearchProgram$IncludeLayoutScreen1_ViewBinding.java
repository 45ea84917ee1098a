/*
 * Binds the two radio buttons of IncludeLayoutScreen1 from the screen1 view and clears them again.
 * The constructor looks each one up by id in source and casts it to its type; unbind sets both
 * fields to null and drops the target.
 */
package com.dravevik.citizen.features.voter;

import android.view.View;
import android.widget.RadioButton;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dravevik.citizen.R;

public class CommonSearchProgram$IncludeLayoutScreen1_ViewBinding implements Unbinder {
  private CommonSearchProgram.IncludeLayoutScreen1 target;

  public CommonSearchProgram$IncludeLayoutScreen1_ViewBinding(
      CommonSearchProgram.IncludeLayoutScreen1 target, View source) {
    this.target = target;

    target.rbSearchByEpic = Utils.findRequiredViewAsType(source,
        R.id.rbSearchByEpic, "field 'rbSearchByEpic'", RadioButton.class);
    target.rbSearchByName = Utils.findRequiredViewAsType(source,
        R.id.rbSearchByName, "field 'rbSearchByName'", RadioButton.class);
  }

  @Override
  public void unbind() {
    CommonSearchProgram.IncludeLayoutScreen1 target = this.target;
    // A second unbind finds target already null and throws, so each binding can be unbound only
    // once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rbSearchByEpic = null;
    target.rbSearchByName = null;
  }
}
