package com.dravevik.citizen.utility.timer;

import android.content.Context;
import android.os.Handler;
import android.widget.TextView;

import com.dravevik.citizen.features.home.mcc.CountdownListener;

import java.util.Locale;

/**
 * The OTP / form-preview countdown: a Runnable that the screen posts on its handler. Each run
 * reports the time left as mm:ss to the listener and posts itself again a second later, until the
 * time is up. The context is the screen, which implements {@link CountdownListener}. With a
 * {@link #startTime} (epoch ms) the time is counted on the clock, so a countdown survives the
 * screen being recreated: a start time in the future is the deadline itself, one in the past
 * starts the time given. The view (a resend or submit button) is disabled while the time runs.
 */
public class CountdownTimer implements Runnable {

    public TextView textView;
    public long timeRemaining;
    public long startTime;

    private final Handler handler;
    private CountdownListener listener;

    public CountdownTimer(Handler handler, TextView textView, long millis, Context context) {
        this(handler, millis, context);
        this.textView = textView;
    }

    public CountdownTimer(Handler handler, long millis, Context context) {
        this.handler = handler;
        this.timeRemaining = millis;
        if (context instanceof CountdownListener) {
            this.listener = (CountdownListener) context;
        }
    }

    public void setListener(CountdownListener listener) {
        this.listener = listener;
    }

    @Override
    public void run() {
        long now = System.currentTimeMillis();
        // A start time still ahead is itself the deadline; one already past starts the time given.
        long left = startTime <= 0 ? timeRemaining : (startTime > now ? startTime : startTime + timeRemaining) - now;
        if (left <= 0) {
            if (textView != null) {
                textView.setEnabled(true);
            }
            if (listener != null) {
                listener.onTimerFinish();
            }
            return;
        }
        if (textView != null) {
            textView.setEnabled(false);
        }
        if (listener != null) {
            listener.onTimerTick(String.format(Locale.US, "%02d:%02d", left / 60000, (left / 1000) % 60));
        }
        if (startTime <= 0) {
            timeRemaining -= 1000;
        }
        handler.postDelayed(this, 1000);
    }
}
