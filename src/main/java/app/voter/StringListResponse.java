package app.voter;

import java.util.ArrayList;

public class StringListResponse extends BaseResponse {

    public ArrayList<String> getPayload() {
        return payload;
    }

    /**
     * Starts empty, and the getter returns this same list, so changes made by callers alter the
     * response itself.
     */
    @ga.a_2
    @ga.c_2("payload")
    private ArrayList<String> payload=new ArrayList<>();
}
