package app.core;

import android.content.Context;

import com.dravevik.citizen.BaseActivity;

import retrofit2.Call;
import retrofit2.Callback;

public abstract class ApiCallback<T> implements Callback<T> {

    final private Call<T> call;
    private int retries = 0;
    private BaseActivity activity = null;

    public ApiCallback(Call<T> call, Context ctx) {
        this.call = call;
        if (ctx != null)
            activity = (BaseActivity) ctx;
    }

    /**
     * A failed call is sent again (a Call runs once, so a clone of it) up to three times; after
     * that the host screen's progress dialog is closed so the user is not left waiting.
     */
    @Override
    public void onFailure(Call<T> failed, Throwable t) {
        if (retries++ < 3) {
            call.clone().enqueue(this);
        } else if (activity != null) {
            activity.hideProgressDialog();
        }
    }
}
