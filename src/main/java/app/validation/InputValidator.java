/*
 * Static predicates that each check a whole string against one fixed regular expression through
 * matchValidation, returning true only on a full match, with no shared state. Several methods
 * share an identical pattern, so changing one leaves its twins unchanged.
 */
package app.validation;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class InputValidator {

    /**
     * Compiles the pattern on each call; matches() must consume the whole string, so the callers'
     * ^ and $ anchors add nothing.
     */
    private static boolean matchValidation( String data, String pattern) {
        Pattern patternHandler = Pattern.compile(pattern);
        Matcher matcher = patternHandler.matcher(data);

        return matcher.matches();
    }

    /* Validates whether String data contains only letters, digits, '-' and spaces and
    * does not exceed 50 characters (String length)
    * minimum String length is 1.
    * */
    public static boolean isAlphanumericSpaceUpTo50(String data){
        return matchValidation(data, "^[a-zA-Z-0-9 ]{1,50}$");
    }
    public static boolean isAddressTextUpTo16(String data){
        // The {0,16} quantifier lets an empty string pass, unlike the {1,50} checks.
        return matchValidation(data, "^[a-zA-Z0-9@#\\$%\\(\\),_\\.\\^\\-\\\\/ ]{0,16}$");
    }
    public static boolean isSpacedAlphanumeric(String data){
        return matchValidation(data, "^[a-zA-Z-0-9 ]{1,50}$");
    }
    public static boolean isNameWithPunctuation(String data){
        return matchValidation(data, "^[a-zA-Z0-9_.\\[\\]\\(\\)\\-\\'\\,\\\\ ]{1,50}$");
    }
    public static boolean isAlphanumericSpaceText(String data){
        return matchValidation(data, "^[a-zA-Z-0-9 ]{1,50}$");
    }
    //is alphanumeric
    public static boolean isAlphanumeric(String data){
        return matchValidation(data, "^[a-zA-Z0-9]{1,50}$");
    }
    //is only alphabets and space
    public static boolean isAlphabeticSpace(String data){
        return matchValidation(data, "^[a-zA-Z ]{1,50}$");
    }

    /* Validates whether String data starts with letters or digits, followed by
     * letters, digits, '/', '-' and '\' symbols.
     * minimum String length is 1.
     * */
    public static boolean isSlashDashCode(String data){
        // A backslash is accepted anywhere after the leading letters or digits.
        // "AB\12" passes; "A1\B\" passes.
        return matchValidation(data, "^[A-Za-z0-9]+[\\\\/\\-]*[A-Za-z0-9\\\\/\\-]*$");
    }

    public static boolean isFreeOfSymbols255(String data){
        // Any character other than the five listed symbols passes, and so does an empty string.
        return matchValidation(data, "^[^@$%_^]{0,255}$");
    }

    public static boolean isSafeText(String data){
        // Only the first character is tested against the excluded set; later ones must fit the
        // allowed set, so "#a 1" passes and an empty string fails.
        return matchValidation(data, "^[^'\"@%<>|!=+;^$`~\\[\\]}{*][a-zA-Z0-9'\\\\#() \\-,./\\&]*$");
    }
    public static boolean isAlphabeticApostrophe(String data){
        // Without a closing $, matches() still needs a full match: "ab'c" passes, "ab'c1" fails.
        return matchValidation(data, "^[a-zA-Z' ]{1,50}");
    }
    public static boolean isNoSpecialCharacters50(String data){
        // Unlike isNoSymbols50, this also rejects ':'.
        return matchValidation(data, "^[^-~!@#$%^&*;:?`~><,\\(\\)_+=\\[\\]\\{\\}\\|\\.\\-'\\\\\\/]{1,50}$");
    }

    public static boolean hasNoTripleRepeat(String data){
        // Each allowed character must not be followed by three copies of itself: "aaa" passes,
        // "aaaa" fails, and an empty string fails.
        return matchValidation(data, "^(?:([a-zA-Z0'\\-.,\\/\\(\\) ])(?!\\1\\1\\1))+$");
    }
    public static boolean isNoSymbols50(String data){
        return matchValidation(data, "^[^~!@#$%^&*;?`~><,\\(\\)_+=\\[\\]\\{\\}\\|\\.\\-'\\\\\\/]{1,50}$");
    }
    public static boolean isFreeOfSymbols50(String data){
        return matchValidation(data, "^[^@$%_^]{0,50}$");
    }
    public static boolean isAddressLine50(String data){
        // Allows letters, digits, space and the symbols & - ( ) , _ . / #.
        return matchValidation(data, "^[a-zA-Z0-9&\\-(\\),_\\.\\-\\/# ]{1,50}$");
    }
    public static boolean containsLetter(String data){
        // True if any ASCII letter appears: "12a" passes, "123" fails.
        return matchValidation(data, ".*[a-zA-Z]+.*");
    }
    public static boolean isFreeOfSymbols250(String data){
        return matchValidation(data, "^[^@$%_^]{0,250}$");
    }
    public static boolean isAddressLine100(String data){
        return matchValidation(data, "^[a-zA-Z0-9&\\-(\\),_\\.\\-\\/# ]{1,100}$");
    }
    public static boolean isNoSymbolsAllowed50(String data){
        return matchValidation(data, "^[^@$%_^]{0,50}$");
    }
    public static boolean isReferenceText50(String data){
        return matchValidation(data, "^[a-zA-Z0-9&\\-(\\),_\\.\\-\\/# ]{1,50}$");
    }

}
