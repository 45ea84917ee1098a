/*
 * Represents one past complaint as returned in JSON, filled by Gson through each field's
 * @SerializedName key. It records who filed the complaint and where: state, district, ac codes and
 * names, GPS text, landmark and coordinates. It also holds the complaint text, uploaded media with
 * a thumbnail and file type, replies, status, rejection reason, feedback and timestamps. Getters
 * expose part of these fields. complaintFeedback is the only field with a setter, so a caller can
 * record feedback on an entry that was already parsed.
 */
package com.dravevik.citizen.DataRepository.Model.cvigilModel;

import java.io.Serializable;

import com.google.gson.annotations.SerializedName;
import com.google.gson.annotations.Expose;

public class MccHistoryResponse implements Serializable{

        /**
         * Numeric ids are boxed Integers, so a missing or null JSON value leaves them null rather
         * than 0. Unboxing one into an int would then throw.
         */
        @Expose
        @SerializedName("complaint_id")
        private Integer complaintId;
        @Expose
        @SerializedName("flying_squad_id")
        private Integer flyingSquadId;
        @Expose
        @SerializedName("election_id")
        private Integer electionId;
        @Expose
        @SerializedName("complaint_group_id")
        private Integer complaintGroupId;
        @Expose
        @SerializedName("complaint_user_name")
        private String complaintUserName;
        @Expose
        @SerializedName("complaint_user_id")
        private String complaintUserId;
        @Expose
        @SerializedName("complaint_state_code")
        private String complaintStateCode;
        @Expose
        @SerializedName("complaint_state_name")
        private String complaintStateName;
        @Expose
        @SerializedName("complaint_district_code")
        private String complaintDistrictCode;
        @Expose
        @SerializedName("complaint_district_name")
        private String complaintDistrictName;
        @Expose
        @SerializedName("complaint_ac_code")
        private String complaintAcCode;
        @Expose
        @SerializedName("complaint_ac_name")
        private String complaintAcName;
        @Expose
        @SerializedName("complaint_text")
        private String complaintText;
        @Expose
        @SerializedName("complaint_offence_type")
        private String complaintOffenceType;
        @Expose
        @SerializedName("gps_location")
        private String gpsLocation;
        @Expose
        @SerializedName("complaint_landmark")
        private String complaintLandmark;
        /**
         * Latitude and longitude arrive as strings, so parse them before using them as numbers.
         * Expect null when the keys are absent.
         */
        @Expose
        @SerializedName("complaint_latitude")
        private String complaintLatitude;
        @Expose
        @SerializedName("complaint_longitude")
        private String complaintLongitude;
        @Expose
        @SerializedName("complaint_upload_time")
        private String complaintUploadTime;
        @Expose
        @SerializedName("complaint_upload_file")
        private String complaintUploadFile;
        /**
         * The thumbnail and the upload file come from separate keys, and either one can be null on
         * its own.
         */
        @Expose
        @SerializedName("complaint_file_thumbnail")
        private String complaintFileThumbnail;
        @Expose
        @SerializedName("complaint_reply_upload_file")
        private String complaintReplyUploadFile;
        @Expose
        @SerializedName("complaint_reply_by")
        private String complaintReplyBy;
        @Expose
        @SerializedName("complaint_last_reply")
        private String complaintLastReply;
        /**
         * These reply fields are typed Object and take any JSON shape. Gson turns a string into a
         * String, an object into a map and a number into a Double.
         */
        @Expose
        @SerializedName("complaint_ro_reply")
        private Object complaintRoReply;
        @Expose
        @SerializedName("complaint_ro_reply_internal")
        private Object complaintRoReplyInternal;
        @Expose
        @SerializedName("complaint_squad_reply")
        private Object complaintSquadReply;
        @Expose
        @SerializedName("complaint_status")
        private String complaintStatus;
        /**
         * Null when the JSON omits complaint_feedback, until setComplaintFeedback stores a value.
         */
        @Expose
        @SerializedName("complaint_feedback")
        private Integer complaintFeedback;
        @Expose
        @SerializedName("complaint_rejection_reason")
        private String complaintRejectionReason;
        @Expose
        @SerializedName("file_type")
        private Integer fileType;
        @Expose
        @SerializedName("image_address")
        private Object imageAddress;
        /**
         * Timestamps stay as the strings received. No parsing or time zone handling happens in
         * this class.
         */
        @Expose
        @SerializedName("updated_at")
        private String updatedAt;
        @Expose
        @SerializedName("created_at")
        private String createdAt;

        public Integer getComplaintFeedback() {
                return complaintFeedback;
        }

        public String getComplaintFileThumbnail() {
                return complaintFileThumbnail;
        }

        public Integer getComplaintId() {
                return complaintId;
        }

        public String getComplaintLastReply() {
                return complaintLastReply;
        }

        public String getComplaintOffenceType() {
                return complaintOffenceType;
        }

        public String getComplaintReplyBy() {
                return complaintReplyBy;
        }

        /**
         * Returns the raw Object from Gson, so callers must check its type before casting, for
         * example with instanceof String.
         */
        public Object getComplaintRoReply() {
                return complaintRoReply;
        }

        public String getComplaintStatus() {
                return complaintStatus;
        }

        public String getComplaintText() {
                return complaintText;
        }

        public String getComplaintUploadFile() {
                return complaintUploadFile;
        }

        public String getComplaintUploadTime() {
                return complaintUploadTime;
        }

        public String getCreatedAt() {
                return createdAt;
        }

        /**
         * Null when file_type was absent from the JSON.
         */
        public Integer getFileType() {
                return fileType;
        }

        public String getGpsLocation() {
                return gpsLocation;
        }

        /**
         * Changes only this in-memory instance.
         */
        public void setComplaintFeedback(Integer complaintFeedback) {
                this.complaintFeedback = complaintFeedback;
        }
}
