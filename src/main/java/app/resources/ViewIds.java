/*
 * Exposes one generated Android resource view id as a constant.
 */
package app.resources;

import com.dravevik.citizen.R;

public final class ViewIds {
    public static final int viewId = R.id.rebind_aadhaar_header;
}
