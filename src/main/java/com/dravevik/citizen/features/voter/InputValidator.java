package com.dravevik.citizen.features.voter;

import app.common.AppUtils;

/**
 * Field checks of the voter forms. The pattern checks of {@link app.validation.InputValidator} stay
 * reachable through this class; the form fields get named checks built on them. English fields
 * take Latin text, "regional" fields take the transliterated text (any script, no markup symbols).
 */
public class InputValidator extends app.validation.InputValidator {

    /** Names: letters, spaces and apostrophes, no run of four equal characters. */
    public static boolean isValidName(String data) {
        return isAlphabeticApostrophe(data) && hasNoTripleRepeat(data);
    }

    public static boolean isValidSurname(String data) {
        return isValidName(data);
    }

    public static boolean isValidLastName(String data) {
        return isValidName(data);
    }

    /** Regional names: any script, without digits or punctuation. */
    public static boolean isValidRegionalName(String data) {
        return isNoSpecialCharacters50(data) && !data.matches(".*\\d.*");
    }

    public static boolean isValidRegionalSurname(String data) {
        return isValidRegionalName(data);
    }

    public static boolean isValidRegionalLastName(String data) {
        return isValidRegionalName(data);
    }

    public static boolean isValidNameInRegional(String data) {
        return isValidRegionalName(data);
    }

    public static boolean isValidSurnameInRegional(String data) {
        return isValidRegionalName(data);
    }

    /** Address lines: letters, digits and the usual address punctuation, up to 50 characters. */
    public static boolean isValidHouseNo(String data) {
        return isAddressLine50(data);
    }

    public static boolean isValidStreetArea(String data) {
        return isAddressLine50(data) && containsLetter(data);
    }

    public static boolean isValidLocality(String data) {
        return isValidStreetArea(data);
    }

    public static boolean isValidTownVillage(String data) {
        return isValidStreetArea(data);
    }

    public static boolean isValidPostOffice(String data) {
        return isValidStreetArea(data);
    }

    public static boolean isValidPlace(String data) {
        return isAlphabeticSpace(data);
    }

    public static boolean isValidPlaceName(String data) {
        return isValidPlace(data);
    }

    /** Regional address lines: any script, none of the markup symbols, up to 50 characters. */
    public static boolean isValidRegionalHouseNo(String data) {
        return data.length() > 0 && isFreeOfSymbols50(data);
    }

    public static boolean isValidRegionalStreetArea(String data) {
        return isValidRegionalHouseNo(data);
    }

    public static boolean isValidRegionalLocality(String data) {
        return isValidRegionalHouseNo(data);
    }

    public static boolean isValidRegionalTownVillage(String data) {
        return isValidRegionalHouseNo(data);
    }

    public static boolean isValidRegionalPostOffice(String data) {
        return isValidRegionalHouseNo(data);
    }

    public static boolean isValidHouseNoInRegional(String data) {
        return isValidRegionalHouseNo(data);
    }

    public static boolean isValidHouseNoRegional(String data) {
        return isValidRegionalHouseNo(data);
    }

    public static boolean isValidLocalityInRegional(String data) {
        return isValidRegionalHouseNo(data);
    }

    public static boolean isValidLocalityRegional(String data) {
        return isValidRegionalHouseNo(data);
    }

    public static boolean isValidTownVillageInRegional(String data) {
        return isValidRegionalHouseNo(data);
    }

    public static boolean isValidTownVillageRegional(String data) {
        return isValidRegionalHouseNo(data);
    }

    public static boolean isValidPostOfficeInRegional(String data) {
        return isValidRegionalHouseNo(data);
    }

    public static boolean isValidPostOfficeRegional(String data) {
        return isValidRegionalHouseNo(data);
    }

    /** Addresses abroad (overseas electors): free text without markup symbols, up to 100 characters. */
    public static boolean isValidAbroadHouseNo(String data) {
        return isAddressLine100(data);
    }

    public static boolean isValidAbroadLocality(String data) {
        return isAddressLine100(data) && containsLetter(data);
    }

    public static boolean isValidAbroadTownVillage(String data) {
        return isValidAbroadLocality(data);
    }

    public static boolean isValidAbroadState(String data) {
        return isAlphabeticSpace(data);
    }

    public static boolean isValidAbroadCountry(String data) {
        return isAlphabeticSpace(data);
    }

    public static boolean isValidCountry(String data) {
        return isAlphabeticSpace(data);
    }

    /** Visa numbers: letters and digits only. */
    public static boolean isValidVisaNumber(String data) {
        return isAlphanumeric(data);
    }

    public static boolean isValidEpicNo(String data) {
        return AppUtils.isValidEpicNumber(data);
    }

    public static boolean isValidEpicNumber(String data) {
        return AppUtils.isValidEpicNumber(data);
    }

    /** Aadhaar: 12 digits, the first not 0 or 1. */
    public static boolean isValidAadhaar(String aadhaar) {
        return aadhaar != null && aadhaar.matches("[2-9][0-9]{11}");
    }
}
