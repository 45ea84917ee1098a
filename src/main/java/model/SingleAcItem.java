package model;

/**
 * The one row built from a SingleAcResponse: the state code and the AC's turnout percentage.
 */
public class SingleAcItem {

    private final String stCode;
    private final String turnoutPer;

    public SingleAcItem(String stCode, String turnoutPer) {
        this.stCode = stCode;
        this.turnoutPer = turnoutPer;
    }

    public String getStCode() {
        return stCode;
    }

    public String getTurnoutPer() {
        return turnoutPer;
    }
}
