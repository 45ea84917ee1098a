/*
 * Holds a mutable start and end pair on top of BaseMetrics. The setters do not check that start is
 * at most end.
 */
package geometry;

public class Span extends BaseMetrics {
    private int start;
    private int end;

    public int getStart() {
        return this.start;
    }

    public int getEnd() {
        return this.end;
    }

    public void setStart(int start) {
        this.start = start;
    }

    public void setEnd(int end) {
        this.end = end;
    }
}
