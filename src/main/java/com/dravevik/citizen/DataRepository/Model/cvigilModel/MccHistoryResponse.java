package com.dravevik.citizen.DataRepository.Model.cvigilModel;

import java.io.Serializable;

import annotation.ApiField;
import annotation.FilterListener;

/**
 * One entry of a complaint's history. The numeric ids are Integer objects and stay null when
 * unset, so unboxing them to int throws in that case.
 */
public class MccHistoryResponse implements Serializable{

        @FilterListener
        @ApiField("complaint_id")
        private Integer complaintId;
        @FilterListener
        @ApiField("flying_squad_id")
        private Integer flyingSquadId;
        @FilterListener
        @ApiField("election_id")
        private Integer electionId;
        @FilterListener
        @ApiField("complaint_group_id")
        private Integer complaintGroupId;
        @FilterListener
        @ApiField("complaint_user_name")
        private String complaintUserName;
        @FilterListener
        @ApiField("complaint_user_id")
        private String complaintUserId;
        @FilterListener
        @ApiField("complaint_state_code")
        private String complaintStateCode;
        @FilterListener
        @ApiField("complaint_state_name")
        private String complaintStateName;
        @FilterListener
        @ApiField("complaint_district_code")
        private String complaintDistrictCode;
        @FilterListener
        @ApiField("complaint_district_name")
        private String complaintDistrictName;
        @FilterListener
        @ApiField("complaint_ac_code")
        private String complaintAcCode;
        @FilterListener
        @ApiField("complaint_ac_name")
        private String complaintAcName;
        @FilterListener
        @ApiField("complaint_text")
        private String complaintText;
        @FilterListener
        @ApiField("complaint_offence_type")
        private String complaintOffenceType;
        @FilterListener
        @ApiField("gps_location")
        private String gpsLocation;
        @FilterListener
        @ApiField("complaint_landmark")
        private String complaintLandmark;
        /**
         * Latitude and longitude are strings. Parse them before any distance or map use; no format
         * is enforced here.
         */
        @FilterListener
        @ApiField("complaint_latitude")
        private String complaintLatitude;
        @FilterListener
        @ApiField("complaint_longitude")
        private String complaintLongitude;
        /**
         * Upload time, createdAt and updatedAt are kept as received text. They are never parsed,
         * so ordering entries by them compares strings, not times.
         */
        @FilterListener
        @ApiField("complaint_upload_time")
        private String complaintUploadTime;
        @FilterListener
        @ApiField("complaint_upload_file")
        private String complaintUploadFile;
        @FilterListener
        @ApiField("complaint_file_thumbnail")
        private String complaintFileThumbnail;
        @FilterListener
        @ApiField("complaint_reply_upload_file")
        private String complaintReplyUploadFile;
        @FilterListener
        @ApiField("complaint_reply_by")
        private String complaintReplyBy;
        @FilterListener
        @ApiField("complaint_last_reply")
        private String complaintLastReply;
        /**
         * These three replies and imageAddress are typed Object, so no shape is fixed here. Only
         * complaintRoReply has a getter, and callers must check its runtime type before casting.
         */
        @FilterListener
        @ApiField("complaint_ro_reply")
        private Object complaintRoReply;
        @FilterListener
        @ApiField("complaint_ro_reply_internal")
        private Object complaintRoReplyInternal;
        @FilterListener
        @ApiField("complaint_squad_reply")
        private Object complaintSquadReply;
        @FilterListener
        @ApiField("complaint_status")
        private String complaintStatus;
        /**
         * The only field with a setter, so feedback can be changed on a held entry without
         * refetching the rest.
         */
        @FilterListener
        @ApiField("complaint_feedback")
        private Integer complaintFeedback;
        @FilterListener
        @ApiField("complaint_rejection_reason")
        private String complaintRejectionReason;
        /**
         * fileType is an Integer. Callers switching on it must handle null first, since switching
         * on a null Integer throws.
         */
        @FilterListener
        @ApiField("file_type")
        private Integer fileType;
        @FilterListener
        @ApiField("image_address")
        private Object imageAddress;
        @FilterListener
        @ApiField("updated_at")
        private String updatedAt;
        @FilterListener
        @ApiField("created_at")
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

        public Integer getFileType() {
                return fileType;
        }

        public String getGpsLocation() {
                return gpsLocation;
        }

        public void setComplaintFeedback(Integer complaintFeedback) {
                this.complaintFeedback = complaintFeedback;
        }
}
