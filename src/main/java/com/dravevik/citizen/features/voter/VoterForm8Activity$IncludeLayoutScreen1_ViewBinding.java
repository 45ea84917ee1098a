/*
 * Attaches the nine consent check boxes of the first VoterForm8Activity screen to the fields of
 * its IncludeLayoutScreen1 holder. The constructor finds each check box by id in the given view
 * tree, and unbind nulls all nine. unbind must run at most once, and no check box field should be
 * read after it.
 */
package com.dravevik.citizen.features.voter;

import android.view.View;
import android.widget.CheckBox;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dravevik.citizen.R;

public class VoterForm8Activity$IncludeLayoutScreen1_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind; null afterwards marks the binding as cleared.
   */
  private VoterForm8Activity.IncludeLayoutScreen1 target;

  public VoterForm8Activity$IncludeLayoutScreen1_ViewBinding(VoterForm8Activity.IncludeLayoutScreen1 target,
      View source) {
    this.target = target;

    // Each lookup throws if the id is absent or the view is not a CheckBox. If the fourth lookup
    // fails, for example, the first three fields are already set and the rest are left unchanged.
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
    VoterForm8Activity.IncludeLayoutScreen1 target = this.target;
    // A repeated unbind throws instead of running again, because this.target was nulled on the
    // first call.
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
