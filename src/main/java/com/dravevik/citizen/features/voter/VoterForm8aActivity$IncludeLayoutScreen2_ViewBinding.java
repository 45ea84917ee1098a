/*
 * Connects the document-upload screen's holder to its two tap areas, its two file-name labels and
 * the document-type spinner, all found inside the given screen root. unbind nulls those references
 * and the stored holder, so it works once; a second call throws IllegalStateException.
 */
package com.dravevik.citizen.features.voter;

import androidx.appcompat.widget.AppCompatSpinner;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dravevik.citizen.R;

public class VoterForm8aActivity$IncludeLayoutScreen2_ViewBinding implements Unbinder {
  private VoterForm8aActivity.IncludeLayoutScreen2 target;

  public VoterForm8aActivity$IncludeLayoutScreen2_ViewBinding(
      VoterForm8aActivity.IncludeLayoutScreen2 target, View source) {
    this.target = target;

    // The two upload areas are only stored here. Their taps reach VoterForm8aActivity.OnClick
    // through that method's @OnClick ids, not through this class.
    target.photographProofView = Utils.findRequiredViewAsType(source, R.id.photographProofView, "field 'photographProofView'", LinearLayout.class);
    target.addressProofView = Utils.findRequiredViewAsType(source, R.id.addressProofView, "field 'addressProofView'", LinearLayout.class);
    target.tvPhotographFilePath = Utils.findRequiredViewAsType(source, R.id.tvPhotographFilePath, "field 'tvPhotographFilePath'", TextView.class);
    target.tvAddressProofFilePath = Utils.findRequiredViewAsType(source, R.id.tvAddressProofFilePath, "field 'tvAddressProofFilePath'", TextView.class);
    target.spinnerAddressDocument = Utils.findRequiredViewAsType(source, R.id.spinnerAddressDocument, "field 'spinnerAddressDocument'", AppCompatSpinner.class);
  }

  @Override
  public void unbind() {
    VoterForm8aActivity.IncludeLayoutScreen2 target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Only the view fields are cleared; other holder state, such as the stored Base64 images, is
    // left as it is.
    target.photographProofView = null;
    target.addressProofView = null;
    target.tvPhotographFilePath = null;
    target.tvAddressProofFilePath = null;
    target.spinnerAddressDocument = null;
  }
}
