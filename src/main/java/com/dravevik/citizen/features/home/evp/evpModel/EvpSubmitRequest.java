package com.dravevik.citizen.features.home.evp.evpModel;

/** Holds the member request of a correction; the member itself travels as its own JSON part. */
public class EvpSubmitRequest {
    private EvpMemberRequest memberRequest;

    public void setMemberRequest(EvpMemberRequest memberRequest) {
        this.memberRequest = memberRequest;
    }

    /** Same as setMemberRequest. */
    public void setMember(EvpMemberRequest member) {
        this.memberRequest = member;
    }
}
