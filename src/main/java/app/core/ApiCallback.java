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

}
