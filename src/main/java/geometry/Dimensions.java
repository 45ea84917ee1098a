/*
 * Holds three mutable integer sizes, height, width and depth, behind getters and setters that
 * fulfil Measurable. Fields start at zero, and the setters store any value without a range check.
 */
package geometry;

import metrics.Measurable;

public class Dimensions implements Measurable {
    private int height;
    private int width;
    private int depth;

    public int getWidth() {
        return this.width;
    }

    public int getDepth() {
        return this.depth;
    }

    public int getHeight() {
        return this.height;
    }

    public void setWidth(int width) {
        this.width = width;
    }

    public void setDepth(int depth) {
        this.depth = depth;
    }

    public void setHeight(int height) {
        this.height = height;
    }
}
