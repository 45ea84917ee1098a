/*
 * Holds four mutable integer edge values, top, right, bottom and left, on top of BaseMetrics. Each
 * setter stores its argument as given, so negative values are kept, and an unset edge reads as
 * zero.
 */
package geometry;

public class Padding extends BaseMetrics {
    private int top;
    private int right;
    private int bottom;
    private int left;

    public int getTop() {
        return this.top;
    }

    public int getRight() {
        return this.right;
    }

    public int getBottom() {
        return this.bottom;
    }

    public int getLeft() {
        return this.left;
    }

    public void setTop(int top) {
        this.top = top;
    }

    public void setRight(int right) {
        this.right = right;
    }

    public void setBottom(int bottom) {
        this.bottom = bottom;
    }

    public void setLeft(int left) {
        this.left = left;
    }
}
