/*
 * Request body for a form6 submission. It gathers into one flat object the applicant's names,
 * current address, birth and residence details, relative, disability flags, contact and proof
 * attachments. It has no logic: callers fill the public fields directly, and FORM_TYPE is preset
 * to form6.
 */
package in.gov.dravevik.garuda.model.formsModel;

import java.io.Serializable;

public class NewForm6Request implements Serializable {
    public String AADHAAR_NO;
    public String AC_NO;
    public String APPLICANT_FMNAME_EN;
    public String APPLICANT_FMNAME_V1;
    public String APPLICANT_FMNAME_V2;
    public String APPLICANT_LASTNAME_EN;
    public String APPLICANT_LASTNAME_V1;
    public String APPLICANT_LASTNAME_V2;
    public String APPLICANT_PHOTO_ATTACHMENT;
    public String APPLICANT_RLN_WITH_MEMBER;
    public String APPLICATION_DATE;
    public String APPLICATION_PLACE;
    public String CURR_DISTRICT_NO;
    public String CURR_HOUSE_NO;
    public String CURR_HOUSE_NO_V1;
    public String CURR_PIN_CODE;
    public String CURR_POST_OFFICE;
    public String CURR_POST_OFFICE_V1;
    public String CURR_STATE_CODE;
    public String CURR_STREET_AREA;
    public String CURR_STREET_AREA_V1;
    public String CURR_TEHSIL_TALUKA;
    public String CURR_TEHSIL_TALUKA_V1;
    public String CURR_VILLAGE;
    public String CURR_VILLAGE_V1;
    public String DECLARATION_BIRTH_DISTRICT_NO;
    public String DECLARATION_BIRTH_STATE_CODE;
    public String DECLARATION_BIRTH_VILLAGE;
    public String DISABILITY_PERCENT;
    public String DISABILITY_PROOF_ATTACHMENT;
    public String DOB;
    public String DOB_PROOF_ATTACHMENT;
    public String DOB_PROOF_TYPE;
    public String EMAIL_ID;
    public String FAMILY_EPIC_NO;
    public String FAMILY_MEMBER_NAME;
    public String GENDER;
    /**
     * Primitive boolean flags default to false, so an unset disability or Aadhaar flag reads the
     * same as an explicit no.
     */
    public boolean IS_AADHAAR_AVAILABLE;
    public boolean IS_DISABILITY_PROOF_AVAILABLE;
    public boolean IS_DISABLE;
    public boolean IS_LOCOMOTOR_DISABLED;
    public boolean IS_NEW_VOTER;
    /**
     * IS_SELF_EMAIL and IS_SELF_MOBILE are Boolean wrappers, so unlike the primitive flags they
     * can be null, meaning not given. Unboxing one while it is null throws NullPointerException.
     */
    public Boolean IS_SELF_EMAIL;
    public Boolean IS_SELF_MOBILE;
    public boolean IS_SPEECH_HEARING_DISABLED;
    public boolean IS_VISUALLY_IMPAIRED;
    public String MOBILE_NO;
    public String OTHER_DISABLITY;
    public String RESIDENCE_PROOF_ATTACHMENT;
    public String RESIDENCE_PROOF_TYPE;
    public String RESIDENT_SINCE;
    public String RLN_FMNAME_EN;
    public String RLN_FMNAME_V1;
    public String RLN_FMNAME_V2;
    public String RLN_LASTNAME_EN;
    public String RLN_LASTNAME_V1;
    public String RLN_LASTNAME_V2;
    public String RLN_TYPE;
    public String ST_CODE;
    public String UNSPECIFIED_DOB_PROOF_NAME;
    public String UNSPECIFIED_RESIDENCE_PROOF_NAME;
    /**
     * Preset so every instance names its form without the caller setting it; the other String
     * fields start as null.
     */
    public String FORM_TYPE = "form6";
}
