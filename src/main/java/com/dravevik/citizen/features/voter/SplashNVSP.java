package com.dravevik.citizen.features.voter;

/**
 * The same intro screen, opened from the e-voter (EVP) screens, whose entry is already known: the
 * form type (under VoterCorrectionOfEntriesActivity.FORM_TYPE_KEY) leads to the form screens that
 * take the entry's details directly.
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
                return VoterForm7Activity.class;
            case "form8":
                return VoterForm8ActivityNew.class;
            case "form8a":
                return VoterForm8aActivity.class;
            default:
                return null;
        }
    }
}
