package com.dravevik.citizen;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.View;
import android.widget.Toast;

import androidx.fragment.app.Fragment;

import com.facebook.drawee.view.SimpleDraweeView;

/**
 * A base implementation of {@link Fragment}, usually consumed and subclassed
 * by a {@link Activity}. This base implementation is useful to maintain consistency
 * between fragments of consolidated app. Common host operations are forwarded
 * to the activity, which is expected to implement {@link ActivityHost}.
 */
public class BaseFragment extends Fragment implements ActivityHost, View.OnClickListener {


    protected Activity activity;

    public BaseFragment() {
    }

    /**
     * Returns the SVEEP API key provided by the host activity.
     *
     * @return Key for SVEEP APP in string format, or null when not attached.
     */

    @Override
    public String getSveepAPIKEY(){
        if(getActivity() == null)
            return null;
        return ((ActivityHost) getActivity()).getSveepAPIKEY();
    }

    /**
     * Returns the ECISITE API key provided by the host activity.
     *
     * @return Key for ECISITE in string format, or null when not attached.
     */

    @Override
    public String getECISITEAPIKEY(){
        if(getActivity() == null)
            return null;
        return ((ActivityHost) getActivity()).getECISITEAPIKEY();
    }


    /**
     * Election result dates provided by the native library.
     */

    private native String getNativeElectionResultDate();
    private native String getNativeElectionResultDatePC();


    @Override
    public void onClick(View v) {

    }
    /**
     * User defined method to go to any activity
     * @param cls Class of the activity to start.
     * @param extras  Bundle passed to the activity.
     */

    @Override
    public void goToActivity(Class<?> cls, Bundle extras) {
        if(getActivity() == null)
            return;
        ((ActivityHost) getActivity()).goToActivity(cls,extras);
    }

    /**
     * User defined method to go to any activity
     * @param cls Class
     * @param extras Bundle
     * @param draweeView SimpleDraweeView
     */
    @Override
    public void goToActivityWithImageTransition(Class<?> cls,Bundle extras,SimpleDraweeView draweeView) {
        if(getActivity() == null)
            return;
        ((ActivityHost) getActivity()).goToActivityWithImageTransition(cls,extras,draweeView);
    }

    /**
     * User defined method to hide progress dialog in activity.
     **/
    @Override
    public void hideProgressDialog() {
        if(getActivity() == null)
            return;
        ((ActivityHost) getActivity()).hideProgressDialog();
    }


    /**
     * Returns the fragment's context.
     * @return Context, or null when not attached.
     */

    public Context getAppContext(){
        return getContext();
    }


    /**
     *
     * Custom method to show toast message.
     * @param message string containing message to be shown to user.
     */

    /** The context of the host activity, under the names the fragments call it by. */
    public Context getFragmentContext() {
        return getContext();
    }

    /** The result service token key of the host activity, or null when not attached. */
    public String getElectionResultTokenKey() {
        if (getActivity() == null)
            return null;
        return ((BaseActivity) getActivity()).getElectionResultTokenKey();
    }

    public Context getHostContext() {
        return getContext();
    }

    public void showMessage(String message) {
        showToast2(message);
    }

    public void showToast(String message) {
        showToast2(message);
    }

    protected void showToast2(String message) {
        if(getContext() == null)
            return;

        Toast.makeText(getContext(),message, Toast.LENGTH_SHORT).show();
    }



    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        activity = getActivity();
    }

    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        // Inflate the menu; this adds items to the action bar if it is present.
        inflater.inflate(R.menu.menu_search, menu);
    }

    /**
     * User defined method to show progress dialog in activity.
     */
    @Override
    public void showProgressDialog() {
        if(getActivity() == null)
            return;
        ((ActivityHost) getActivity()).showProgressDialog();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }


}
