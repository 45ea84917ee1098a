/*
 * Connects the nine CheckBox views of one layout to the fields of a
 * VoterForm8ActivityNew.IncludeLayoutScreen1 holder, and later disconnects them. The constructor
 * finds each checkbox by its resource id under the given source view and stores it directly in the
 * holder. unbind sets those same fields back to null so the holder no longer refers to the views.
 * Each instance supports one bind followed by one unbind.
 */
package com.dravevik.citizen.features.voter;

import android.view.View;
import android.widget.CheckBox;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dravevik.citizen.R;

public class VoterForm8ActivityNew$IncludeLayoutScreen1_ViewBinding implements Unbinder {
  /**
   * Holds the bound holder until unbind. A null value means the bindings have already been
   * cleared.
   */
  private VoterForm8ActivityNew.IncludeLayoutScreen1 target;

  public VoterForm8ActivityNew$IncludeLayoutScreen1_ViewBinding(VoterForm8ActivityNew.IncludeLayoutScreen1 target,
      View source) {
    this.target = target;

    // Each lookup throws IllegalStateException if the id is not found under source or the view is
    // not a CheckBox. The quoted field text appears in that message. A failure ends the
    // constructor with earlier fields set and later ones left as they were.
    target.checkBoxName = Utils.findRequiredViewAsType(source, R.id.checkBoxName, "field 'checkBoxName'", CheckBox.class);
    target.checkBoxMyPhotograph = Utils.findRequiredViewAsType(source, R.id.checkBoxMyPhotograph, "field 'checkBoxMyPhotograph'", CheckBox.class);
    target.checkBoxEpic = Utils.findRequiredViewAsType(source, R.id.checkBoxEpic, "field 'checkBoxEpic'", CheckBox.class);
    target.checkBoxAddress = Utils.findRequiredViewAsType(source, R.id.checkBoxAddress, "field 'checkBoxAddress'", CheckBox.class);
    target.checkBoxDOB = Utils.findRequiredViewAsType(source, R.id.checkBoxDOB, "field 'checkBoxDOB'", CheckBox.class);
    target.checkBoxAge = Utils.findRequiredViewAsType(source, R.id.checkBoxAge, "field 'checkBoxAge'", CheckBox.class);
    target.checkBoxNameOfRelative = Utils.findRequiredViewAsType(source, R.id.checkBoxNameOfRelative, "field 'checkBoxNameOfRelative'", CheckBox.class);
    target.checkBoxTypeOfRelation = Utils.findRequiredViewAsType(source, R.id.checkBoxTypeOfRelation, "field 'checkBoxTypeOfRelation'", CheckBox.class);
    target.checkBoxGender = Utils.findRequiredViewAsType(source, R.id.checkBoxGender, "field 'checkBoxGender'", CheckBox.class);
  }

  @Override
  public void unbind() {
    VoterForm8ActivityNew.IncludeLayoutScreen1 target = this.target;
    // A second call reaches this throw because the first call set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.checkBoxName = null;
    target.checkBoxMyPhotograph = null;
    target.checkBoxEpic = null;
    target.checkBoxAddress = null;
    target.checkBoxDOB = null;
    target.checkBoxAge = null;
    target.checkBoxNameOfRelative = null;
    target.checkBoxTypeOfRelation = null;
    target.checkBoxGender = null;
  }
}
