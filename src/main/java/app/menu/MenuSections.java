/*
 * Builds the navigation menu's sections. loadMenuTitles picks the title array based on the login
 * preference and copies it into a list. buildSections then walks that list and pairs each
 * recognised title with the entries shown under it. Those entries come either from string-array
 * resources or from empty lists created on each call. The two static arrays are the only shared
 * state, and menuTitles is public and can be reassigned.
 */
package app.menu;

import android.content.Context;

import com.dravevik.citizen.R;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;

import app.core.PrefsHelper;

public class MenuSections {

    /**
     * Used when the login preference is set. Whenever the user is not logged in, loadMenuTitles
     * points this field at defaultMenuTitles, after which both fields share one array.
     */
    public static String[] menuTitles = {
            "VOTER SERVICES", "VOTER EDUCATION", "ELECTIONS", "CANDIDATE/POLITICAL PARTIES", "MEDIA & PUBLICATION", "ABOUT ELECTION\n COMMISSION OF INDIA", "CONTACT US", "FEEDBACK", "LEGAL", "SHARE APP"};

    /**
     * A title gets a section only if it equals one of the literals in buildSections, ignoring case
     * but not spacing or the embedded newline.
     */
    public static String[] defaultMenuTitles = {
            "VOTER SERVICES", "VOTER EDUCATION", "ELECTIONS", "CANDIDATE/POLITICAL PARTIES", "MEDIA & PUBLICATION", "ABOUT ELECTION\n COMMISSION OF INDIA", "CONTACT US", "FEEDBACK", "LEGAL", "SHARE APP"};

