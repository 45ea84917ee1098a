/*
 * Gson model of a reply holding a status flag and a list of assemblies; only the list is exposed,
 * null when the key is absent.
 */
package app.api;

import com.dravevik.citizen.DataRepository.CdacAssembly;

import com.google.gson.annotations.SerializedName;
import com.google.gson.annotations.Expose;

import java.util.List;

public class AssemblyResponse {

    @SerializedName("status")
    @Expose
    private Boolean status;

    @SerializedName("list")
    @Expose
    private List<CdacAssembly> assemblies = null;

    public List<CdacAssembly> getAssemblies() {
        return assemblies;
    }
}
