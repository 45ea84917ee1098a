/*
 * Holds the reason and optional FIR attachment for the replacement entry nested in
 * NewForm8Request.
 */
package in.gov.dravevik.garuda.model.formsModel;

import java.io.Serializable;

public class EPICReplacementRequest implements Serializable {
    public String FIR_REPORT_ATTACHMENT;
    public boolean IS_FIR_AVAILABLE;
    public String REASON_FOR_APPLYING;
}
