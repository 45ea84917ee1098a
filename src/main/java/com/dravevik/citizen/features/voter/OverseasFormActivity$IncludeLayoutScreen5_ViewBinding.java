/*
 * Binds the fifth included layout's three LinearLayout containers and two TextViews to an
 * OverseasFormActivity.IncludeLayoutScreen5 holder; the TextViews are named for photograph and
 * passport proof file paths. unbind nulls them again and may run once.
 */
package com.dravevik.citizen.features.voter;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dravevik.citizen.R;

public class OverseasFormActivity$IncludeLayoutScreen5_ViewBinding implements Unbinder {
  private OverseasFormActivity.IncludeLayoutScreen5 target;

  /**
   * The containers are requested as LinearLayout. Changing one of them to another layout class in
   * the XML makes its lookup throw during construction.
   */
  public OverseasFormActivity$IncludeLayoutScreen5_ViewBinding(OverseasFormActivity.IncludeLayoutScreen5 target,
      View source) {
    this.target = target;

    target.photographProofView = Utils.findRequiredViewAsType(source, R.id.photographProofView, "field 'photographProofView'", LinearLayout.class);
    target.passportView = Utils.findRequiredViewAsType(source, R.id.passportView, "field 'passportView'", LinearLayout.class);
    target.llFilePathViews = Utils.findRequiredViewAsType(source, R.id.llFilePathViews, "field 'llFilePathViews'", LinearLayout.class);
    target.tvPhotographFilePath = Utils.findRequiredViewAsType(source, R.id.tvPhotographFilePath, "field 'tvPhotographFilePath'", TextView.class);
    target.tvPassportProofFilePath = Utils.findRequiredViewAsType(source, R.id.tvPassportProofFilePath, "field 'tvPassportProofFilePath'", TextView.class);
  }

  @Override
  public void unbind() {
    OverseasFormActivity.IncludeLayoutScreen5 target = this.target;
    // Fails on a second call, since target was cleared by the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Resets all five fields so the holder drops its references to this layout's views.
    target.photographProofView = null;
    target.passportView = null;
    target.llFilePathViews = null;
    target.tvPhotographFilePath = null;
    target.tvPassportProofFilePath = null;
  }
}
