/*
 * Keeps the app's values, such as EPIC numbers, part and state codes, DigiVault profile fields,
 * DigiLocker session data and election page texts, as key-value pairs in Android
 * SharedPreferences, with a getter and a setter per key. Static methods take a Context on each
 * call and use the app's default preferences file. Instance methods use the prefs field, which the
 * constructor opens on a separate private file named "MyPREFERENCES", so a key written by one
 * family is never seen by the other. Most setters call commit, which writes to disk before
 * returning. A few call apply, which updates memory at once and writes in the background. Getters
 * return a fixed default, mostly "", for a key never written.
 */
package app.common;

import android.content.Context;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;

import java.io.File;

/**
 * An instance is needed only for the election-schedule, page-text and message keys; every static
 * method opens the default file from its own Context argument.
 */
public class ElectionPrefs {
    /**
     * Package-private handle to the "MyPREFERENCES" file. It is assigned only in the constructor
     * and is read by every instance method.
     */
    SharedPreferences prefs;

    public ElectionPrefs(Context context) {
        // MODE_PRIVATE limits the file to this app. Because it is not the default preferences
        // file, a value such as "election_id" stored here cannot be read through the static
        // PreferenceManager methods, even under the same key.
        prefs = context.getSharedPreferences("MyPREFERENCES", Context.MODE_PRIVATE);
    }

    public static String getElectionDataApi3(Context context) {
        // Returns "" when nothing is cached, so a caller parsing this response must treat an empty
        // string as no data. setElectionDataApi3 fills the key with apply.
        return PreferenceManager
                .getDefaultSharedPreferences(context)
                .getString("election_data_api3", "");
    }

    public static String getEpicNumber(Context context) {
        // This value is also one half of the test in hasSelfDetails, which treats the "" default
        // as not yet stored.
        return PreferenceManager
                .getDefaultSharedPreferences(context)
                .getString("epicNumber", "");
    }

    public static void saveAlreadyEpic(Context context, File epic) {

        // String.valueOf turns the File into its path text, so new File(dir, "e.pdf") is stored as
        // that path. A null File is stored as the four-letter text "null" and the key is not
        // removed.
        PreferenceManager
                .getDefaultSharedPreferences(context)
                .edit()
                .putString("alreadyEpic", String.valueOf(epic))
                .commit();
    }

    public static void setEpicNumber(Context context, String epicNumber) {
        // commit blocks the calling thread until the write reaches disk. The boolean it returns is
        // not checked here or in the other commit-based setters.
        PreferenceManager
                .getDefaultSharedPreferences(context)
                .edit()
                .putString("epicNumber", epicNumber)
                .commit();
    }

    public static String getMemPartNum(Context context) {
        // "memPartNum" is a separate key from "partNum", so the member and plain part numbers
        // never overwrite each other.
        return PreferenceManager
                .getDefaultSharedPreferences(context)
                .getString("memPartNum", "");
    }

    public static String getMemStateCode(Context context) {
        return PreferenceManager
                .getDefaultSharedPreferences(context)
                .getString("memStateCode", "");
    }

    public static String getMemAcNo(Context context) {
        // The key is spelled "memacNo" with a lowercase a, and setMemAcNo writes the same
        // spelling. Changing either side alone makes this getter return "".
        return PreferenceManager
                .getDefaultSharedPreferences(context)
                .getString("memacNo", "");
    }

    public static String getMobile(Context context) {
        // No setter for "mobile" appears among these methods, so this reads whatever else in the
        // app wrote that key, or "".
        return PreferenceManager
                .getDefaultSharedPreferences(context)
                .getString("mobile", "");
    }

    public static void setMemPartNum(Context context, String memPartNum) {
        PreferenceManager
                .getDefaultSharedPreferences(context)
                .edit()
                .putString("memPartNum", memPartNum)
                .commit();
    }

    public static void setMemStateCode(Context context, String memStateCode) {
        PreferenceManager
                .getDefaultSharedPreferences(context)
                .edit()
                .putString("memStateCode", memStateCode)
                .commit();
    }

    public static void setMemAcNo(Context context, String memAcNo) {
        // Writes "memacNo", a different key from "acNo" that setAcNo uses. The two account numbers
        // are stored independently.
        PreferenceManager
                .getDefaultSharedPreferences(context)
                .edit()
                .putString("memacNo", memAcNo)
                .commit();
    }

