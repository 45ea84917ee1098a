package app.voter;

import java.util.ArrayList;
import java.util.List;

public class OfficialsPayload {
    public List<OfficialInfo> getOfficials() {
        return officials;
    }

    /**
     * Elements are typed Object, so callers must check each element's type before casting.
     */
    @ga.a_2
    @ga.c_2("part")
    private List<Object> part=new ArrayList<>();

    @ga.a_2
    @ga.c_2("officials")
    private List<OfficialInfo> officials=new ArrayList<>();


}
