/*
 * Request body for a form8 submission: applicant identity and contact, plus four nested sections
 * for correction, EPIC replacement, migration and disability marking.
 */
package in.gov.dravevik.garuda.model.formsModel;

import java.io.Serializable;

public class NewForm8Request implements Serializable {
    public String AADHAAR_NO = "";
    public String AC_NO;
    public String APPLICANT_EPIC_NO;
    public String APPLICANT_FMNAME_EN;
    public String APPLICANT_FMNAME_V1;
    public String APPLICANT_FMNAME_V2 = "";
    public String APPLICANT_LASTNAME_EN = "";
    public String APPLICANT_LASTNAME_V1 = "";
    public String APPLICANT_LASTNAME_V2 = "";
    public String APPLICANT_PART_NO;
    public String APPLICANT_SLNO_INPART;
    public String APPLICATION_DATE;
    public String APPLICATION_PLACE;
    /**
     * Nested sections start as null and are present only if the caller creates them, so check each
     * one for null before use.
     */
    public CorrectionRequest Correction;
    public String EMAIL_ID = "";
    public EPICReplacementRequest EPICReplacement;
    public String FORM8_REASON;
    public String FORM_TYPE = "form8";
    public boolean IS_AADHAAR_AVAILABLE;
    /**
     * These Boolean wrappers can be null, unlike IS_AADHAAR_AVAILABLE, which defaults to false.
     */
    public Boolean IS_SELF_EMAIL;
    public Boolean IS_SELF_MOBILE;
    public MigrationRequest Migration;
    public String MOBILE_NO = "";
    public PWDMarkingRequest PWDMarking;
    public String ST_CODE;
}
