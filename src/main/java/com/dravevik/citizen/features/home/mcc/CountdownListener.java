package com.dravevik.citizen.features.home.mcc;

/**
 * Callback of the OTP / form-preview countdown ({@code utility.timer.CountdownTimer}, which casts
 * its context to this type, and {@code ConnectionHelper}). The timer calls {@link #onTimerTick}
 * once a second with the time left as mm:ss and {@link #onTimerFinish} when it reaches zero.
 * Screens that never start or cancel a countdown themselves keep the default no-op hooks.
 */
public interface CountdownListener {

    /** The countdown is (re)started, e.g. when a form preview opens. */
    default void onTimerStart() {
    }

    /** One tick, with the time left already formatted. */
    void onTimerTick(String timeLeft);

    /** The time is up. */
    void onTimerFinish();

    /** Stops the countdown before it ends: screens drop the pending ticks from their handler. */
    default void clearAll() {
    }
}
