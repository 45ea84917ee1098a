/*
 * Holds the disability type flags, percentage and proof for the disability-marking section nested
 * in NewForm8Request; the flags default to false and the strings to null.
 */
package in.gov.dravevik.garuda.model.formsModel;

import java.io.Serializable;

public class PWDMarkingRequest implements Serializable {
    public String DISABILITY_PERCENT;
    public String DISABILITY_PROOF_ATTACHMENT;
    public boolean IS_DISABILITY_PROOF_AVAILABLE;
    public boolean IS_DISABLE;
    public boolean IS_LOCOMOTOR_DISABLED;
    public boolean IS_SPEECH_HEARING_DISABLED;
    public boolean IS_VISUALLY_IMPAIRED;
    public String OTHER_DISABILITY;
}
