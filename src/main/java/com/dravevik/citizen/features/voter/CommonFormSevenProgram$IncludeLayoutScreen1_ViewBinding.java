/*
 * Binds the first screen's two search-mode radio buttons by view id when constructed, and unbind()
 * releases them again. A binding object can be unbound only once; a second call throws
 * IllegalStateException.
 */
package com.dravevik.citizen.features.voter;

import android.view.View;
import android.widget.RadioButton;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dravevik.citizen.R;

public class CommonFormSevenProgram$IncludeLayoutScreen1_ViewBinding implements Unbinder {
  private CommonFormSevenProgram.IncludeLayoutScreen1 target;

  public CommonFormSevenProgram$IncludeLayoutScreen1_ViewBinding(CommonFormSevenProgram.IncludeLayoutScreen1 target,
      View source) {
    this.target = target;

    // findRequiredViewAsType fails at once if the id is missing from source or the view is not a
    // RadioButton, so the holder never keeps a null button after construction.
    target.rbSearchByEpic = Utils.findRequiredViewAsType(source, R.id.rbSearchByEpic, "field 'rbSearchByEpic'", RadioButton.class);
    target.rbSearchByName = Utils.findRequiredViewAsType(source, R.id.rbSearchByName, "field 'rbSearchByName'", RadioButton.class);
  }

  @Override
  public void unbind() {
    CommonFormSevenProgram.IncludeLayoutScreen1 target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rbSearchByEpic = null;
    target.rbSearchByName = null;
  }
}
