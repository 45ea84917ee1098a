package app.voter;

public class SubmissionEnvelope extends BaseResponse {

    @ga.a_2
    @ga.c_2("payload")
    private ApplicantDetails payload=new ApplicantDetails();

    public ApplicantDetails getPayload() {
        return payload;
    }
}
