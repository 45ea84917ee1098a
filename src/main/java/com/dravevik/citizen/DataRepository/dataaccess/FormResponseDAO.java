package com.dravevik.citizen.DataRepository.dataaccess;

import android.content.ContentValues;
import android.content.Context;

import com.dravevik.citizen.DataRepository.ServerRequestEntity.voterRegistrationEntity.ApplicationStatusResult;

import app.common.AppUtils;

/**
 * Keeps the reply of each successful form submission (reference number, form type, message and
 * date) so the user can later look the application up; FormRecentSearchStatusDAO lists them.
 */
public class FormResponseDAO {

    private final DatabaseHelper helper;

    public FormResponseDAO(Context context) {
        helper = DatabaseHelper.getInstance(context);
    }

    /**
     * Callers set the form type and submission date on the reply first; NewFormWork sets no date,
     * so the day of saving (the day it submitted) stands in.
     */
    public long saveFormResponseIntoDB(ApplicationStatusResult response) {
        ContentValues values = new ContentValues();
        values.put("ref_no", response.getRefNo());
        values.put("form_type", response.getFormType());
        values.put("msg", response.getMsg());
        values.put("submission_date", response.getSubmissionDate() != null ? response.getSubmissionDate() : AppUtils.getCurrentDate());
        return helper.getWritableDatabase().insert(DatabaseHelper.TABLE_FORM_RESPONSE, null, values);
    }
}
