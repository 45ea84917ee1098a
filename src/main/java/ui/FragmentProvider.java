package ui;

import androidx.fragment.app.Fragment;

/**
 * The fragments the turnout home shows over its pager from the drawer.
 */
public class FragmentProvider {

    /** The disclaimer of the turnout figures (drawer item "Disclaimer"). */
    public static final int DISCLAIMER = 1;

    public static Fragment getFragment(int which) {
        if (which == DISCLAIMER) {
            return new DisclaimerFragment();
        }
        throw new IllegalArgumentException("No turnout fragment " + which);
    }
}
