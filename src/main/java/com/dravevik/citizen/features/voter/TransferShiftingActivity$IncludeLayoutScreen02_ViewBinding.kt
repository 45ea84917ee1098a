/*
 * Binds twelve views of a TransferShiftingActivity.IncludeLayoutScreen02 holder to widgets under
 * one root view: an EditText, three AppCompatSpinners, two RadioButtons, two TextViews, three
 * LinearLayouts and an ImageView. The constructor runs the typed lookups in sequence, writing each
 * result straight into the holder. Afterwards ButterKnife's Unbinder contract lets the binding
 * drop its holder reference. A missing id or a wrong widget class throws from the constructor, so
 * the root passed in must contain every id below with a matching class.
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

class `TransferShiftingActivity$IncludeLayoutScreen02_ViewBinding`(
    target: TransferShiftingActivity.IncludeLayoutScreen02,
    view: View
) : Unbinder {
    private var target: TransferShiftingActivity.IncludeLayoutScreen02? = null

    init {
        this.target = target
        // The target must be an EditText or a subclass. A different widget at this id fails the
        // type check even though the id resolves.
        target.edtDOB = Utils.findRequiredViewAsType(view,
            R.id.edtDOB,
            "field 'edtDOB'",
            EditText::class.java)
        // The widget at this id must be an AppCompatSpinner or a subclass, or the lookup throws;
        // the same holds for the two spinners at the end.
        target.spinnerAgeDocument = Utils.findRequiredViewAsType(
            view,
            R.id.spinnerAgeDocument, "field 'spinnerAgeDocument'",
            AppCompatSpinner::class.java
        )
        // The two radio buttons are bound as separate fields; nothing in this binding links them,
        // so which one is checked is state kept by the widgets themselves.
        target.radioButtonUpload = Utils.findRequiredViewAsType(
            view,
            R.id.radioButtonUpload, "field 'radioButtonUpload'",
            RadioButton::class.java
        )
        target.radioButtonDigiloker = Utils.findRequiredViewAsType(
            view,
            R.id.radioButtonDigiloker, "field 'radioButtonDigiloker'",
            RadioButton::class.java
        )
        target.tvAgeProofFilePath = Utils.findRequiredViewAsType(
            view,
            R.id.tvAgeProofFilePath, "field 'tvAgeProofFilePath'",
            TextView::class.java
        )
        // ageView and ageViewDigi are both LinearLayouts, so only their ids tell them apart; the
        // type check cannot catch the two being swapped in the layout.
        target.ageView = Utils.findRequiredViewAsType(
            view,
            R.id.ageView, "field 'ageView'", LinearLayout::class.java
        )
        target.ageViewDigi = Utils.findRequiredViewAsType(
            view,
            R.id.ageViewDigi, "field 'ageViewDigi'", LinearLayout::class.java
        )
        target.tvAgeDeclarationDocument = Utils.findRequiredViewAsType(
            view,
            R.id.tvAgeDeclarationDocument, "field 'tvAgeDeclarationDocument'",
            TextView::class.java
        )
        target.imageAgePhotograph = Utils.findRequiredViewAsType(
            view,
            R.id.imageAgePhotograph, "field 'imageAgePhotograph'",
            ImageView::class.java
        )
        target.ageImageVisibility = Utils.findRequiredViewAsType(
            view,
            R.id.ageImageVisibility, "field 'ageImageVisibility'",
            LinearLayout::class.java
        )
        // spinnerState and spinnerAssembly reuse ids that the Screen05 binding also looks up. Each
        // search covers only its own root's subtree, so the two holders get separate widgets only
        // when given different roots.
        target.spinnerState = Utils.findRequiredViewAsType(view,
            R.id.spinnerState,
            "field 'spinnerState'",
            AppCompatSpinner::class.java)
        target.spinnerAssembly = Utils.findRequiredViewAsType(
            view,
            R.id.spinnerAssembly, "field 'spinnerAssembly'",
            AppCompatSpinner::class.java
        )
    }

    /**
     * Works once only: a second call throws. The holder's fields are lateinit, so they keep
     * their views; only the binding's own reference to the holder is dropped.
     */
    override fun unbind() {
        val target = target ?: throw IllegalStateException("Bindings already cleared.")
        this.target = null
    }
}