    public static String getPartNum(Context context) {
        // Counterpart of setPartNum, and independent of getMemPartNum.
        return PreferenceManager
                .getDefaultSharedPreferences(context)
                .getString("partNum", "");
    }

    public static String getStateCode(Context context) {
        return PreferenceManager
                .getDefaultSharedPreferences(context)
                .getString("stateCode", "");
    }

    public static String getUserName(Context context) {
        return PreferenceManager
                .getDefaultSharedPreferences(context)
                .getString("userName", "");
    }

    public static void setPartNum(Context context, String partNum) {
        PreferenceManager
                .getDefaultSharedPreferences(context)
                .edit()
                .putString("partNum", partNum)
                .commit();
    }

    public static String getFormName(Context context) {
        // clearSession is the writer for this key shown here. After it is called with "", this
        // returns the same value as before any write.
        return PreferenceManager
                .getDefaultSharedPreferences(context)
                .getString("formName", "");
    }

    public static void setStateCode(Context context, String statecode) {
        PreferenceManager
                .getDefaultSharedPreferences(context)
                .edit()
                .putString("stateCode", statecode)
                .commit();
    }

    public static boolean getEvp(Context context) {
        // getBoolean returns false when "Evp" is absent. If the key held a value of another type,
        // SharedPreferences would throw ClassCastException, so any writer of "Evp" must use
        // putBoolean.
        return PreferenceManager
                .getDefaultSharedPreferences(context)
                .getBoolean("Evp", false);
    }

    public static void setTransaction(Context context, String t) {
        // Stored under "transaction" as a String with commit.
        PreferenceManager
                .getDefaultSharedPreferences(context)
                .edit()
                .putString("transaction", t)
                .commit();
    }

    public static void setAcNo(Context context, String acNo) {
        PreferenceManager
                .getDefaultSharedPreferences(context)
                .edit()
                .putString("acNo", acNo)
                .commit();
    }

    public static void setUserName(Context context, String userName) {
        PreferenceManager
                .getDefaultSharedPreferences(context)
                .edit()
                .putString("userName", userName)
                .commit();
    }

    public static void setResult(Context context, boolean result) {
        // "result" is stored with putBoolean, and getResult reads it with getBoolean. A putString
        // under this key would make getResult throw ClassCastException.
        PreferenceManager
                .getDefaultSharedPreferences(context)
                .edit()
                .putBoolean("result", result)
                .commit();
    }

    public static void setRegister(Context context, String assemblyNumber) {
        // The assemblyNumber argument is stored under the key "register", not under a key named
        // after the parameter.
        PreferenceManager
                .getDefaultSharedPreferences(context)
                .edit()
                .putString("register", assemblyNumber)
                .commit();
    }

    public static String getAcNo(Context context) {
        return PreferenceManager
                .getDefaultSharedPreferences(context)
                .getString("acNo", "");
    }

    public static void setBannerData(Context context, String s) {
        // Uses apply instead of commit. The banner string is visible to getBannerData at once, and
        // the disk write finishes in the background. The key is literally "setBannerData".
        PreferenceManager
                .getDefaultSharedPreferences(context)
                .edit()
                .putString("setBannerData", s)
                .apply();
    }

    public static void setBookMarkStateId(Context context, String bookMarkStateId) {
        PreferenceManager
                .getDefaultSharedPreferences(context)
                .edit()
                .putString("bookMarkStateID", bookMarkStateId)
                .commit();
    }

    public static void setDigiVaultAddress(Context context, String digiVaultAddress) {
        PreferenceManager
                .getDefaultSharedPreferences(context)
                .edit()
                .putString("digiVaultAddress", digiVaultAddress)
                .commit();
    }

    public static void setDigiVaultAddressWithPartNoText(Context context, String digiVaultAddressWithPartNoText) {
        PreferenceManager
                .getDefaultSharedPreferences(context)
                .edit()
                .putString("digiVaultAddressWithPartNoText", digiVaultAddressWithPartNoText)
                .commit();
    }

    public static void setDigiVaultAge(Context context, String digiVaultAge) {
        PreferenceManager
                .getDefaultSharedPreferences(context)
                .edit()
                .putString("digiVaultAge", digiVaultAge)
                .commit();
    }

    public static String getBannerData(Context context) {
        // The default is "[]", not "". A parser that expects a JSON array gets an empty one when
        // no banner has been saved, with no special case for an empty string.
        return PreferenceManager
                .getDefaultSharedPreferences(context)
                .getString("setBannerData", "[]");
    }

