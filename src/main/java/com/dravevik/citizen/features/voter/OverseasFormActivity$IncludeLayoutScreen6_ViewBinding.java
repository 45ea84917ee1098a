/*
 * Binds twelve widgets of the sixth included layout to an
 * OverseasFormActivity.IncludeLayoutScreen6 holder: three spinners, one LinearLayout, two radio
 * buttons and six EditText fields. It nulls them in unbind. The constructor fills the holder's
 * fields in the order written and must succeed before they are read. unbind may then run once,
 * after which the holder keeps no reference to these views.
 */
package com.dravevik.citizen.features.voter;

import androidx.appcompat.widget.AppCompatSpinner;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RadioButton;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dravevik.citizen.R;

public class OverseasFormActivity$IncludeLayoutScreen6_ViewBinding implements Unbinder {
  private OverseasFormActivity.IncludeLayoutScreen6 target;

  /**
   * spinnerState and spinnerDistrict share their ids with the first and second screens' bindings.
   * Each binding finds its widget under its own source, so passing a view that contains several
   * screens could bind another screen's spinner: the first match in tree order wins.
   */
  public OverseasFormActivity$IncludeLayoutScreen6_ViewBinding(OverseasFormActivity.IncludeLayoutScreen6 target,
      View source) {
    this.target = target;

    target.spinnerState = Utils.findRequiredViewAsType(source, R.id.spinnerState, "field 'spinnerState'", AppCompatSpinner.class);
    target.spinnerDistrict = Utils.findRequiredViewAsType(source, R.id.spinnerDistrict, "field 'spinnerDistrict'", AppCompatSpinner.class);
    target.spinnerAssembly = Utils.findRequiredViewAsType(source, R.id.spinnerAssembly, "field 'spinnerAssembly'", AppCompatSpinner.class);
    target.electoralView = Utils.findRequiredViewAsType(source, R.id.electoralView, "field 'electoralView'", LinearLayout.class);
    // The two numbered radio buttons are bound without any RadioGroup, so which one is checked
    // must be read from each button.
    target.radioButton1 = Utils.findRequiredViewAsType(source, R.id.radioButton1, "field 'radioButton1'", RadioButton.class);
    target.radioButton2 = Utils.findRequiredViewAsType(source, R.id.radioButton2, "field 'radioButton2'", RadioButton.class);
    // The six text fields are requested as EditText, so subclasses such as TextInputEditText also
    // pass the type check.
    target.edtMyPlace = Utils.findRequiredViewAsType(source, R.id.edtMyPlace, "field 'edtMyPlace'", EditText.class);
    target.edtDate = Utils.findRequiredViewAsType(source, R.id.edtDate, "field 'edtDate'", EditText.class);
    target.edtFullAddress = Utils.findRequiredViewAsType(source, R.id.edtFullAddress, "field 'edtFullAddress'", EditText.class);
    target.edtEpicNo = Utils.findRequiredViewAsType(source, R.id.edtEpicNo, "field 'edtEpicNo'", EditText.class);
    target.edtEpicIssueDate = Utils.findRequiredViewAsType(source, R.id.edtEpicIssueDate, "field 'edtEpicIssueDate'", EditText.class);
    target.edtPreviousPlace = Utils.findRequiredViewAsType(source, R.id.edtPreviousPlace, "field 'edtPreviousPlace'", EditText.class);
  }

  @Override
  public void unbind() {
    OverseasFormActivity.IncludeLayoutScreen6 target = this.target;
    // A second unbind stops here because target is already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Resets all twelve fields the constructor set. A widget added there needs a matching line
    // here, or its view stays referenced after unbind.
    target.spinnerState = null;
    target.spinnerDistrict = null;
    target.spinnerAssembly = null;
    target.electoralView = null;
    target.radioButton1 = null;
    target.radioButton2 = null;
    target.edtMyPlace = null;
    target.edtDate = null;
    target.edtFullAddress = null;
    target.edtEpicNo = null;
    target.edtEpicIssueDate = null;
    target.edtPreviousPlace = null;
  }
}
