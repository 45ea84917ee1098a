/*
 * Maps the candidate list reply: a Countlist of status totals, a list of Countinglisting rows, one
 * per nomination, a PDF link and a success flag. Screens check isSuccess, then read the rows
 * through getCandidates and the totals through getCountlist. The extra getters return the same
 * fields under a second name, so both spellings read identical values.
 */
package com.dravevik.citizen.DataRepository.ServerRequestEntity.candidateAffidavit;

import com.dravevik.citizen.R;
import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

public class AffidavitCandidateResponse implements Serializable {

    @SerializedName("countlist")
    @Expose
    private Countlist countlist;
    @SerializedName("countinglisting")
    @Expose
    private List<Countinglisting> countinglisting = null;
    /**
     * The field keeps the JSON name pdf_url, and getPdfUrl and getDownloadUrl both return it.
     */
    @SerializedName("pdf_url")
    @Expose
    private String pdf_url;
    @SerializedName("success")
    @Expose
    private Boolean success;

    public List<Countinglisting> getCountinglisting() {
        return countinglisting;
    }

    public Countlist getCountlist() {
        return countlist;
    }

    public String getPdfUrl() {
        return pdf_url;
    }

    public Boolean getSuccess() {
        return success;
    }

    /** The screens test the flag with isSuccess(); a missing flag counts as failure. */
    public boolean isSuccess() {
        // Boolean.TRUE.equals accepts null, so a missing flag gives false, a JSON false gives
        // false, and only a JSON true gives true.
        return Boolean.TRUE.equals(success);
    }

    /** The names the candidate screens use for countinglisting and pdf_url. */
    public List<Countinglisting> getCandidates() {
        return countinglisting;
    }

    public String getDownloadUrl() {
        return pdf_url;
    }

    /**
     * Non-static inner class: each row holds a reference to its AffidavitCandidateResponse, and
     * Java serialization of a row writes that enclosing reference along with it.
     */
    public class Countinglisting implements Serializable {

        @SerializedName("nom_id")
        @Expose
        private Integer nomId;
        @SerializedName("nom_submit_date")
        @Expose
        private String nomSubmitDate;
        @SerializedName("status")
        @Expose
        private String status;
        @SerializedName("cand_id")
        @Expose
        private Integer candId;
        @SerializedName("cand_name")
        @Expose
        private String candName;
        /**
         * Rows created with new start with an empty string, so code that builds a row reads ""
         * rather than null until setCandImage runs.
         */
        @SerializedName("cand_image")
        @Expose
        private String candImage = "";
        @SerializedName("party")
        @Expose
        private String party;
        @SerializedName("statename")
        @Expose
        private String stateName;
        @SerializedName("cont_name")
        @Expose
        private String contName;
        /**
         * Primitive boolean, so a missing is_contesting key reads as false rather than null.
         */
        @SerializedName("is_contesting")
        @Expose
        private boolean isContesting;
        /**
         * is_criminal arrives as a string, not a boolean, and getIsCriminal returns it unchanged.
         */
        @SerializedName("is_criminal")
        @Expose
        private String is_criminal;

        /**
         * Holds an Android colour resource id, not an ARGB value, so it must be resolved through
         * the app resources before painting. It starts at colorPrimary and changes only through
         * setBgColor.
         */
        private int bgColor= R.color.colorPrimary;

        private String election_type;
        private String election_id;
        

        public void setStatus(String status) {
            this.status = status;
        }

        public int getBgColor() {
            return bgColor;
        }

        public Integer getCandId() {
            return candId;
        }

        public String getCandImage() {
            return candImage;
        }

        public String getCandName() {
            return candName;
        }

        public String getContName() {
            return contName;
        }

        public String getElectionId() {return election_id;}

        public String getElectionType() {
            return election_type;
        }

        public String getIsCriminal() {
            return is_criminal;
        }

        public Integer getNomId() {
            return nomId;
        }

        public String getParty() {
            return party;
        }

        public String getStatus() {
            return status;
        }

        public String getStateName() {
            return stateName;
        }

        public boolean isContesting() {
            return isContesting;
        }

        public void setBgColor(int bgColor) {
            this.bgColor = bgColor;
        }

        public void setCandId(Integer candId) {
            this.candId = candId;
        }

        public void setCandImage(String candImage) {
            this.candImage = candImage;
        }

        public void setCandName(String candName) {
            this.candName = candName;
        }

        public void setContName(String contName) {
            this.contName = contName;
        }

        public void setContesting(boolean contesting) {
            isContesting = contesting;
        }

        public void setElectionId(String election_id) {
            this.election_id = election_id;
        }


        public void setElectionType(String election_type) {
            this.election_type = election_type;
        }


        public void setIsCriminal( String is_criminal ){this.is_criminal=is_criminal;}

        public void setNomId(Integer nomId) {
            this.nomId = nomId;
        }

        public void setNomSubmitDate(String nomSubmitDate) {
            this.nomSubmitDate = nomSubmitDate;
        }

        public void setParty(String party) {
            this.party = party;
        }

        public void setStateName(String stateName) {
            this.stateName = stateName;
        }
    }

    /**
     * Non-static, Serializable inner class holding totals over the candidate list. Each boxed
     * counter stays null when its key is missing.
     */
    public class Countlist implements Serializable{

        @SerializedName("total")
        @Expose
        private Integer total;
        @SerializedName("totalapplied")
        @Expose
        private Integer totalapplied;
        @SerializedName("totalverify")
        @Expose
        private Integer totalverify;
        @SerializedName("totalreject")
        @Expose
        private Integer totalreject;
        @SerializedName("totalwithdraw")
        @Expose
        private Integer totalwithdraw;
        @SerializedName("contest_candidate")
        @Expose
        private Integer contestCandidate;
        @SerializedName("receiptgenerated")
        @Expose
        private Integer receiptgenerated;
        @SerializedName("totalaccepted")
        @Expose
        private Integer totalaccepted;
        /**
         * Primitive int, so a missing totalcriminalcand key reads as 0; unlike the other counters,
         * it never yields null.
         */
        @SerializedName("totalcriminalcand")
        @Expose
        private int tot_criminal_cand;


        public Integer getContestCandidate() {
            return contestCandidate;
        }

        public int getTotCriminalCand(){
            return tot_criminal_cand;
        }

        public Integer getTotal() {
            return total;
        }

        public Integer getTotalAccepted() {
            return totalaccepted;
        }

        public Integer getTotalApplied() {
            return totalapplied;
        }

        public Integer getTotalReject() {
            return totalreject;
        }

        public Integer getTotalWithdraw() {
            return totalwithdraw;
        }

        /** The names the candidate screens use for the counters above. */
        public Integer getAccepted() {
            return getTotalAccepted();
        }

        public Integer getApplied() {
            return getTotalApplied();
        }

        public Integer getRejected() {
            return getTotalReject();
        }

        public Integer getWithdrawn() {
            return getTotalWithdraw();
        }

        public Integer getContesting() {
            return getContestCandidate();
        }

        /**
         * Returns int, like getTotCriminalCand, while the other aliases return Integer and may be
         * null.
         */
        public int getCriminal() {
            return getTotCriminalCand();
        }

        /**
         * getAll returns the server's total field directly; it does not add up the other counters.
         */
        public Integer getAll() {
            return getTotal();
        }
    }
}