    public static void setDigiVaultDob(Context context, String digiVaultDob) {
        // The key is "digiVaultDOB" with upper-case letters, unlike the camel-case keys of the
        // other DigiVault fields. Any reader must copy that spelling exactly.
        PreferenceManager
                .getDefaultSharedPreferences(context)
                .edit()
                .putString("digiVaultDOB", digiVaultDob)
                .commit();
    }

    public static String getBookMarkStateId(Context context) {
        // Reads "bookMarkStateID", with a capital ID, which matches setBookMarkStateId.
        return PreferenceManager
                .getDefaultSharedPreferences(context)
                .getString("bookMarkStateID", "");
    }

    public static void setDigiVaultEpicNo(Context context, String digiVaultEpicNo) {
        // Written under "digiVaultEPICNo", which getDigiVaultEpicNo reads with the same spelling.
        PreferenceManager
                .getDefaultSharedPreferences(context)
                .edit()
                .putString("digiVaultEPICNo", digiVaultEpicNo)
                .commit();
    }

    public static String getDigiVaultAddressWithPartNoText(Context context) {
        return PreferenceManager
                .getDefaultSharedPreferences(context)
                .getString("digiVaultAddressWithPartNoText", "");
    }

    public static void setDigiVaultEnglishName(Context context, String digiVaultEnglishName) {
        PreferenceManager
                .getDefaultSharedPreferences(context)
                .edit()
                .putString("digiVaultEnglishName", digiVaultEnglishName)
                .commit();
    }

    public static String getDigiVaultAge(Context context) {
        return PreferenceManager
                .getDefaultSharedPreferences(context)
                .getString("digiVaultAge", "");
    }

    public static void setDigiVaultFatherHindiName(Context context, String fatherHindiName) {
        // The key "digiVaultFAtherHindiName" has a capital A, and getDigiVaultFatherHindiName uses
        // the same key. The English father-name key is spelled "digiVaultFatherEnglishName", so
        // the two keys differ in case and must each be copied exactly.
        PreferenceManager
                .getDefaultSharedPreferences(context)
                .edit()
                .putString("digiVaultFAtherHindiName", fatherHindiName)
                .commit();
    }

    public static String getDigiVaultEpicNo(Context context) {
        return PreferenceManager
                .getDefaultSharedPreferences(context)
                .getString("digiVaultEPICNo", "");
    }

    public static void setDigiVaultFatherEnglishName(Context context, String fatherEnglishName) {
        PreferenceManager
                .getDefaultSharedPreferences(context)
                .edit()
                .putString("digiVaultFatherEnglishName", fatherEnglishName)
                .commit();
    }

    public static String getDigiVaultEnglishName(Context context) {
        return PreferenceManager
                .getDefaultSharedPreferences(context)
                .getString("digiVaultEnglishName", "");
    }

    public static void setDigiVaultHindiName(Context context, String digiVaultHindiName) {
        PreferenceManager
                .getDefaultSharedPreferences(context)
                .edit()
                .putString("digiVaultHindiName", digiVaultHindiName)
                .commit();
    }

    public static String getDigiVaultFatherHindiName(Context context) {
        // Same capital-A key that setDigiVaultFatherHindiName writes.
        return PreferenceManager
                .getDefaultSharedPreferences(context)
                .getString("digiVaultFAtherHindiName", "");
    }

    public static void setDigiVaultIssuingAuthorityText(Context context, String digiVaultIssuingAuthorityText) {
        PreferenceManager
                .getDefaultSharedPreferences(context)
                .edit()
                .putString("digiVaultIssuingAuthorityText", digiVaultIssuingAuthorityText)
                .commit();
    }

    public static String getDigiVaultFatherEnglishName(Context context) {
        return PreferenceManager
                .getDefaultSharedPreferences(context)
                .getString("digiVaultFatherEnglishName", "");
    }

    public static void setDigiVaultLastSyncTime(Context context, String lastSyncTime) {
        // The sync time is kept as a caller-formatted String. Nothing here parses or compares it.
        PreferenceManager
                .getDefaultSharedPreferences(context)
                .edit()
                .putString("digiVaultLastSyncTime", lastSyncTime)
                .commit();
    }

    public static String getDigiVaultHindiName(Context context) {
        return PreferenceManager
                .getDefaultSharedPreferences(context)
                .getString("digiVaultHindiName", "");
    }