    public static Map<String, List<String>> buildSections(Context applicationContext) {
        // A TreeMap sorts keys by String order, so the default titles come back as ABOUT...,
        // CANDIDATE/POLITICAL PARTIES, CONTACT US, ELECTIONS, FEEDBACK, LEGAL, MEDIA &
        // PUBLICATION, SHARE APP, VOTER EDUCATION, VOTER SERVICES. Titles differing only in case
        // become separate keys.
        Map<String, List<String>> sectionss = new TreeMap<>();
        // This call also resets menuTitles to the defaults when the user is not logged in.
        List<String> menuItems = loadMenuTitles(applicationContext);
        List<String> feedback = new ArrayList<>();
        List<String> currentElection = new ArrayList<>();
        List<String> shareApp = new ArrayList<>();
        List<String> digitalVault = new ArrayList<>();
        List<String> currentIssues = new ArrayList<>();
        List<String> pressRelease = new ArrayList<>();
        // Arrays.asList gives fixed-size lists, so these sections cannot have entries added or
        // removed, unlike the ArrayList sections.
        List<String> otherApps = Arrays.asList(applicationContext.getResources().getStringArray(R.array.more_list));
        List<String> about_Eci_main = Arrays.asList(applicationContext.getResources().getStringArray(R.array.about_us));
        List<String> legalMain = Arrays.asList(applicationContext.getResources().getStringArray(R.array.legal_information));
        List<String> eciHome = Arrays.asList(applicationContext.getResources().getStringArray(R.array.eciHome));
        List<String> sveep = Arrays.asList(applicationContext.getResources().getStringArray(R.array.sveep_home));
        List<String> galary = Arrays.asList(applicationContext.getResources().getStringArray(R.array.digitalLibrary));
        List<String> forums = Arrays.asList(applicationContext.getResources().getStringArray(R.array.forums));
        List<String> eciOfficersSection = Arrays.asList(applicationContext.getResources().getStringArray(R.array.eci_officials));
        List<String> quiz = new ArrayList<>();
        List<String> survey = new ArrayList<>();
        List<String> downloids = new ArrayList<>();
        List<String> clubs = Arrays.asList(applicationContext.getResources().getStringArray(R.array.clubs));
        List<String> candidate = new ArrayList<>();
        List<String> logout = new ArrayList<>();
        List<String> login = new ArrayList<>();
        List<String> home = new ArrayList<>();
        List<String> delhiElections = new ArrayList<>();
        List<String> aboutEci = new ArrayList<>();
        List<String> cc = new ArrayList<>();
        List<String> contactUs = new ArrayList<>();
        List<String> candidatesParties = new ArrayList<>();
        List<String> elections =  Arrays.asList(applicationContext.getResources().getStringArray(R.array.current_election));
        List<String> voterServices =  Arrays.asList(applicationContext.getResources().getStringArray(R.array.voter_array));
        List<String> mediaPublication =  Arrays.asList(applicationContext.getResources().getStringArray(R.array.media_publication_name_array));
        List<String> voterEducation =  Arrays.asList(applicationContext.getResources().getStringArray(R.array.voter_education_array));
        List<String> displaySection = new ArrayList<>();

        // The literals are all distinct, so each title matches at most one of the separate ifs,
        // the else-if chain or the final ELECTIONS check. Matching is whole-string, so ELECTION
        // and ELECTIONS are different titles.
        for (int i = 0; i < menuItems.size(); i++) {

            if (menuItems.get(i).equalsIgnoreCase("HOME")) {
                sectionss.put(menuItems.get(i), home);
            }

            if (menuItems.get(i).equalsIgnoreCase("DELHI ELECTIONS")) {
                sectionss.put(menuItems.get(i), delhiElections);
            }

            // The literal starts with a space, so only a title with that exact leading space
            // matches. The default about title is handled in the chain instead.
            if (menuItems.get(i).equalsIgnoreCase(" ABOUT ELECTION COMMISSION")) {
                sectionss.put(menuItems.get(i), aboutEci);
            }
            if (menuItems.get(i).equalsIgnoreCase("CONTACT US")) {
                sectionss.put(menuItems.get(i), contactUs);
            } else if (menuItems.get(i).equalsIgnoreCase("ECI Home")) {
                sectionss.put(menuItems.get(i), eciHome);
            } else if (menuItems.get(i).equalsIgnoreCase("SVEEP Home")) {
                sectionss.put(menuItems.get(i), sveep);
            } else if (menuItems.get(i).equalsIgnoreCase("Galleryi")) {
                sectionss.put(menuItems.get(i), galary);
            } else if (menuItems.get(i).equalsIgnoreCase("Forums")) {
                sectionss.put(menuItems.get(i), forums);
            } else if (menuItems.get(i).equalsIgnoreCase("Downloads")) {
                sectionss.put(menuItems.get(i), downloids);
            } else if (menuItems.get(i).equalsIgnoreCase("Candidate")) {
                sectionss.put(menuItems.get(i), candidate);
            } else if (menuItems.get(i).equalsIgnoreCase("Quiz")) {
                sectionss.put(menuItems.get(i), quiz);
            } else if (menuItems.get(i).equalsIgnoreCase("ELECTION")) {
                sectionss.put(menuItems.get(i), currentElection);
            } else if (menuItems.get(i).equalsIgnoreCase("CANDIDATE/POLITICAL PARTIES")) {
                sectionss.put(menuItems.get(i), candidatesParties);
            } else if (menuItems.get(i).equalsIgnoreCase("VOTER SERVICES")) {
                sectionss.put(menuItems.get(i), voterServices);
            } else if (menuItems.get(i).equalsIgnoreCase("EVM/VVPAT")) {
                sectionss.put(menuItems.get(i), cc);
            } else if (menuItems.get(i).equalsIgnoreCase("MEDIA & PUBLICATION")) {
                sectionss.put(menuItems.get(i), mediaPublication);
            } else if (menuItems.get(i).equalsIgnoreCase("CURRENT ISSUES")) {
                sectionss.put(menuItems.get(i), currentIssues);
            } else if (menuItems.get(i).equalsIgnoreCase("PRESS RELEASE")) {
                sectionss.put(menuItems.get(i), pressRelease);
            } else if (menuItems.get(i).equalsIgnoreCase("OTHER APPS")) {
                sectionss.put(menuItems.get(i), otherApps);
            } else if (menuItems.get(i).equalsIgnoreCase("ABOUT ELECTION\n COMMISSION OF INDIA")) {
                sectionss.put(menuItems.get(i), about_Eci_main);
            } else if (menuItems.get(i).equalsIgnoreCase("LEGAL")) {
                sectionss.put(menuItems.get(i), legalMain);
            } else if (menuItems.get(i).equalsIgnoreCase("SURVEY")) {
                sectionss.put(menuItems.get(i), survey);
            } else if (menuItems.get(i).equalsIgnoreCase("ECI OFFICIALS")) {
                sectionss.put(menuItems.get(i), eciOfficersSection);
            } else if (menuItems.get(i).equalsIgnoreCase("FEEDBACK")) {
                sectionss.put(menuItems.get(i), feedback);
            } else if (menuItems.get(i).equalsIgnoreCase("VOTER EDUCATION")) {
                sectionss.put(menuItems.get(i), voterEducation);
            } else if (menuItems.get(i).equalsIgnoreCase("SHARE APP")) {
                sectionss.put(menuItems.get(i), shareApp);
            } else if (menuItems.get(i).equalsIgnoreCase("YOUR DIGITAL VAULT")) {
            sectionss.put(menuItems.get(i), digitalVault);
            }
            else if (menuItems.get(i).equalsIgnoreCase("LOGOUT")) {
                sectionss.put(menuItems.get(i), logout);
            } else if (menuItems.get(i).equalsIgnoreCase("LOGIN")) {
                sectionss.put(menuItems.get(i), login);
            }

            // This check runs after the chain. ELECTIONS equals none of the chain's literals, so
            // it is mapped only here, to the current_election array.
            if (menuItems.get(i).equalsIgnoreCase("ELECTIONS")) {
                sectionss.put(menuItems.get(i), elections);
            }

        }
        // Titles that match no literal are dropped, so an empty or unrecognised title array yields
        // an empty or partial map.
        return sectionss;
    }

    public static List<String> loadMenuTitles(Context context) {
        // Logged-in users keep the current titles, everyone else gets the defaults.
        if(PrefsHelper.getBoolean(context, "is_ngs_user_login")) {
            // This is a self-assignment. A logged-in user gets whatever menuTitles already holds,
            // which is the defaults after any logged-out call, unless other code has reassigned
            // the field.
            menuTitles = menuTitles;
        } else {
            menuTitles = defaultMenuTitles;
        }

        // The titles are copied into a new ArrayList, so changes to the returned list do not reach
        // menuTitles.
        List<String> menuItems = new ArrayList<>();
        for(int i=0;i<menuTitles.length;i++) {
            menuItems.add(menuTitles[i]);
        }
        return menuItems;
    }
}
