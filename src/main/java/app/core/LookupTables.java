/*
 * Holds static lookup tables, filled once by static initializers when the class loads, plus a
 * shared date pattern. relationCodes and reasonCodes map a key to a four-letter code.
 * relationNames maps codes such as WIFE and OTHR back to a value, so
 * relationNames.get(relationCodes.get(key)) chains the two tables.
 */
package app.core;

import java.text.SimpleDateFormat;
import java.util.HashMap;

public class LookupTables {

    /**
     * SimpleDateFormat keeps internal state while formatting, so this one shared instance must not
     * be used by two threads at the same time. The pattern gives day-month-year, then time on a
     * 24-hour clock.
     */
    public static final SimpleDateFormat dateFormat = new SimpleDateFormat("dd-MM-yyyy HH:mm");

    /**
     * An initial capacity of 36 matches the number of put calls in the block below.
     */
    public static final HashMap<String, String> stateNames = new HashMap<>(36);

    static {
        stateNames.put("", "");
        stateNames.put("", "");
        stateNames.put("", "");
        stateNames.put("", "");
        stateNames.put("", "");
        stateNames.put("", "");
        stateNames.put("", "");
        stateNames.put("", "");
        stateNames.put("", "");
        stateNames.put("", "");
        stateNames.put("", "");
        stateNames.put("", "");
        stateNames.put("", "");
        stateNames.put("", "");
        stateNames.put("", "");
        stateNames.put("", "");
        stateNames.put("", "");
        stateNames.put("", "");
        stateNames.put("", "");
        stateNames.put("", "");
        stateNames.put("", "");
        stateNames.put("", "");
        stateNames.put("", "");
        stateNames.put("", "");
        stateNames.put("", "");
        stateNames.put("", "");
        stateNames.put("", "");
        stateNames.put("", "");
        stateNames.put("", "");
        stateNames.put("", "");
        stateNames.put("", "");
        stateNames.put("", "");
        stateNames.put("", "");
        stateNames.put("", "");
        stateNames.put("", "");
        stateNames.put("", "");
    }

    /**
     * Nothing in this class fills districtNames, so it starts empty with room for 36 entries.
     */
    public static final HashMap<String, String> districtNames = new HashMap<>(36);
    public static final HashMap<String, String> relationCodes = new HashMap<>();
    public static final HashMap<String, String> relationNames = new HashMap<>();
    public static final HashMap<String, String> reasonCodes = new HashMap<>();
    public static final HashMap<String, String> reasonNames = new HashMap<>();

    static {
        // Each put replaces any value already stored under an equal key, so for a repeated key the
        // last put wins.
        relationCodes.put("", "");
        relationCodes.put("", "");
        relationCodes.put("", "");
        relationCodes.put("", "WIFE");
        relationCodes.put("", "OTHR");
        relationCodes.put("", "OTHR");

        relationNames.put("", "");
        relationNames.put("", "");
        relationNames.put("", "");
        relationNames.put("WIFE", "");
        relationNames.put("OTHR", "");

        reasonCodes.put("", "DETH");
        reasonCodes.put("", "UAGE");
        reasonCodes.put("", "ABSH");
        reasonCodes.put("", "AERL");
        reasonCodes.put("", "NIND");
        reasonCodes.put("", "");

        reasonNames.put("", "");
        reasonNames.put("", "");
        reasonNames.put("", "");

    }

}
