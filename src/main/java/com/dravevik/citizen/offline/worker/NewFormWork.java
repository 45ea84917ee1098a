/*
 * Background WorkManager task that submits one offline-saved form to the server. It loads the form
 * row whose id arrives as input "FORM-ID" and wraps its JSON in a request map. It then gets a
 * token using the credentials in input "X-CRED" and posts the form with that token. When the
 * server answers, it records the outcome on the row, stores the response, shows a notification and
 * writes the row back. A failed token or submit call, or any exception, yields a retry; an unknown
 * form id ends with failure.
 */
package com.dravevik.citizen.offline.worker;

import android.content.Context;

import androidx.annotation.NonNull;
import androidx.work.Worker;
import androidx.work.WorkerParameters;

import app.api.RetrofitClients;
import app.common.AppUtils;

import in.gov.dravevik.garuda.model.formsModel.NewFormsRequest;
import com.dravevik.citizen.DataRepository.RestClient;
import com.dravevik.citizen.DataRepository.ServerRequestEntity.voterRegistrationEntity.ApplicationStatusResult;
import com.dravevik.citizen.DataRepository.ServerRequestEntity.voterRegistrationEntity.AuthToken;
import com.dravevik.citizen.DataRepository.dataaccess.FormResponseDAO;
import com.dravevik.citizen.R;
import in.gov.dravevik.garuda.service.ElectorsRoomDatabase;

import java.util.HashMap;

import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Response;
import retrofit2.Retrofit;

public class NewFormWork extends Worker {

    public NewFormWork(@NonNull Context appContext, @NonNull WorkerParameters workerParams) {
        super(appContext, workerParams);
    }

    @NonNull
    @Override
    public Result doWork() {

        try {
            // Loading the stored form from the database
            final NewFormsRequest preferences = ElectorsRoomDatabase.getDatabase(getApplicationContext()).getElectorDao().getFormById(getInputData().getLong("FORM-ID",-1));

            FormResponseDAO formResponseDAO = new FormResponseDAO(getApplicationContext());

            // A null row, for instance when FORM-ID is absent and read as -1, ends the work with
            // failure, which WorkManager does not reschedule as it does a retry.
            if (preferences==null) {
                return Result.failure();
            }


            //:  FORM JSON :://::-====>>>>>>>>


            JSONObject object = new JSONObject(preferences.formJson);   // CONVERTTING STRING IN JSON


            // The parsed JSONObject is stored as a nested object, not a string; stored JSON that
            // does not parse throws above, and the outer catch turns that into a retry.
            HashMap<String, Object> jsonParams = new HashMap<>();   //  creating hashmap
            jsonParams.put("formJson", object);                 // adding in map as an object  // put(KEY,POST PARAM)
            jsonParams.put("formType", "form6");


            // : --- AUTHENTICATION PREPARATION ----- ::
            String cred =  getInputData().getString("X-CRED");
            HashMap<String, Object> jsonParamsForLogin = new HashMap<>();
            // X-CRED is split at its first '/': "abc/x/y" gives user name "abc" and password
            // "x/y". A null value, or one with no '/', throws here and ends in a retry.
            jsonParamsForLogin.put("UserName", AppUtils.encryptWithCertificate(cred.substring(0,cred.indexOf("/")), getApplicationContext()));
            jsonParamsForLogin.put("Password", AppUtils.encryptWithCertificate(cred.substring(cred.indexOf("/")+1), getApplicationContext()));




            Retrofit nvspLoginRetrofit = RetrofitClients.getNvspLoginRetrofit(); // FOR FECTCHING LOTIN TOKEN

            RestClient apiService = nvspLoginRetrofit.create(RestClient.class);

            // execute() runs the call synchronously, which suits doWork's background thread; a
            // network IOException reaches the outer catch.
            Call<AuthToken> call = apiService.getFormAuthenticationToken("application/json", "YOUR_API_KEY", "application/x-www-form-urlencoded", jsonParamsForLogin);

            Response<AuthToken> authTokenResponse = call.execute();


            if (authTokenResponse.body() != null && authTokenResponse.isSuccessful()) {

                //   : : =====================>>>>>>> CALLING THE API

                Retrofit nvspRetrofit = RetrofitClients.getFormsRetrofit(); // FOR FETCHING RESULT

                RestClient ApiService2 = nvspRetrofit.create(RestClient.class);

                // The token from the login response authorises this second call, which carries the
                // form map built above.
                Call<ApplicationStatusResult> call2 = ApiService2.submitNewVoterRegistationWithToken("application/json", "YOUR_API_KEY", authTokenResponse.body().getToken(), "application/x-www-form-urlencoded", "", jsonParams);

                Response<ApplicationStatusResult> Response2 = call2.execute();
                if(Response2.body()!=null  && Response2.isSuccessful())
                {
                    // getSuccess is the server's verdict in the body, separate from the HTTP
                    // status, so a 2xx reply can still mean the form was refused.
                    if(Response2.body().getSuccess())
                    {

                        // The response goes to FormResponseDAO at once, but the changes to the row
                        // are only persisted by insertForm further down.
                        Response2.body().setRemark("Form6");
                        preferences.setStatusCdac(true);
                        preferences.setRefno(Response2.body().getRefNo());
                        preferences.setMsg("OFFLINE_SUCCESSFUL");
                        formResponseDAO.saveFormResponseIntoDB(Response2.body());


                        String NOTI_MSG = String.format(getApplicationContext().getResources().getString(R.string.complaint_status_success_message), AppUtils.getCurrentDate(),
                                Response2.body().getRefNo(), "");
                        AppUtils.showDownloadNotification(getApplicationContext(), NOTI_MSG, null, "Form Submission Successful");



                    }
                    else
                    {
                        preferences.setMsg("OFFLINE_FAILED");

                        try {
                            // On refusal the server's message is kept in the refno field; any
                            // exception while reading it is ignored so that the row is still
                            // saved.
                            preferences.setRefno(Response2.body().getMsg());
                        }
                        catch (Exception ex)
                        {}

                        AppUtils.showDownloadNotification(getApplicationContext(),
                                "Your application could not be submitted because of some error! Please re-fill the form.", null,
                                "Form Submission Failed");


                    }



                    // The payload is cleared after either outcome and before it is written back, so the
                    // saved row no longer holds the form JSON and cannot be resent from it.
                    preferences.setFormJson("");
                    ElectorsRoomDatabase.getDatabase(getApplicationContext()).getElectorDao().insertForm(preferences);

                    // Success covers both accepted and refused forms because the server gave an
                    // answer; only token or transport problems lead to retry.
                    return Result.success();
                }
                else
                {
                    return Result.retry();
                }


            }
            else
            {
                return Result.retry();
            }


        } catch (Exception ex) {
            return Result.retry();
        }



    }

}
