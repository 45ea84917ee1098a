/*
 * Assigns IncludeLayoutScreen02's eighteen widget fields from views found by id inside the given
 * view: an EditText, three AppCompatSpinners, two RadioButtons, four TextViews, two ImageViews and
 * six LinearLayouts. The constructor runs the lookups in order. The first one that fails throws,
 * so the binding object is never returned, and the fields assigned before it stay set on the
 * target. unbind nulls target and then all eighteen fields, so the screen holds none of these
 * views afterward. A second call to unbind throws.
 */
package com.dravevik.citizen.features.voter

import android.view.View
import android.widget.EditText
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RadioButton
import android.widget.TextView
import androidx.appcompat.widget.AppCompatSpinner
import butterknife.Unbinder
import butterknife.internal.Utils
import com.dravevik.citizen.R

class `VoterPortalNewRegistrationActivity$IncludeLayoutScreen02_ViewBinding`(
  target: VoterPortalNewRegistrationActivity.IncludeLayoutScreen02,
  view: View
) : Unbinder {
  private var target: VoterPortalNewRegistrationActivity.IncludeLayoutScreen02?

  init {
    this.target = target
    // Finds the view with this id under view and casts it to EditText. The quoted field name
    // appears only in the IllegalStateException text, raised if the id is absent or the type
    // differs.
    target.edtDOB = Utils.findRequiredViewAsType(view, R.id.edtDOB, "field 'edtDOB'", EditText::class.java)
    target.spinnerAgeDocument = Utils.findRequiredViewAsType(
        view,
        R.id.spinnerAgeDocument,
        "field 'spinnerAgeDocument'", AppCompatSpinner::class.java
    )
    target.radioButtonUpload = Utils.findRequiredViewAsType(
        view,
        R.id.radioButtonUpload,
        "field 'radioButtonUpload'", RadioButton::class.java
    )
    // Stored as a RadioButton separate from radioButtonUpload. This binding does not make the two
    // exclusive, so any such rule comes from the layout around them.
    target.radioButtonDigiloker = Utils.findRequiredViewAsType(view, R.id.radioButtonDigiloker,
        "field 'radioButtonDigiloker'", RadioButton::class.java)
    target.tvAgeProofFilePath = Utils.findRequiredViewAsType(
        view,
        R.id.tvAgeProofFilePath,
        "field 'tvAgeProofFilePath'", TextView::class.java
    )
    target.ageView = Utils.findRequiredViewAsType(
        view, R.id.ageView, "field 'ageView'",
        LinearLayout::class.java
    )
    target.ageViewDigi = Utils.findRequiredViewAsType(
        view,
        R.id.ageViewDigi,
        "field 'ageViewDigi'", LinearLayout::class.java
    )
    target.tvAgeDeclarationDocument = Utils.findRequiredViewAsType(view,
        R.id.tvAgeDeclarationDocument, "field 'tvAgeDeclarationDocument'",
        TextView::class.java)
    target.imageAgePhotograph = Utils.findRequiredViewAsType(
        view,
        R.id.imageAgePhotograph,
        "field 'imageAgePhotograph'", ImageView::class.java
    )
    target.ageImageVisibility = Utils.findRequiredViewAsType(view, R.id.ageImageVisibility,
        "field 'ageImageVisibility'", LinearLayout::class.java)
    // spinnerState and spinnerAssembly use the same ids as IncludeLayoutScreen05's binding. Each
    // binding searches only the view it is given, so the two bindings get distinct spinners only
    // when given separate subtrees. A shared root would return the first match to both.
    target.spinnerState = Utils.findRequiredViewAsType(
        view,
        R.id.spinnerState,
        "field 'spinnerState'", AppCompatSpinner::class.java
    )
    target.spinnerAssembly = Utils.findRequiredViewAsType(
        view,
        R.id.spinnerAssembly,
        "field 'spinnerAssembly'", AppCompatSpinner::class.java
    )
    target.tvAgeDeclarationProofFilePath = Utils.findRequiredViewAsType(view,
        R.id.tvAgeDeclarationProofFilePath, "field 'tvAgeDeclarationProofFilePath'",
        TextView::class.java)
    target.ageDeclarationView = Utils.findRequiredViewAsType(view, R.id.ageDeclarationView,
        "field 'ageDeclarationView'", LinearLayout::class.java)
    target.ageDeclarationImageVisibility =
        Utils.findRequiredViewAsType(
            view, R.id.ageDeclarationImageVisibility,
            "field 'ageDeclarationImageVisibility'",
            LinearLayout::class.java
        )
    target.imageAgeDeclarationPhotograph = Utils.findRequiredViewAsType(view,
        R.id.imageAgeDeclarationPhotograph, "field 'imageAgeDeclarationPhotograph'",
        ImageView::class.java)
    target.llAgedeclaration = Utils.findRequiredViewAsType(
        view,
        R.id.llAgedeclaration,
        "field 'llAgedeclaration'", LinearLayout::class.java
    )
    target.speedUpID =
        Utils.findRequiredViewAsType(view, R.id.tvAddressProofFilePath, "field 'speedUpID'", TextView::class.java)

  }

  /**
   * Clears target before the fields, so a repeated call throws at the null check. From then on
   * every field listed here reads null on the screen, and code touching these fields must check
   * for null first.
   */
  override fun unbind() {
    val target = this.target ?: throw IllegalStateException("Bindings already cleared.")
    this.target = null
    target.edtDOB = null
    target.spinnerAgeDocument = null
    target.radioButtonUpload = null
    target.radioButtonDigiloker = null
    target.tvAgeProofFilePath = null
    target.ageView = null
    target.ageViewDigi = null
    target.tvAgeDeclarationDocument = null
    target.imageAgePhotograph = null
    target.ageImageVisibility = null
    target.spinnerState = null
    target.spinnerAssembly = null
    target.tvAgeDeclarationProofFilePath = null
    target.ageDeclarationView = null
    target.ageDeclarationImageVisibility = null
    target.imageAgeDeclarationPhotograph = null
    target.llAgedeclaration = null
    target.speedUpID = null

  }
}
