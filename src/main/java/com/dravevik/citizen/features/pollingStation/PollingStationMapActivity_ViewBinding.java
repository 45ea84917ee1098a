/*
 * Connects PollingStationMapActivity to its layout. The constructor looks up the bottom-sheet card
 * and the three location spinners into the activity's fields. It also routes taps on the toggle
 * button to toggleBottomSheet and keeps that button so unbind can detach its listener. unbind
 * clears the fields and the listener once; a second call throws.
 */
package com.dravevik.citizen.features.pollingStation;

import androidx.appcompat.widget.AppCompatSpinner;
import androidx.cardview.widget.CardView;
import com.dravevik.citizen.R;
import android.view.View;
import android.widget.CompoundButton;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

/**
 * Binds the views and listeners that PollingStationMapActivity declares with ButterKnife annotations; lookups are
 * required, so a missing view fails while the screen is created.
 */
public class PollingStationMapActivity_ViewBinding implements Unbinder {
    /**
     * Null after unbind, which is how a repeated unbind is detected.
     */
    private PollingStationMapActivity target;
    private View view0;

    public PollingStationMapActivity_ViewBinding(PollingStationMapActivity target) {
        // When only the activity is given, its window's decor view is the root searched for every
        // id.
        this(target, target.getWindow().getDecorView());
    }

    public PollingStationMapActivity_ViewBinding(final PollingStationMapActivity target, View source) {
        this.target = target;
        // The description string names the field in the exception thrown when the id is absent or
        // the view is not of the given class.
        target.layoutBottomSheet = Utils.findRequiredViewAsType(source, R.id.bottom_sheet, "field 'layoutBottomSheet'", CardView.class);
        target.mSpinnerState = Utils.findRequiredViewAsType(source, R.id.spinnerState, "field 'mSpinnerState'", AppCompatSpinner.class);
        target.mSpinnerDistrict = Utils.findRequiredViewAsType(source, R.id.spinnerDistrict, "field 'mSpinnerDistrict'", AppCompatSpinner.class);
        target.mSpinnerConstituency = Utils.findRequiredViewAsType(source, R.id.spinnerConstituency, "field 'mSpinnerConstituency'", AppCompatSpinner.class);
        View view0 = Utils.findRequiredView(source, R.id.bt_toggle, "method 'toggleBottomSheet'");
        // The debouncing listener drops further clicks until the main thread has run again, so a
        // quick double tap toggles the sheet only once.
        view0.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.toggleBottomSheet();
            }
        });
        this.view0 = view0;
    }

    @Override
    public void unbind() {
        PollingStationMapActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Nulling target first makes any later unbind call hit the check above.
        this.target = null;
        target.layoutBottomSheet = null;
        target.mSpinnerState = null;
        target.mSpinnerDistrict = null;
        target.mSpinnerConstituency = null;
        // Removing the listener drops the reference to the activity that the anonymous listener
        // captured.
        view0.setOnClickListener(null);
    }
}
