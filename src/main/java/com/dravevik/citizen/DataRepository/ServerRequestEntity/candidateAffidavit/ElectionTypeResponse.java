/*
 * Maps a reply holding a success flag, a message and a data list of ElectionDateResponse entries,
 * each an election type with its election id, type codes and description. Only getElectionTypeId
 * is readable from outside; the other values are held as Gson fills them.
 */
package com.dravevik.citizen.DataRepository.ServerRequestEntity.candidateAffidavit;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

public class ElectionTypeResponse implements Serializable {

    @SerializedName("success")
    @Expose
    private Boolean success;

    @SerializedName("message")
    @Expose
    private String message;

    @SerializedName("data")
    @Expose
    private List<ElectionDateResponse> data = null;

    /**
     * Non-static and Serializable, so Java serialization of an entry also writes the enclosing
     * ElectionTypeResponse reference.
     */
    public class ElectionDateResponse implements Serializable {
        @SerializedName("election_type_id")
        @Expose
        private Integer electionTypeId;

        @SerializedName("election_id")
        @Expose
        private Integer electionId;

        @SerializedName("elect_type")
        @Expose
        private String electType;

        @SerializedName("const_type")
        @Expose
        private String constType;

        @SerializedName("description")
        @Expose
        private String description;

        public Integer getElectionTypeId() {
            return electionTypeId;
        }
    }
}
