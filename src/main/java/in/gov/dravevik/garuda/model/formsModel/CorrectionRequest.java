/*
 * Holds one correction entry: replacement values for personal, relative and address details, one
 * flag per kind of correction, and proof attachments with their types. It has no logic. Callers
 * set the public fields directly, and the object travels as the Correction member of
 * NewForm8Request.
 */
package in.gov.dravevik.garuda.model.formsModel;

import java.io.Serializable;

public class CorrectionRequest implements Serializable {
    /**
     * Every String field starts as an empty string rather than null, so an untouched field still
     * carries a value when the object is serialized or read.
     */
    public String APPLICANT_PHOTO_ATTACHMENT = "";
    public String CORRECTED_AGE = "";
    public String CORRECTED_DISTRICT_NO = "";
    public String CORRECTED_DOB = "";
    public String CORRECTED_FMNAME_EN = "";
    public String CORRECTED_FMNAME_V1 = "";
    public String CORRECTED_FMNAME_V2 = "";
    public String CORRECTED_GENDER = "";
    public String CORRECTED_HOUSE_NO = "";
    public String CORRECTED_HOUSE_NO_V1 = "";
    public String CORRECTED_LASTNAME_EN = "";
    public String CORRECTED_LMNAME_V1 = "";
    public String CORRECTED_LMNAME_V2 = "";
    public String CORRECTED_MOBILE_NO = "";
    public String CORRECTED_PIN_CODE = "";
    public String CORRECTED_POST_OFFICE = "";
    public String CORRECTED_POST_OFFICE_V1 = "";
    public String CORRECTED_RLN_FMNAME_EN = "";
    public String CORRECTED_RLN_FMNAME_V1 = "";
    public String CORRECTED_RLN_FMNAME_V2 = "";
    public String CORRECTED_RLN_LASTNAME_EN = "";
    public String CORRECTED_RLN_LASTNAME_V1 = "";
    public String CORRECTED_RLN_LASTNAME_V2 = "";
    public String CORRECTED_RLN_TYPE = "";
    public String CORRECTED_STREET_AREA = "";
    public String CORRECTED_STREET_AREA_V1 = "";
    public String CORRECTED_TEHSIL_TALUKA = "";
    public String CORRECTED_TEHSIL_TALUKA_V1 = "";
    public String CORRECTED_VILLAGE = "";
    public String CORRECTED_VILLAGE_V1 = "";
    public String DOB_PROOF_ATTACHMENT = "";
    public String DOB_PROOF_TYPE = "";
    /**
     * The primitive flags default to false, so only corrections switched on read as true. Nothing
     * in this class keeps a flag in step with its CORRECTED_ values, so the caller must set both.
     */
    public boolean IS_ADDRESS_CORRECTION;
    public boolean IS_AGE_CORRECTION;
    public boolean IS_CORRECTION;
    public boolean IS_DOB_CORRECTION;
    public boolean IS_GENDER_CORRECTION;
    public boolean IS_MOBILE_CORRECTION;
    public boolean IS_NAME_CORRECTION;
    public boolean IS_PHOTOGRAPH_CORRECTION;
    public boolean IS_RLN_NAME_CORRECTION;
    public boolean IS_RLN_TYPE_CORRECTION;
    public String NAME_CHANGE_PROOF_ATTACHMENT = "";
    public String RESIDENCE_PROOF_ATTACHMENT = "";
    public String RESIDENCE_PROOF_TYPE = "";
    public String UNSPECIFIED_DOB_PROOF_NAME = "";
    public String UNSPECIFIED_RESIDENCE_PROOF_NAME = "";
}
