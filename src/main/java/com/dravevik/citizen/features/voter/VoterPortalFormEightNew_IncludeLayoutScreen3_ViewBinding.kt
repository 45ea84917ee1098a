/*
 * Binds and releases the three screen 3 photograph views. photoFileLabel and photoData are plain
 * holder state outside this binding, so unbind leaves the encoded photo in place.
 */
package com.dravevik.citizen.features.voter

import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView

import butterknife.Unbinder
import butterknife.internal.Utils

import com.dravevik.citizen.R
import com.dravevik.citizen.features.voter.VoterPortalFormEightNew.IncludeLayoutScreen3

class `VoterPortalFormEightNew$IncludeLayoutScreen3_ViewBinding`(
    target: IncludeLayoutScreen3,
    source: View
) : Unbinder {
    private var target: IncludeLayoutScreen3? = target
    /**
     * Throws IllegalStateException on a second call, because the target reference is already null.
     */
    override fun unbind() {
        val target = this.target ?: throw java.lang.IllegalStateException(
            "Bindings already cleared."
        )
        this.target = null
        target.photographProofView = null
        target.tvPhotographFilePath = null
        target.imageProfilePhotograph = null
    }

    init {
        target.photographProofView = Utils.findRequiredViewAsType(
            source,
            R.id.photographProofView,
            "field 'photographProofView'",
            LinearLayout::class.java
        )
        target.tvPhotographFilePath = Utils.findRequiredViewAsType(
            source,
            R.id.tvPhotographFilePath,
            "field 'tvPhotographFilePath'",
            TextView::class.java
        )
        target.imageProfilePhotograph = Utils.findRequiredViewAsType(
            source,
            R.id.imageProfilePhotograph,
            "field 'imageProfilePhotograph'",
            ImageView::class.java
        )
    }
}
