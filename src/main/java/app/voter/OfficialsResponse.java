package app.voter;

public class OfficialsResponse extends BaseResponse{

    public OfficialsPayload getPayload() {
        return payload;
    }

    /**
     * Not initialised, so getPayload returns null until assigned. Check it before calling
     * getOfficials.
     */
    @ga.a_2
    @ga.c_2("payload")
    private  OfficialsPayload payload;

}
