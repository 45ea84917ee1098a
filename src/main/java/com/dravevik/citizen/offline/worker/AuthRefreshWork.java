/*
 * Reads the stored user login record from preferences as JSON, sends its refresh token in a
 * blocking Retrofit call, and overwrites the stored record with the response when that response
 * carries a non-empty access token. A missing record, a missing refresh token, an unsuccessful
 * response or any thrown exception ends the work as failure, which WorkManager does not retry;
 * only a newly stored token yields success.
 */
package com.dravevik.citizen.offline.worker;

import android.content.Context;
import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.work.Worker;
import androidx.work.WorkerParameters;

import com.dravevik.citizen.DataRepository.Model.NvspLoginResponse;
import com.google.gson.GsonBuilder;

import app.api.RetrofitClients;
import app.core.PrefsHelper;
import in.gov.dravevik.garuda.e2.models.AuthFlowRequest;
import in.gov.dravevik.garuda.e2.repo.TRestClient;

import java.util.Date;

import retrofit2.Response;

public class AuthRefreshWork extends Worker {
  public AuthRefreshWork(@NonNull Context appContext, @NonNull WorkerParameters workerParams) {
    super(appContext, workerParams);
  }

  @NonNull
  @Override
  public Result doWork() {
    try {
      // Gson returns null for a null or empty string, which routes to the not-logged-in branch;
      // malformed JSON throws instead and lands in the catch as failure.
      NvspLoginResponse garudaResult = new GsonBuilder().create().fromJson(PrefsHelper.getString(getApplicationContext(),"T_USER_INFO"), NvspLoginResponse.class);
      System.out.println("-----WORK----STARTED---" + new Date());
      if (garudaResult != null && garudaResult.getRefreshToken() != null) {


        final TRestClient engApi = RetrofitClients.getClient().create(TRestClient.class);
        final AuthFlowRequest request = new AuthFlowRequest();
        request.refreshToken = garudaResult.getRefreshToken();

        // execute() blocks, which is acceptable because doWork runs off the main thread; network
        // errors throw and are caught below.
        Response<NvspLoginResponse> response = engApi.refreshToken(request).execute();
        if (response.isSuccessful() && response.body() != null && response.body().getAccessToken() != null && !TextUtils.isEmpty(response.body().getAccessToken())) {
          // The whole response body replaces the stored record, so the next run takes its refresh
          // token from this response.
          PrefsHelper.putString(getApplicationContext(),"T_USER_INFO", new GsonBuilder().create().toJson(response.body()));
          System.out.println("-----WORK----SUCCESS");
          return Result.success();
        } else {
          System.out.println("-----WORK----API FAILED");
          return Result.failure();
        }
      } else {
        System.out.println("-----WORK----USER NOT LOGGED IN");
        return Result.failure();
      }
    } catch (Exception e) {
      System.out.println("-----WORK----EXCEPTION");
      return Result.failure();
    }
  }
}
