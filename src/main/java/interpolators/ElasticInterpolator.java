package interpolators;

import android.view.animation.Interpolator;

/** Spring-like bounce for the download icon: overshoots, then settles on 1 (damped cosine). */
public class ElasticInterpolator implements Interpolator {

    private final double amplitude;
    private final double frequency;

    public ElasticInterpolator(double amplitude, double frequency) {
        this.amplitude = amplitude;
        this.frequency = frequency;
    }

    @Override
    public float getInterpolation(float time) {
        return (float) (-1 * Math.pow(Math.E, -time / amplitude) * Math.cos(frequency * time) + 1);
    }
}
