package app.listener;

import com.dravevik.citizen.DataRepository.Model.Digilikermodel.DocumentIssueList;

/**
 * A DigiLocker document picked from the issued-documents list; the form then fetches that
 * document as proof.
 */
public interface DocumentSelectListener {
    void onDocumentSelected(DocumentIssueList.DocIssueList item);
}
