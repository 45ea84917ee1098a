/*
 * Stores tab selection indexes in static fields that the whole app shares.
 */
package app.util;

public class TabSelectionState {
    public static int lastSelectedTab = 0;

    public static int pendingTab = -1;
}
