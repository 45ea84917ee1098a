/*
 * Connects AttachmentActivity's view fields and its media buttons. The constructor finds each view
 * under a root and stores it on the activity. The photo, video and audio icons get debouncing
 * listeners that all call the activity's click method. The three icons are kept here so that
 * unbind, allowed once, can detach their listeners after nulling the activity's fields.
 */
package com.dravevik.citizen.features.home.ECI_Home.CVIGIL;

import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import com.dravevik.citizen.R;
import com.dravevik.citizen.utility.GifImageView;
import android.view.View;
import android.widget.CompoundButton;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

/**
 * Binds the views and listeners that AttachmentActivity declares with ButterKnife annotations; lookups are
 * required, so a missing view fails while the screen is created.
 */
public class AttachmentActivity_ViewBinding implements Unbinder {
    /**
     * Cleared by unbind; a null value marks the bindings as already released.
     */
    private AttachmentActivity target;
    /**
     * view0 is the photo icon, view1 the video icon and view2 the audio icon; these are the only
     * views this binding attaches listeners to.
     */
    private View view0;
    private View view1;
    private View view2;

    /**
     * Searches from the window's decor view, so it only finds views after the activity has set its
     * content.
     */
    public AttachmentActivity_ViewBinding(AttachmentActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    public AttachmentActivity_ViewBinding(final AttachmentActivity target, View source) {
        this.target = target;
        // Several field names differ from their ids, for example tv_auto_location reads
        // R.id.auto_location and tv_percentage reads R.id.tv_accuracy_percent; a failed lookup
        // reports the quoted field name, not the id.
        target.rl_parent = Utils.findRequiredViewAsType(source, R.id.rl_parent, "field 'rl_parent'", RelativeLayout.class);
        target.tv_auto_location = Utils.findRequiredViewAsType(source, R.id.auto_location, "field 'tv_auto_location'", TextView.class);
        target.tv_proceed = Utils.findRequiredViewAsType(source, R.id.proceed, "field 'tv_proceed'", TextView.class);
        target.tv_ok = Utils.findRequiredViewAsType(source, R.id.ok, "field 'tv_ok'", TextView.class);
        target.tvRestart = Utils.findRequiredViewAsType(source, R.id.restart, "field 'tvRestart'", TextView.class);
        // The three media icons are found as plain Views and then cast, keeping the untyped
        // reference for the listener and for unbind.
        View view0 = Utils.findRequiredView(source, R.id.iv_photo, "field 'ivPhoto'");
        target.ivPhoto = Utils.castView(view0, R.id.iv_photo, "field 'ivPhoto'", ImageView.class);
        View view1 = Utils.findRequiredView(source, R.id.iv_video, "field 'ivVideo'");
        target.ivVideo = Utils.castView(view1, R.id.iv_video, "field 'ivVideo'", ImageView.class);
        View view2 = Utils.findRequiredView(source, R.id.iv_audio, "field 'ivAudio'");
        target.ivAudio = Utils.castView(view2, R.id.iv_audio, "field 'ivAudio'", ImageView.class);
        target.ll_accuracy = Utils.findRequiredViewAsType(source, R.id.ll_accuaracy, "field 'll_accuracy'", LinearLayout.class);
        target.tv_user_name = Utils.findRequiredViewAsType(source, R.id.tv_user_name, "field 'tv_user_name'", TextView.class);
        target.ll_no_accuracy = Utils.findRequiredViewAsType(source, R.id.ll_no_accuaracy, "field 'll_no_accuracy'", LinearLayout.class);
        target.ll_no_gps = Utils.findRequiredViewAsType(source, R.id.ll_no_gps, "field 'll_no_gps'", LinearLayout.class);
        target.tv_percentage = Utils.findRequiredViewAsType(source, R.id.tv_accuracy_percent, "field 'tv_percentage'", TextView.class);
        target.framelayout = Utils.findRequiredViewAsType(source, R.id.framelayout, "field 'framelayout'", FrameLayout.class);
        target.gifImageView = Utils.findRequiredViewAsType(source, R.id.GifImageView, "field 'gifImageView'", GifImageView.class);
        target.tvLikeCount = Utils.findRequiredViewAsType(source, R.id.tv_like_count, "field 'tvLikeCount'", TextView.class);
        target.tvDislikeCount = Utils.findRequiredViewAsType(source, R.id.tv_dislike_count, "field 'tvDislikeCount'", TextView.class);
        target.flLike = Utils.findRequiredViewAsType(source, R.id.fl_like, "field 'flLike'", FrameLayout.class);
        target.flDislike = Utils.findRequiredViewAsType(source, R.id.fl_dislike, "field 'flDislike'", FrameLayout.class);
        target.tvTimer = Utils.findRequiredViewAsType(source, R.id.tv_timer, "field 'tvTimer'", TextView.class);
        // Every icon routes to the same target.click, which has to branch on the clicked view;
        // debouncing drops a second tap that arrives before the main thread re-enables clicks, so
        // a quick double tap calls click once.
        view2.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.click(p0);
            }
        });
        view0.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.click(p0);
            }
        });
        view1.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.click(p0);
            }
        });
        // Saved only after all lookups succeeded.
        this.view0 = view0;
        this.view1 = view1;
        this.view2 = view2;
    }

    @Override
    public void unbind() {
        // The field is cleared before the views, so calling unbind again throws rather than
        // running with a null activity.
        AttachmentActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;
        target.rl_parent = null;
        target.tv_auto_location = null;
        target.tv_proceed = null;
        target.tv_ok = null;
        target.tvRestart = null;
        target.ivPhoto = null;
        target.ivVideo = null;
        target.ivAudio = null;
        target.ll_accuracy = null;
        target.tv_user_name = null;
        target.ll_no_accuracy = null;
        target.ll_no_gps = null;
        target.tv_percentage = null;
        target.framelayout = null;
        target.gifImageView = null;
        target.tvLikeCount = null;
        target.tvDislikeCount = null;
        target.flLike = null;
        target.flDislike = null;
        target.tvTimer = null;
        // Removing the listeners drops the activity reference that each anonymous listener
        // captured.
        view0.setOnClickListener(null);
        view1.setOnClickListener(null);
        view2.setOnClickListener(null);
    }
}
