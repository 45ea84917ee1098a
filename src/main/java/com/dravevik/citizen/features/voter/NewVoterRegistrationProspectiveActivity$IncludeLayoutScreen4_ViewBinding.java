/*
 * Binds fourteen views of the document upload screen into an IncludeLayoutScreen4 holder. Five are
 * LinearLayout containers, two are spinners for age and address document types, and seven are text
 * views showing file paths and document labels. The constructor looks each one up by id under the
 * source view. unbind() throws if called again, otherwise drops the holder reference and nulls all
 * fourteen fields.
 */
package com.dravevik.citizen.features.voter;

import androidx.appcompat.widget.AppCompatSpinner;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dravevik.citizen.R;

public class NewVoterRegistrationProspectiveActivity$IncludeLayoutScreen4_ViewBinding implements Unbinder {
  private NewVoterRegistrationProspectiveActivity.IncludeLayoutScreen4 target;

  /**
   * The source view must hold every id below. findRequiredViewAsType throws IllegalStateException
   * on a missing id or a class mismatch, and the quoted field name appears in that message.
   */
  public NewVoterRegistrationProspectiveActivity$IncludeLayoutScreen4_ViewBinding(NewVoterRegistrationProspectiveActivity.IncludeLayoutScreen4 target,
      View source) {
    this.target = target;

    // The containers are requested as LinearLayout, so each of these ids must be a LinearLayout or
    // a subclass of it. Any other ViewGroup fails the lookup.
    target.photographProofView = Utils.findRequiredViewAsType(source, R.id.photographProofView, "field 'photographProofView'", LinearLayout.class);
    target.ageView = Utils.findRequiredViewAsType(source, R.id.ageView, "field 'ageView'", LinearLayout.class);
    target.addressProofView = Utils.findRequiredViewAsType(source, R.id.addressProofView, "field 'addressProofView'", LinearLayout.class);
    // llAgeDeclarationView and ageDeclarationView are two distinct ids bound to two distinct
    // fields, even though their names are alike.
    target.llAgeDeclarationView = Utils.findRequiredViewAsType(source, R.id.llAgeDeclarationView, "field 'llAgeDeclarationView'", LinearLayout.class);
    target.ageDeclarationView = Utils.findRequiredViewAsType(source, R.id.ageDeclarationView, "field 'ageDeclarationView'", LinearLayout.class);
    target.spinnerAgeDocument = Utils.findRequiredViewAsType(source, R.id.spinnerAgeDocument, "field 'spinnerAgeDocument'", AppCompatSpinner.class);
    target.spinnerAddressDocument = Utils.findRequiredViewAsType(source, R.id.spinnerAddressDocument, "field 'spinnerAddressDocument'", AppCompatSpinner.class);
    // There are four file path views, for photograph, age proof, address proof and age
    // declaration. Only age and address have a matching spinner, so photograph and age declaration
    // are bound with no document type selector.
    target.tvPhotographFilePath = Utils.findRequiredViewAsType(source, R.id.tvPhotographFilePath, "field 'tvPhotographFilePath'", TextView.class);
    target.tvAgeProofFilePath = Utils.findRequiredViewAsType(source, R.id.tvAgeProofFilePath, "field 'tvAgeProofFilePath'", TextView.class);
    target.tvAddressProofFilePath = Utils.findRequiredViewAsType(source, R.id.tvAddressProofFilePath, "field 'tvAddressProofFilePath'", TextView.class);
    target.tvAgeDeclarationProofFilePath = Utils.findRequiredViewAsType(source, R.id.tvAgeDeclarationProofFilePath, "field 'tvAgeDeclarationProofFilePath'", TextView.class);
    // These three text views are labels for the age, residence and age declaration documents,
    // separate from the file path views above.
    target.tvAgeDocument = Utils.findRequiredViewAsType(source, R.id.tvAgeDocument, "field 'tvAgeDocument'", TextView.class);
    target.tvResidenceDocument = Utils.findRequiredViewAsType(source, R.id.tvResidenceDocument, "field 'tvResidenceDocument'", TextView.class);
    target.tvAgeDeclarationDocument = Utils.findRequiredViewAsType(source, R.id.tvAgeDeclarationDocument, "field 'tvAgeDeclarationDocument'", TextView.class);
  }

  @Override
  public void unbind() {
    NewVoterRegistrationProspectiveActivity.IncludeLayoutScreen4 target = this.target;
    // A repeated unbind() throws here, because target was set to null the first time.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Releases every view bound in the constructor. A field added there needs a matching null
    // here, or the holder keeps that view.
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