    public static void setDigiVaultPhoto(Context context, String photo) {
        // The photo is stored as a String, in whatever encoding the caller chose.
        // SharedPreferences loads the whole file into memory, so a large value is held together
        // with every other key in the default file.
        PreferenceManager
                .getDefaultSharedPreferences(context)
                .edit()
                .putString("digiVaultPhoto", photo)
                .commit();
    }

    public static String getDigiVaultIssuingAuthorityText(Context context) {
        return PreferenceManager
                .getDefaultSharedPreferences(context)
                .getString("digiVaultIssuingAuthorityText", "");
    }

    public static void setDigiVaultSerialNo(Context context, String serialNo) {
        PreferenceManager
                .getDefaultSharedPreferences(context)
                .edit()
                .putString("digiVaultSerialNo", serialNo)
                .commit();
    }

    public static String getDigiVaultLastSyncTime(Context context) {
        return PreferenceManager
                .getDefaultSharedPreferences(context)
                .getString("digiVaultLastSyncTime", "");
    }

    public static void setDigitalEpic(Context context, String digitalEpicDownloaded) {
        // The value is stored as a String under "digitalEpic", and getDigitalEpic returns "" until
        // this is called.
        PreferenceManager
                .getDefaultSharedPreferences(context)
                .edit()
                .putString("digitalEpic", digitalEpicDownloaded)
                .commit();
    }

    public static String getDigiVaultPhoto(Context context) {
        return PreferenceManager
                .getDefaultSharedPreferences(context)
                .getString("digiVaultPhoto", "");
    }

    public static String getDigiVaultSerialNo(Context context) {
        return PreferenceManager
                .getDefaultSharedPreferences(context)
                .getString("digiVaultSerialNo", "");
    }

    public static String getDigitalEpic(Context context) {
        return PreferenceManager
                .getDefaultSharedPreferences(context)
                .getString("digitalEpic", "");
    }

    public static void setEvpStatus(Context context, int evpStatus) {
        // Stored with putInt, so getEvpStatus must read it with getInt.
        PreferenceManager
                .getDefaultSharedPreferences(context)
                .edit()
                .putInt("EvpStatus", evpStatus)
                .commit();
    }

    public static int getEvpStatus(Context context) {
        // Returns 0 when the key is absent, so a caller cannot tell a status that was never set
        // from an explicit 0.
        return PreferenceManager
                .getDefaultSharedPreferences(context)
                .getInt("EvpStatus", 0);
    }

    public static void setElectionDataApi3(Context context, String electionData) {
        // apply updates the in-memory map before returning. A getElectionDataApi3 call right after
        // this sees the new value even before the disk write ends.
        PreferenceManager
                .getDefaultSharedPreferences(context)
                .edit()
                .putString("election_data_api3", electionData)
                .apply();
    }

    public void setElectionScheduleUrl(String s) {
        // Writes to "MyPREFERENCES", the instance file, like every non-static method below.
        prefs.edit().putString("election_schedule_url", s).commit();
    }

    public String getElectionId() {
        // Returns "" until setElectionId stores a value in the same instance file.
        return prefs.getString("election_id", "");
    }

    public void setEndPollTimeFormatFlag(String s) {
        prefs.edit().putString("end_poll_time_format_flag", s).commit();
    }

    public String getElectionScheduleUrl() {
        return prefs.getString("election_schedule_url", "");
    }

    public void setEndPollNew(String s) {
        prefs.edit().putString("end_poll_new", s).commit();
    }

    public String getLanguageFlag() {
        // The default is the text "0" rather than "". When nothing is stored, callers comparing
        // with "0" take the same path as for an explicit "0".
        return prefs.getString("language_flag", "0");
    }

    public String getLanguageLocale() {
        // Either branch returns the stored locale, or "en" when the key is absent.
        if (null != prefs.getString("language_locale", null)) {
            return prefs.getString("language_locale", "en");
        } else {
            return prefs.getString("language_locale", "en");
        }

    }

    public void setHiddenMessageElecSchedule(String s) {
        prefs.edit().putString("hidden_message_elec_schedule", s).commit();
    }

    public String getListHead() {
        // Each English text key here has a parallel key ending in "_hi", for example "list_head"
        // and "list_head_hi". The two are set and read separately, so updating one leaves the
        // other unchanged.
        return prefs.getString("list_head", "");
    }

