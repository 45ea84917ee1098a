/*
 * Binds the views of a voter-form layout to the activity's fields and sends clicks on the Next
 * text and five radio buttons to the activity's single OnClick method, which then has to tell them
 * apart by the view passed in. The constructor looks up each view by id in the given root view,
 * casts it to its widget type and stores it on the activity. It also keeps its own reference to
 * each clickable view. unbind may be called once after that; it clears the activity's fields and
 * removes the click listeners.
 */
package com.dravevik.citizen.features.voter;

import android.view.View;
import android.widget.EditText;
import android.widget.RadioButton;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dravevik.citizen.R;

public class NewVoterForm001Activity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind, which is how a second unbind call is detected and rejected.
   */
  private NewVoterForm001Activity activity;

  /**
   * The clickable views are held here as well as on the activity so unbind can still reach them to
   * remove their listeners after the activity fields are nulled.
   */
  private View tvNextView;

  private View radioButtonVrcScsView;

  private View radioButtonPostView;

  private View radioButtonBloView;

  private View radioButtonPayOfflineView;

  private View radioButtonPayOnlineView;

  public NewVoterForm001Activity_ViewBinding(NewVoterForm001Activity activity, View source) {
    this.activity = activity;

    View view;
    // findRequiredView throws if the id is not found under source, and the description string
    // names the field and method for that error message.
    view = Utils.findRequiredView(source, R.id.tvNext, "field 'tvNext' and method 'OnClick'");
    activity.tvNext = Utils.castView(view, R.id.tvNext, "field 'tvNext'", TextView.class);
    tvNextView = view;
    // Each anonymous listener captures the activity, and the debouncing base class filters rapid
    // repeat clicks before OnClick is reached.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        activity.OnClick(v);
      }
    });
    // This view has no click handler, so it is found and cast in one call and no reference to it
    // is kept here.
    activity.textView = Utils.findRequiredViewAsType(source, R.id.topText, "field 'textView'", TextView.class);
    view = Utils.findRequiredView(source, R.id.radioButtonVrcScs, "field 'radioButtonVrcScs' and method 'OnClick'");
    activity.radioButtonVrcScs = Utils.castView(view, R.id.radioButtonVrcScs, "field 'radioButtonVrcScs'", RadioButton.class);
    radioButtonVrcScsView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        activity.OnClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.radioButtonPost, "field 'radioButtonPost' and method 'OnClick'");
    activity.radioButtonPost = Utils.castView(view, R.id.radioButtonPost, "field 'radioButtonPost'", RadioButton.class);
    radioButtonPostView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        activity.OnClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.radioButtonBlo, "field 'radioButtonBlo' and method 'OnClick'");
    activity.radioButtonBlo = Utils.castView(view, R.id.radioButtonBlo, "field 'radioButtonBlo'", RadioButton.class);
    radioButtonBloView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        activity.OnClick(v);
      }
    });
    // Like topText, this field only needs the typed lookup because no listener is attached.
    activity.edtReasonForApplying = Utils.findRequiredViewAsType(source, R.id.edtReasonForApplying, "field 'edtReasonForApplying'", EditText.class);
    view = Utils.findRequiredView(source, R.id.radioButtonPayOffline, "field 'radioButtonPayOffline' and method 'OnClick'");
    activity.radioButtonPayOffline = Utils.castView(view, R.id.radioButtonPayOffline, "field 'radioButtonPayOffline'", RadioButton.class);
    radioButtonPayOfflineView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        activity.OnClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.radioButtonPayOnline, "field 'radioButtonPayOnline' and method 'OnClick'");
    activity.radioButtonPayOnline = Utils.castView(view, R.id.radioButtonPayOnline, "field 'radioButtonPayOnline'", RadioButton.class);
    radioButtonPayOnlineView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        activity.OnClick(v);
      }
    });
  }

  @Override
  public void unbind() {
    NewVoterForm001Activity activity = this.activity;
    // Guards against unbinding twice, which would otherwise fail later on the already nulled view
    // references.
    if (activity == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }
    this.activity = null;

    activity.tvNext = null;
    activity.textView = null;
    activity.radioButtonVrcScs = null;
    activity.radioButtonPost = null;
    activity.radioButtonBlo = null;
    activity.edtReasonForApplying = null;
    activity.radioButtonPayOffline = null;
    activity.radioButtonPayOnline = null;

    // Removing each listener drops the view's reference to the activity captured by the anonymous
    // listener, so the views no longer keep it reachable.
    tvNextView.setOnClickListener(null);
    tvNextView = null;
    radioButtonVrcScsView.setOnClickListener(null);
    radioButtonVrcScsView = null;
    radioButtonPostView.setOnClickListener(null);
    radioButtonPostView = null;
    radioButtonBloView.setOnClickListener(null);
    radioButtonBloView = null;
    radioButtonPayOfflineView.setOnClickListener(null);
    radioButtonPayOfflineView = null;
    radioButtonPayOnlineView.setOnClickListener(null);
    radioButtonPayOnlineView = null;
  }
}
