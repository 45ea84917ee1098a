/*
 * Wraps the officials list nested in an officials response. Both lists start empty, and the
 * untyped part entries come back as Gson's generic maps, lists, strings or numbers.
 */
package app.voter;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.List;

public class OfficialsPayload {
    public List<OfficialInfo> getOfficials() {
        return officials;
    }

    @Expose
    @SerializedName("part")
    private List<Object> part=new ArrayList<>();

    @Expose
    @SerializedName("officials")
    private List<OfficialInfo> officials=new ArrayList<>();


}
