package com.dravevik.citizen;

import android.os.Bundle;

import com.facebook.drawee.view.SimpleDraweeView;

/**
 * The host operations a {@link BaseFragment} forwards to its activity. Every screen extends
 * {@link BaseActivity}, which implements them.
 */
public interface ActivityHost {

    String getSveepAPIKEY();

    String getECISITEAPIKEY();

    void goToActivity(Class<?> cls, Bundle extras);

    void goToActivityWithImageTransition(Class<?> cls, Bundle extras, SimpleDraweeView draweeView);

    void showProgressDialog();

    void hideProgressDialog();
}
