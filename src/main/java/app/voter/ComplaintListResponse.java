package app.voter;

import java.util.ArrayList;
import java.util.List;

public class ComplaintListResponse extends BaseResponse{

    public List<ComplaintDetails> getPayload() {
        return payload;
    }

    /**
     * Starts as an empty list, and the getter exposes that same list, so caller edits change this
     * response.
     */
    @ga.a_2
    @ga.c_2("payload")
    private List<ComplaintDetails> payload=new ArrayList<>();
}
