/*
 * Callback interface through which a loaded OfficialDetailResponse is delivered to whoever
 * requested it.
 */
package app.callback;

import com.dravevik.citizen.DataRepository.ServerRequestEntity.electoralSearchEntity.OfficialDetailResponse;

public interface OfficialDetailCallback {
    void onDetailLoaded(OfficialDetailResponse detail);
}
