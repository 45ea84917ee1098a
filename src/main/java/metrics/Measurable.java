package metrics;

/**
 * A thing with a width, height and depth (geometry.Dimensions).
 */
public interface Measurable {
    int getWidth();

    int getHeight();

    int getDepth();
}
