/*
 * Connects the three view fields of a DocumentDetailRecyclerViewAdapter.ViewHolder to views looked
 * up by id in an inflated row, and releases them again. The constructor finds each view in source
 * and casts it to the field's type; unbind clears those same fields.
 */
package com.dravevik.citizen.features.voter.adapter;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.RadioButton;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dravevik.citizen.R;

public class DocumentDetailRecyclerViewAdapter$ViewHolder_ViewBinding implements Unbinder {
  private DocumentDetailRecyclerViewAdapter.ViewHolder target;

  public DocumentDetailRecyclerViewAdapter$ViewHolder_ViewBinding(
      DocumentDetailRecyclerViewAdapter.ViewHolder target, View source) {
    this.target = target;

    target.tvOfficialName = Utils.findRequiredViewAsType(source, R.id.tvOfficialName, "field 'tvOfficialName'", TextView.class);
    target.callView = Utils.findRequiredViewAsType(source, R.id.callView, "field 'callView'", FrameLayout.class);
    // The radioButton field is filled from the radioButtonFemale id.
    target.radioButton = Utils.findRequiredViewAsType(source, R.id.radioButtonFemale, "field 'radioButton'", RadioButton.class);
  }

  @Override
  public void unbind() {
    DocumentDetailRecyclerViewAdapter.ViewHolder target = this.target;
    // target is nulled on the first unbind, so a second call throws instead of silently clearing
    // nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvOfficialName = null;
    target.callView = null;
    target.radioButton = null;
  }
}
