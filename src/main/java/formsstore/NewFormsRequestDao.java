package formsstore;

import in.gov.dravevik.garuda.model.formsModel.NewFormsRequest;

import java.util.List;

/**
 * Data access for the forms kept in the Garuda database (new_forms_request), handed out by
 * in.gov.dravevik.garuda.service.ElectorsRoomDatabase.getElectorDao().
 */
public interface NewFormsRequestDao {
    /**
     * Inserts the form, or replaces the stored row with the same id, and returns its row id.
     */
    long insertForm(NewFormsRequest form);

    NewFormsRequest getFormById(long formId);

    int getFormCount();

    List<NewFormsRequest> getAllForms();
}
