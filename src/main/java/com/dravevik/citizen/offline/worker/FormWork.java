/*
 * Submits one locally saved form, chosen by the "FORM-ID" input, and records the outcome on its
 * database row. The row is serialized to JSON with Gson, put in a parameter map with the fixed
 * type "form6", and posted along with the "X-TOKEN" and "X-HASH" inputs. A server-confirmed
 * success stores status 1 and the reference number, and a rejection stores a failure marker; both
 * notify the user and end as success. An empty or unsuccessful HTTP response, or any exception,
 * returns retry.
 */
package com.dravevik.citizen.offline.worker;

import android.content.Context;

import androidx.annotation.NonNull;
import androidx.work.Worker;
import androidx.work.WorkerParameters;

import com.dravevik.citizen.DataRepository.RestClient;
import com.dravevik.citizen.DataRepository.ServerRequestEntity.voterRegistrationEntity.ApplicationStatusResult;
import com.dravevik.citizen.R;
import com.dravevik.citizen.offline.db.TForms;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.reflect.TypeToken;

import app.api.RetrofitClients;
import app.common.AppUtils;
import app.offline.AppDatabaseHolder;

import java.util.HashMap;

import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Response;

public class FormWork extends Worker {
  public FormWork(@NonNull Context appContext, @NonNull WorkerParameters workerParams) {
    super(appContext, workerParams);
  }

  @NonNull
  @Override
  public Result doWork() {
    try{
      String X_TOKEN =getInputData().getString("X-TOKEN");
      // A missing id reads as -1; if the lookup then yields no row, the work fails without retry.
      long formId =getInputData().getLong("FORM-ID",-1);

      TForms tForm = AppDatabaseHolder.getInstance(getApplicationContext()).getDatabase().formsDao().getFormById(formId);

      if(tForm == null){
        return Result.failure();
      }

      Gson gson = new GsonBuilder().create();

      // Going through a Gson string and then org.json puts a JSONObject, not a string, into the
      // request map.
      String formsJson = gson.toJson(tForm, new TypeToken<TForms>() {
      }.getType());

      JSONObject json = new JSONObject(formsJson);

      // JSONObject.get throws when "ST_CODE" is absent, which reaches the catch and makes the work
      // retry.
      System.out.println("--x-----FORM WORK JSON DONE "+json.get("ST_CODE"));
      HashMap<String, Object> params = new HashMap<>();
      params.put("formJson", json);
      String formType = "form6";
      params.put("formType", formType);
      String hashToken=getInputData().getString("X-HASH");

      Call<ApplicationStatusResult> submitNewVoterRegistrationWithToken = RetrofitClients.getFormsRetrofit().create(RestClient.class).submitNewVoterRegistationWithToken("application/json", hashToken, X_TOKEN,"application/x-www-form-urlencoded","",params);
      System.out.println("--x-----FORM WORK STARTED");
      Response registrationResponse = submitNewVoterRegistrationWithToken.execute();
      if (null!= registrationResponse.body() && registrationResponse.isSuccessful()) {

          // Both branches return success, so a rejection by the server is never resubmitted; the
          // user is asked to refill instead.
          if(((ApplicationStatusResult) registrationResponse.body()).getSuccess()){
            tForm.submitStatus = 1;
            tForm.referenceNumber = ((ApplicationStatusResult) registrationResponse.body()).getRefNo();
            AppDatabaseHolder.getInstance(getApplicationContext()).getDatabase().formsDao().saveForm(tForm);
            String confirmIs = String.format(getApplicationContext().getResources().getString(R.string.complaint_status_success_message), AppUtils.getCurrentDate(), ((ApplicationStatusResult) registrationResponse.body()).getRefNo());
            AppUtils.showDownloadNotification(getApplicationContext(), confirmIs, null, "Form Submission Successful");
            System.out.println("--x-----FORM WORK DONE "+((ApplicationStatusResult) registrationResponse.body()).getRefNo());
          }else{
            // The marker string sits in the reference number field, so code reading that field
            // must tell it apart from a real number.
            tForm.referenceNumber = "FORM_SUBMISSION_FAILED";
            AppDatabaseHolder.getInstance(getApplicationContext()).getDatabase().formsDao().saveForm(tForm);
            AppUtils.showDownloadNotification(getApplicationContext(), "Your application could not be submitted because of some error! Please re-fill the form.",null,"Form Submission Failed");
            System.out.println("--x-----FORM WORK FAILED");
          }
          return Result.success();
      }else{
        System.out.println("--x-----FORM WORK FAILED");
        // A retry reruns with the same input data, so the same row is posted again.
        return Result.retry();
      }

    }catch(Exception e){
      System.out.println("--x-----FORM WORK FAILED EXCEPTION "+e.getMessage());
      return Result.retry();
    }

  }
}