    public void setLanguageFlag(String s) {
        prefs.edit().putString("language_flag", s).commit();
    }

    public String getListHeadHi() {
        return prefs.getString("list_head_hi", "");
    }

    public void setLanguageLocale(String s) {
        // Uses apply, so a getLanguageLocale call on this file right afterwards already returns
        // the new locale.
        prefs.edit().putString("language_locale", s).apply();
    }

    public void setListHead(String s) {
        prefs.edit().putString("list_head", s).commit();
    }

    public void setListHeadHi(String s) {
        prefs.edit().putString("list_head_hi", s).commit();
    }

    public void setMarqueeText(String s) {
        prefs.edit().putString("marquee_text", s).commit();
    }

    public String getPageHead() {
        // The key is "page_Head" with a capital H, and setPageHead writes the same spelling. The
        // Hindi key "page_head_hi" is all lower case.
        return prefs.getString("page_Head", "");
    }

    public String getPageHeadHi() {
        return prefs.getString("page_head_hi", "");
    }

    public String getPageMidHead() {
        // "page_Mid_Head" is mixed case, while its Hindi pair is "page_mid_head_hi". Each getter
        // matches its own setter exactly.
        return prefs.getString("page_Mid_Head", "");
    }

    public void setPageHead(String s) {
        prefs.edit().putString("page_Head", s).commit();
    }

    public String getPageMidHeadHi() {
        return prefs.getString("page_mid_head_hi", "");
    }

    public void setPageHeadHi(String s) {
        prefs.edit().putString("page_head_hi", s).commit();
    }

    public void setPageMidHead(String s) {
        prefs.edit().putString("page_Mid_Head", s).commit();
    }

    public void setPageMidHeadHi(String s) {
        prefs.edit().putString("page_mid_head_hi", s).commit();
    }

    public void setUpdateTimeText(String s) {
        prefs.edit().putString("update_time_text", s).commit();
    }

    public void setActive(String s) {
        // The active flag, its English message and its Hindi message are three separate keys.
        // Setting one does not clear or change the others.
        prefs.edit().putString("active", s).commit();
    }

    public void setUpdateTimeTextHi(String s) {
        prefs.edit().putString("update_time_text_hi", s).commit();
    }

    public void setActiveMessage(String s) {
        prefs.edit().putString("active_message", s).commit();
    }

    public void setActiveMessageHi(String s) {
        prefs.edit().putString("active_message_hi", s).commit();
    }

    public void setAlertOnHomeFlag(String s) {
        // The home alert flag and message are stored as two independent Strings, and both getters
        // default to "".
        prefs.edit().putString("alert_on_home_flag", s).commit();
    }

    public void setAlertOnHomeMsg(String s) {
        prefs.edit().putString("alert_on_home_msg", s).commit();
    }

    public String getActive() {
        return prefs.getString("active", "");
    }

    public String getActiveMessage() {
        return prefs.getString("active_message", "");
    }

    public String getActiveMessageHi() {
        return prefs.getString("active_message_hi", "");
    }

    public String getAlertOnHomeFlag() {
        return prefs.getString("alert_on_home_flag", "");
    }

    public String getAlertOnHomeMsg() {
        return prefs.getString("alert_on_home_msg", "");
    }

    public void setDisclaimerHead(String s) {
        prefs.edit().putString("disclaimer_head", s).commit();
    }

    public void setDisclaimerHeadHi(String s) {
        prefs.edit().putString("disclaimer_head_hi", s).commit();
    }

    /*-----**Disclaimer**-------*/

    public void setDisclaimerText(String s) {
        // Each disclaimer has a head and a text in English and in Hindi, which makes four keys,
        // all written with commit.
        prefs.edit().putString("disclaimer_text", s).commit();
    }

    public String getDisclaimerHead() {
        return prefs.getString("disclaimer_head", "");
    }

    public void setDisclaimerTextHi(String s) {
        prefs.edit().putString("disclaimer_text_hi", s).commit();
    }

    public String getDisclaimerHeadHi() {
        return prefs.getString("disclaimer_head_hi", "");
    }

    public String getDisclaimerText() {
        return prefs.getString("disclaimer_text", "");
    }

    public void setElecScheduleWebLinkFlag(String s) {
        // The flag is stored as a String, so callers compare text values rather than booleans.
        prefs.edit().putString("elec_schedule_web_link_flag", s).commit();
    }

