package dao;

import com.dravevik.citizen.offline.db.TForms;

/**
 * Data access for table_forms, the forms kept on the device for background submission (FormWork).
 */
public interface FormDao {
    TForms getFormById(long formId);

    /**
     * Inserts the form, or replaces the stored row with the same id.
     */
    void saveForm(TForms form);
}
