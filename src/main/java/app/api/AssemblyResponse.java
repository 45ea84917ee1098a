package app.api;

import com.dravevik.citizen.DataRepository.CdacAssembly;

import annotations.SerializedKey;
import annotations.SerializedMarker;

import java.util.List;

public class AssemblyResponse {

    @SerializedKey("status")
    @SerializedMarker
    private Boolean status;

    @SerializedKey("list")
    @SerializedMarker
    private List<CdacAssembly> assemblies = null;

    /**
     * Starts as null, so this returns null until the list is actually populated.
     */
    public List<CdacAssembly> getAssemblies() {
        return assemblies;
    }
}
