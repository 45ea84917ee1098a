/*
 * Connects the document-upload screen to an IncludeLayoutScreen4 holder. It binds five
 * LinearLayout sections (photograph, age, address, and two for age declaration) and two spinners
 * for choosing age and address documents. It also binds seven TextViews, four with FilePath in
 * their ids and three document labels. The constructor fills all fourteen fields from a root view,
 * and unbind nulls them and can be called once.
 */
package com.dravevik.citizen.features.voter;

import androidx.appcompat.widget.AppCompatSpinner;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dravevik.citizen.R;

public class NewVoterRegistrationActivity$IncludeLayoutScreen4_ViewBinding implements Unbinder {
  /**
   * Holder receiving the views; unbind clears this, after which the binder cannot be reused.
   */
  private NewVoterRegistrationActivity.IncludeLayoutScreen4 target;

  public NewVoterRegistrationActivity$IncludeLayoutScreen4_ViewBinding(NewVoterRegistrationActivity.IncludeLayoutScreen4 target,
      View source) {
    this.target = target;

    // The sections are bound as plain LinearLayouts, and nothing here changes their visibility.
    target.photographProofView = Utils.findRequiredViewAsType(source, R.id.photographProofView, "field 'photographProofView'", LinearLayout.class);
    target.ageView = Utils.findRequiredViewAsType(source, R.id.ageView, "field 'ageView'", LinearLayout.class);
    target.addressProofView = Utils.findRequiredViewAsType(source, R.id.addressProofView, "field 'addressProofView'", LinearLayout.class);
    // llAgeDeclarationView and ageDeclarationView are distinct ids and both are required, so the
    // layout must contain both or binding throws at this line.
    target.llAgeDeclarationView = Utils.findRequiredViewAsType(source, R.id.llAgeDeclarationView, "field 'llAgeDeclarationView'", LinearLayout.class);
    target.ageDeclarationView = Utils.findRequiredViewAsType(source, R.id.ageDeclarationView, "field 'ageDeclarationView'", LinearLayout.class);
    target.spinnerAgeDocument = Utils.findRequiredViewAsType(source, R.id.spinnerAgeDocument, "field 'spinnerAgeDocument'", AppCompatSpinner.class);
    target.spinnerAddressDocument = Utils.findRequiredViewAsType(source, R.id.spinnerAddressDocument, "field 'spinnerAddressDocument'", AppCompatSpinner.class);
    target.tvPhotographFilePath = Utils.findRequiredViewAsType(source, R.id.tvPhotographFilePath, "field 'tvPhotographFilePath'", TextView.class);
    target.tvAgeProofFilePath = Utils.findRequiredViewAsType(source, R.id.tvAgeProofFilePath, "field 'tvAgeProofFilePath'", TextView.class);
    target.tvAddressProofFilePath = Utils.findRequiredViewAsType(source, R.id.tvAddressProofFilePath, "field 'tvAddressProofFilePath'", TextView.class);
    target.tvAgeDeclarationProofFilePath = Utils.findRequiredViewAsType(source, R.id.tvAgeDeclarationProofFilePath, "field 'tvAgeDeclarationProofFilePath'", TextView.class);
    target.tvAgeDocument = Utils.findRequiredViewAsType(source, R.id.tvAgeDocument, "field 'tvAgeDocument'", TextView.class);
    target.tvResidenceDocument = Utils.findRequiredViewAsType(source, R.id.tvResidenceDocument, "field 'tvResidenceDocument'", TextView.class);
    target.tvAgeDeclarationDocument = Utils.findRequiredViewAsType(source, R.id.tvAgeDeclarationDocument, "field 'tvAgeDeclarationDocument'", TextView.class);
  }

  @Override
  public void unbind() {
    NewVoterRegistrationActivity.IncludeLayoutScreen4 target = this.target;
    // The guard makes double unbinding an error: the first call nulls this.target, so a second
    // call reaching here throws IllegalStateException.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing every field lets the views be released while the holder lives on. A field bound
    // above but not cleared here would keep its view referenced.
    target.photographProofView = null;
    target.ageView = null;
    target.addressProofView = null;
    target.llAgeDeclarationView = null;
    target.ageDeclarationView = null;
    target.spinnerAgeDocument = null;
    target.spinnerAddressDocument = null;
    target.tvPhotographFilePath = null;
    target.tvAgeProofFilePath = null;
    target.tvAddressProofFilePath = null;
    target.tvAgeDeclarationProofFilePath = null;
    target.tvAgeDocument = null;
    target.tvResidenceDocument = null;
    target.tvAgeDeclarationDocument = null;
  }
}
