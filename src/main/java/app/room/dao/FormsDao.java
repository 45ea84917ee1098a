package app.room.dao;

import com.dravevik.citizen.DataRepository.FormsModel.NewFormsRequest;

/**
 * Data access for the forms kept in the electors database (new_forms_request), implemented by
 * RoomFormsDao and handed out by ElectorsRoomDatabase.electorsDao().
 */
public interface FormsDao {
    NewFormsRequest getFormById(long formId);

    /**
     * Inserts the form, or replaces the stored row with the same id, and returns its row id.
     */
    long insertForm(NewFormsRequest form);

    /**
     * Rewrites the stored row whose id equals the form's id; returns the number of rows changed.
     */
    int updateForm(NewFormsRequest form);
}
