/*
 * Fetches an authentication token from the "X-CRED" and "X-HASH" input values, saves it in
 * preferences, and returns it as output data under "X-TOKEN", the same key FormWork reads its
 * token from.
 */
package com.dravevik.citizen.offline.worker;

import android.content.Context;

import androidx.annotation.NonNull;
import androidx.work.Data;
import androidx.work.Worker;
import androidx.work.WorkerParameters;

import com.dravevik.citizen.DataRepository.ServerRequestEntity.voterRegistrationEntity.AuthToken;
import com.dravevik.citizen.app.AppController;

import authclient.AuthTokenClient;
import app.core.PrefsHelper;

import retrofit2.Response;

public class AuthWork extends Worker {

  public AuthWork(@NonNull Context appContext, @NonNull WorkerParameters workerParams) {
    super(appContext, workerParams);
  }

  @NonNull
  @Override
  public Result doWork() {

    Response<AuthToken> response = AuthTokenClient.fetchToken(getInputData().getString("X-CRED"), getInputData().getString("X-HASH"));

    // A null response or body returns retry rather than failure, so WorkManager runs this step
    // again later with the same input.
    if (response != null && response.body() != null) {
      PrefsHelper.saveString(AppController.getInstance(), "AUTHENTICATION_TOKEN", response.body().getToken());
      Data outputData = new Data.Builder().putString("X-TOKEN",response.body().getToken()).build();
      System.out.println("--x-----TOKEN WORK SUCCESS");
      return Result.success(outputData);
    } else {
      System.out.println("--x-----TOKEN WORK RETRY");
      return Result.retry();
    }
  }
}
