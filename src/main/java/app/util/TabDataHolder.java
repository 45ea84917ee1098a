/*
 * Keeps process-wide static tab data as a lookup map plus an ordered list, with a second pair for
 * backups; this class does not keep the map and list consistent or synchronized.
 */
package app.util;

import com.dravevik.citizen.features.turnout.model.TabData;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class TabDataHolder {
    public static HashMap<Integer, TabData> tabsById = new HashMap<>();
    public static List<TabData> tabList = new ArrayList<>();

    public static HashMap<Integer, TabData> backupTabsById = new HashMap<>();
    public static List<TabData> backupTabList = new ArrayList<>();
}
