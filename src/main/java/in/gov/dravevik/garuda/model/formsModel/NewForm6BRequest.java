/*
 * Request body for a form6B submission: applicant identity, contact, part position and optional
 * Aadhaar or other proof.
 */
package in.gov.dravevik.garuda.model.formsModel;

import java.io.Serializable;

public class NewForm6BRequest implements Serializable {
    public String AADHAAR_NO;
    /**
     * AC_NO and the part fields are ints here and default to 0 when unset, while NewForm6Request
     * keeps AC_NO as a String.
     */
    public int AC_NO;
    public String APPLICANT_EMAIL_ID;
    public String APPLICANT_EPIC_NO;
    public String APPLICANT_FMNAME_EN;
    public String APPLICANT_FMNAME_V1;
    public String APPLICANT_LASTNAME_EN;
    public String APPLICANT_LASTNAME_V1;
    public String APPLICANT_MOBILE_NO;
    public int APPLICANT_PART_NO;
    public int APPLICANT_SLNO_INPART;
    public String APPLICATION_DATE;
    public String APPLICATION_PLACE;
    public boolean IS_AADHAAR_AVAILABLE;
    public String OTHER_PROOF_ATTACHMENT;
    public String OTHER_PROOF_TYPE;
    public String ST_CODE;
    public String FORM_TYPE = "form6B";
}