    public String getDisclaimerTextHi() {
        return prefs.getString("disclaimer_text_hi", "");
    }

    public void setElectionTypeIdNamePhaseHomeFilter(String s) {
        // The key is camel case, unlike the snake-case keys around it, and
        // getElectionTypeIdNamePhaseHomeFilter reads the same spelling.
        prefs.edit().putString("electionTypeIdNamePhaseHomeFilter", s).commit();
    }

    public String getElectionTypeIdNamePhaseHomeFilter() {
        return prefs.getString("electionTypeIdNamePhaseHomeFilter", "");
    }

    public void setElectionId(String s) {
        // Stored in the instance file, so only getElectionId on an ElectionPrefs object sees it.
        prefs.edit().putString("election_id", s).commit();
    }

    /** Reads the boolean that setResult stores under "result"; false until it is set. */
    public static boolean getResult(Context context) {
        return PreferenceManager.getDefaultSharedPreferences(context).getBoolean("result", false);
    }

    /** Name of the EVP self elector, kept beside the EPIC number that setEpicNumber stores. */
    public static void setSelfName(Context context, String selfName) {
        PreferenceManager.getDefaultSharedPreferences(context).edit().putString("selfName", selfName).commit();
    }

    public static String getSelfName(Context context) {
        return PreferenceManager.getDefaultSharedPreferences(context).getString("selfName", "");
    }

    /** True once the EVP self elector is stored: both its EPIC number and its name. */
    public static boolean hasSelfDetails(Context context) {
        // The emptiness checks work because both getters default to "", so an absent key counts as
        // not stored. For example, setEpicNumber with a non-empty number and no setSelfName call
        // leaves this false, and it becomes true only after setSelfName also stores a non-empty
        // name.
        return !getEpicNumber(context).isEmpty() && !getSelfName(context).isEmpty();
    }

    /** Ends a finished form's session: stores the given form name (""), which getFormName reads. */
    public static void clearSession(Context context, String formName) {
        // Only "formName" changes. The EPIC number, self name, DigiLocker keys and every other
        // stored value stay as they were.
        PreferenceManager.getDefaultSharedPreferences(context).edit().putString("formName", formName).commit();
    }

    /**
     * DigiLocker session of the voter forms: the logged-in flag, the "<token_type> <access_token>"
     * header the DigiLocker calls send, and the bare access token that document fetches take.
     */
    public static boolean isDigilockerLoggedIn(Context context) {
        // Defaults to false, so a key that was never written reads as logged out.
        return PreferenceManager.getDefaultSharedPreferences(context).getBoolean("digilockerLoggedIn", false);
    }

    public static void setDigilockerLoggedIn(Context context, boolean loggedIn) {
        // The flag is independent of the header and token keys. Setting it to false leaves
        // "digilockerAuthHeader" and "digilockerToken" in place unless their savers are also
        // called.
        PreferenceManager.getDefaultSharedPreferences(context).edit().putBoolean("digilockerLoggedIn", loggedIn).commit();
    }

    public static void saveDigilockerAuthHeader(Context context, String authHeader) {
        // The caller builds the header before passing it in. For example, token type "Bearer" and
        // token "abc" are stored as "Bearer abc".
        PreferenceManager.getDefaultSharedPreferences(context).edit().putString("digilockerAuthHeader", authHeader).commit();
    }

    public static String getDigilockerAuthHeader(Context context) {
        // Returns "" when no header has been saved. A caller that sends it unchecked would send an
        // empty header.
        return PreferenceManager.getDefaultSharedPreferences(context).getString("digilockerAuthHeader", "");
    }

    public static void saveDigilockerToken(Context context, String token) {
        // The bare token is kept under its own key, so it can differ from the token inside the
        // saved header if only one of them is updated.
        PreferenceManager.getDefaultSharedPreferences(context).edit().putString("digilockerToken", token).commit();
    }

    public static String getDigilockerToken(Context context) {
        return PreferenceManager.getDefaultSharedPreferences(context).getString("digilockerToken", "");
    }

    /** Whether the results screen shows a general (not bye-) assembly election; key "isGeneralAc". */
    public static void setGeneralAc(Context context, boolean generalAc) {
        // Stored with putBoolean under "isGeneralAc", so any reader must use getBoolean on that
        // key.
        PreferenceManager.getDefaultSharedPreferences(context).edit().putBoolean("isGeneralAc", generalAc).commit();
    }
}
