/*
 * Binds LoginActivity's views to its fields and sends taps on the anonymous and send-OTP views to
 * target.onClick through debounced listeners. The two clickable views are also kept in fields so
 * that unbind() can detach their listeners after the activity's fields are nulled.
 */
package com.dravevik.citizen.features.home.ECI_Home.CVIGIL;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dravevik.citizen.R;

public class LoginActivity_ViewBinding implements Unbinder {
  private LoginActivity target;

  /**
   * Kept only so that unbind() can remove this view's click listener.
   */
  private View tvAnonymousView;

  private View tvSendOtpView;

  public LoginActivity_ViewBinding(final LoginActivity target, View source) {
    this.target = target;

    View view;
    // The description string names the field and the method that need this view, and Butter Knife
    // puts it in the error it raises when source has no such id.
    view = Utils.findRequiredView(source, R.id.tv_anonymous, "field 'tvAnonymous' and method 'onClick'");
    target.tvAnonymous = Utils.castView(view, R.id.tv_anonymous, "field 'tvAnonymous'", TextView.class);
    tvAnonymousView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_send_otp, "field 'tvSendOtp' and method 'onClick'");
    target.tvSendOtp = Utils.castView(view, R.id.tv_send_otp, "field 'tvSendOtp'", TextView.class);
    tvSendOtpView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.mMobile = Utils.findRequiredViewAsType(source, R.id.et_mobile, "field 'mMobile'", EditText.class);
    target.tvPolicy = Utils.findRequiredViewAsType(source, R.id.tv_privacy_policy, "field 'tvPolicy'", TextView.class);
  }

  @Override
  public void unbind() {
    LoginActivity target = this.target;
    // A second call finds target already null and throws, so unbind() may run at most once for
    // each binding.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvAnonymous = null;
    target.tvSendOtp = null;
    target.mMobile = null;
    target.tvPolicy = null;

    tvAnonymousView.setOnClickListener(null);
    tvAnonymousView = null;
    tvSendOtpView.setOnClickListener(null);
    tvSendOtpView = null;
  }
}
