/*
 * Binds the fifth screen's document-upload views into an IncludeLayoutScreen5 holder. These are
 * two LinearLayout sections for the photograph and passport proof, a container for file paths, and
 * two TextViews showing the chosen paths. The constructor binds them, and a single unbind releases
 * them.
 */
package com.dravevik.citizen.features.voter;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dravevik.citizen.R;

public class OverseasProspectiveFormActivity$IncludeLayoutScreen5_ViewBinding implements Unbinder {
    private OverseasProspectiveFormActivity.IncludeLayoutScreen5 target;

    public OverseasProspectiveFormActivity$IncludeLayoutScreen5_ViewBinding(OverseasProspectiveFormActivity.IncludeLayoutScreen5 target, View source) {
        this.target = target;
        // The sections are bound as LinearLayout, so the layout must declare them as that class or
        // a subclass. Otherwise the lookup throws.
        target.photographProofView = Utils.findRequiredViewAsType(source, R.id.photographProofView, "field 'photographProofView'", LinearLayout.class);
        target.passportView = Utils.findRequiredViewAsType(source, R.id.passportView, "field 'passportView'", LinearLayout.class);
        target.llFilePathViews = Utils.findRequiredViewAsType(source, R.id.llFilePathViews, "field 'llFilePathViews'", LinearLayout.class);
        target.tvPhotographFilePath = Utils.findRequiredViewAsType(source, R.id.tvPhotographFilePath, "field 'tvPhotographFilePath'", TextView.class);
        target.tvPassportProofFilePath = Utils.findRequiredViewAsType(source, R.id.tvPassportProofFilePath, "field 'tvPassportProofFilePath'", TextView.class);
    }

    @Override
    public void unbind() {
        // The guard makes unbind single-use: the first call nulls this.target, and any further
        // call throws.
        OverseasProspectiveFormActivity.IncludeLayoutScreen5 target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.photographProofView = null;
        target.passportView = null;
        target.llFilePathViews = null;
        target.tvPhotographFilePath = null;
        target.tvPassportProofFilePath = null;
    }
}
