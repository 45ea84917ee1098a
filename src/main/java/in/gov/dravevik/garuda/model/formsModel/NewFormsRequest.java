/*
 * Represents one saved form submission, stored as a row of new_forms_request; the columns that
 * ElectorsRoomDatabase_Impl creates match these fields one to one. The form itself is kept as a
 * JSON string in formJson. Alongside it sit its type, two status flags, and the reference number,
 * message, submission date and name.
 */
package in.gov.dravevik.garuda.model.formsModel;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class NewFormsRequest implements Serializable
{

    /**
     * Maps to the table's AUTOINCREMENT primary key column, id.
     */
    private long id;
    @SerializedName(value ="formJson")
    public String formJson;
    @SerializedName(value ="formType")
    public String formType;
    /**
     * Stored as INTEGER NOT NULL, as are statusGaruda and isTrial, so each flag is kept as 0 or 1.
     * statusGaruda is written through its public field.
     */
    @SerializedName(value ="statusCdac")
    public boolean statusCdac;
    @SerializedName(value ="statusGaruda")
    public boolean statusGaruda;
    /**
     * The localId column defaults to 0 when an insert leaves it out.
     */
    private long localId;
    private String msg;
    private String refno;

    private String submissionDate;

    private String name;

    /**
     * The column is named isTrial, and its accessors are isTrial and setTrial.
     */
    private boolean isTrial;


    public String getFormType() {
        return formType;
    }

    public long getId() {
        return id;
    }

    public long getLocalId() {
        return localId;
    }

    public String getMsg() {
        return msg;
    }

    public String getName() {
        return name;
    }

    public String getRefno() {
        return refno;
    }

    public String getSubmissionDate() {
        return submissionDate;
    }

    public boolean isTrial() {
        return isTrial;
    }

 public void setFormJson(String formJson) {
      this.formJson = formJson;
  }

 public void setFormType(String formType) {
      this.formType = formType;
  }

 public void setId(long id) {
      this.id = id;
  }

 public void setLocalId(long localId) {
      this.localId = localId;
  }

 public void setMsg(String msg) {
      this.msg = msg;
  }

    public void setName(String name) {
        this.name = name;
    }

 public void setRefno(String refno) {
      this.refno = refno;
  }

 public void setStatusCdac(boolean statusCdac) {
      this.statusCdac = statusCdac;
  }

    public void setSubmissionDate(String submissionDate) {
        this.submissionDate = submissionDate;
    }

    public void setTrial(boolean trial) {
        isTrial = trial;
    }
}
