// Stand-in for LikeButton (com.github.jd-alexander:LikeButton, not served): a check box whose tap toggles the liked state
// and tells the OnLikeListener; setLiked changes the state without telling it.
package com.like;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.CheckBox;

public class LikeButton extends CheckBox {

    private OnLikeListener onLikeListener;

    public LikeButton(Context context) {
        this(context, null);
    }

    public LikeButton(Context context, AttributeSet attrs) {
        super(context, attrs);
        // CheckBox toggles its state before the click listener runs.
        super.setOnClickListener(v -> {
            if (onLikeListener == null) {
                return;
            }
            if (isChecked()) {
                onLikeListener.liked(this);
            } else {
                onLikeListener.unLiked(this);
            }
        });
    }

    public void setLiked(Boolean liked) {
        setChecked(liked);
    }

    public void setOnLikeListener(OnLikeListener listener) {
        onLikeListener = listener;
    }
}
