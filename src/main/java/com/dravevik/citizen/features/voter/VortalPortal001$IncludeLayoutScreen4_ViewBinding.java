/*
 * Binds the three collection-option radio buttons of the fourth screen to their holder and
 * releases them on unbind; a second unbind throws.
 */
package com.dravevik.citizen.features.voter;

import android.view.View;
import android.widget.RadioButton;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dravevik.citizen.R;

public class VortalPortal001$IncludeLayoutScreen4_ViewBinding implements Unbinder {
  private VortalPortal001.IncludeLayoutScreen4 target;

  public VortalPortal001$IncludeLayoutScreen4_ViewBinding(VortalPortal001.IncludeLayoutScreen4 target,
      View source) {
    this.target = target;

    // Looked up under the fourth screen's root; a missing or non-RadioButton view throws during
    // construction.
    target.radioButtonVrcScs = Utils.findRequiredViewAsType(source, R.id.radioButtonVrcScs, "field 'radioButtonVrcScs'", RadioButton.class);
    target.radioButtonPost = Utils.findRequiredViewAsType(source, R.id.radioButtonPost, "field 'radioButtonPost'", RadioButton.class);
    target.radioButtonBlo = Utils.findRequiredViewAsType(source, R.id.radioButtonBlo, "field 'radioButtonBlo'", RadioButton.class);
  }

  @Override
  public void unbind() {
    VortalPortal001.IncludeLayoutScreen4 target = this.target;
    // target is null after the first unbind, so later calls fail here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.radioButtonVrcScs = null;
    target.radioButtonPost = null;
    target.radioButtonBlo = null;
  }
}
