package com.dravevik.citizen.features.voter;

/**
 * The same intro screen, opened from the e-voter (EVP) screens, whose entry is already known: the
 * form type (under VoterCorrectionOfEntriesActivity.FORM_TYPE_KEY) leads to the form screens, for
 * Forms 7, 8 and 8A through the correction screen that picks the roll entry.
 */
public class SplashNVSP extends FormSixSplash {

    @Override
    protected Class<?> targetFor(String type) {
        switch (type.toLowerCase()) {
            case "form6":
                return NewVoterRegistrationActivity.class;
            case "form6-prospective":
                return NewVoterRegistrationProspectiveActivity.class;
            case "form6a":
                return OverseasFormActivity.class;
            case "form6a-prospective":
                return OverseasProspectiveFormActivity.class;
            case "form7":
            case "form8":
            case "form8a":
                // these forms take the entry (state, constituency, part and serial) that the
                // correction screen picks and hands on
                return com.dravevik.citizen.features.home.evpdetailsearch.EVPVoterCorrectionOfEntriesActivity.class;
            default:
                return null;
        }
    }
}
