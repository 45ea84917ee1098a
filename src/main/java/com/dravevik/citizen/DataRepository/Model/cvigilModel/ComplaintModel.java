/*
 * Holds one complaint as plain strings plus an int id, with a getter and a setter for each field
 * it exposes. The fields cover the reporter (name, mobile, email) and the report itself (subject,
 * description, landmark, coordinates and GPS text). They also cover its place (district, state),
 * an attached file with its path and upload response, and the status and time strings. Unlike the
 * response classes it carries no Gson annotations. Being Serializable, a whole instance can be
 * passed around as one object.
 */
package com.dravevik.citizen.DataRepository.Model.cvigilModel;

import java.io.Serializable;

public class ComplaintModel implements Serializable {

    /**
     * Field names mix styles, such as LAT, MobileNo, gpsLocation and created_date. The accessors
     * give them uniform names, so go through those. Every String field stays null until its setter
     * runs.
     */
    private String FILE_UPLOAD, EMAIL_ID, SUBJECT, LAT, LNG, MobileNo,
            NAME, COM_DESCRIPTION, FILE_PATH, DIST, Status, UPLOAD_TIME, gpsLocation, Landmark
            ,STATE_NAME,FILE_UPLOAD_RESPONCE,created_date;
    /**
     * id defaults to 0 until setId is called, so a 0 here can also mean it was never set.
     */
    private int id;

    /**
     * Latitude and longitude are stored as text. setLat and setLng do not check their range or
     * format.
     */
    public void setLat(String lat) {
        this.LAT = lat;
    }

    public void setLng(String LNG) {
        this.LNG = LNG;
    }

    public void setLandmark(String landmark) {
        this.Landmark = landmark;
    }

    public void setMobileNo(String mobileNo) {
        this.MobileNo = mobileNo;
    }

    public void setName(String name) {
        this.NAME = name;
    }



    public void setStateName(String stateName) {
        this.STATE_NAME = stateName;
    }

    public void setSubject(String subject) {
        this.SUBJECT = subject;
    }

    public void setStatus(String uploadStatus) {
        this.Status = uploadStatus;
    }

    /**
     * Upload time and created date are plain strings, and whatever format a setter receives is
     * returned unchanged.
     */
    public void setUploadTime(String uploadTime) {
        this.UPLOAD_TIME = uploadTime;
    }

    public String getComDescription() {
        return COM_DESCRIPTION;
    }

    public String getCreatedDate() {
        return created_date;
    }

    public String getDist() {
        return DIST;
    }

    public String getEmailId() {
        return EMAIL_ID;
    }

    public String getFilePath() {
        return FILE_PATH;
    }

    public String getFileUpload() {
        return FILE_UPLOAD;
    }


    public String getFileUploadResponce() {
        return FILE_UPLOAD_RESPONCE;
    }

    public String getGpsLocation() {
        return gpsLocation;
    }

    public String getLat() {
        return LAT;
    }

    public String getLng() {
        return LNG;
    }

    public String getLandmark() {
        return Landmark;
    }

    public String getMobileNo() {
        return MobileNo;
    }

    public String getName() {
        return NAME;
    }

    public String getStateName() {
        return STATE_NAME;
    }

    public String getSubject() {
        return SUBJECT;
    }

    public String getStatus() {
        return Status;
    }

    public String getUploadTime() {
        return UPLOAD_TIME;
    }


    public void setComDescription(String comDescription) {
        this.COM_DESCRIPTION = comDescription;
    }


    public void setCreatedDate(String created_date) {
        this.created_date = created_date;
    }

    public void setDist(String dist) {
        this.DIST = dist;
    }

    public void setEmailId(String emailId) {
        this.EMAIL_ID = emailId;
    }

    public void setFilePath(String filePath) {
        this.FILE_PATH = filePath;
    }

    public void setFileUpload(String fileUpload) {
        this.FILE_UPLOAD = fileUpload;
    }

    public void setFileUploadResponce(String fileUploadResponce) {
        this.FILE_UPLOAD_RESPONCE = fileUploadResponce;
    }

    public void setGpsLocation(String gpsLocation) {
        this.gpsLocation = gpsLocation;
    }

    public void setId(int id) {
        this.id = id;
    }

    /** Row id in the local ComplaintStore. */
    public int getId() {
        return id;
    }
}
