/*
 * Decodes a server reply that wraps one candidate's result. The outer object carries a status code
 * and a message, and the nested Data carries the candidate's details. Gson fills each field from
 * its @SerializedName key. Data offers two sets of getters over the same fields, short names that
 * match the JSON and longer aliases, so a pair such as getCandName and getCandidateName always
 * returns the same value.
 */
package com.dravevik.citizen.DataRepository.ServerRequestEntity.electionResult;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class ElectionResultCandidateDetailResponse implements Serializable {

@Expose
@SerializedName("data")
private Data data;
@Expose
@SerializedName("message")
private String message;
@Expose
@SerializedName("statuscode")
private String statuscode;

public Data getData() {
return data;
}

public String getStatuscode() {
    return statuscode;
}

/**
 * This returns the same value as getStatuscode, which is the envelope's raw statuscode string and
 * not the candidate's result status held in Data.
 */
public String getStatus() {
    return statuscode;
}

/**
 * Data is an inner, non-static class, so each instance keeps a hidden reference to its enclosing
 * response.
 */
public class Data implements Serializable{

    @Expose
    @SerializedName("address1")
    private String address1;
    /**
     * The field is declared as Object, so Gson stores whatever JSON value arrives: a string stays
     * a String, a number becomes a Double, an object becomes a map, and null stays null. Callers
     * must check the type before treating it as text.
     */
    @Expose
    @SerializedName("address2")
    private Object address2;
    @Expose
    @SerializedName("age")
    private String age;
    /**
     * This is a boxed Integer, so a missing key leaves null rather than 0, and unboxing it without
     * a check can throw.
     */
    @Expose
    @SerializedName("cand_id")
    private Integer candId;
    @Expose
    @SerializedName("cand_name")
    private String candName;
    @Expose
    @SerializedName("cand_hname")
    private String candHname;
    @Expose
    @SerializedName("cand_image")
    private String candImage;
    @Expose
    @SerializedName("cont_name")
    private String contName;
    @Expose
    @SerializedName("fathername")
    private String fathername;
    @Expose
    @SerializedName("fathername_h")
    private String fathernameH;
    @Expose
    @SerializedName("gender")
    private String gender;
    @Expose
    @SerializedName("nom_id")
    private Integer nomId;
    @Expose
    @SerializedName("party")
    private String party;
    private String partyH;
    @Expose
    @SerializedName("status")
    private String status;
    @Expose
    @SerializedName("total_vote")
    private Integer totalVote;
    @Expose
    @SerializedName("statename")
    private String statename;

    public String getAddress1() {
        return address1;
    }

    public Object getAddress2() {
        return address2;
    }

    public String getAge() {
        return age;
    }

    public String getCandName() {
        return candName;
    }

    public String getContName() {
        return contName;
    }

    public String getFathername() {
        return fathername;
    }

    public String getGender() {
        return gender;
    }

    public Integer getNomId() {
        return nomId;
    }

    public String getParty() {
        return party;
    }

    public String getStatename() {
        return statename;
    }

    public String getStatus() {
        return status;
    }

    // Names the other result screens use for the same fields.
    public Integer getCandidateId() {
        return candId;
    }

    public String getCandidateName() {
        return candName;
    }

    public String getFatherName() {
        return fathername;
    }

    public String getPartyName() {
        return party;
    }

    public String getAddressLine1() {
        return address1;
    }

    public Object getAddressLine2() {
        return address2;
    }

    public String getStateName() {
        return statename;
    }

    public String getConstituencyName() {
        return contName;
    }

    /**
     * This is the candidate's own status from Data, unlike the envelope's statuscode.
     */
    public String getResultStatus() {
        return status;
    }
}}
