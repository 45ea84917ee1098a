/*
 * Writes a map of attributes into a Firestore document whose id is a mobile number, merging it
 * into the document rather than replacing the document. The attrs map is nested under
 * documentName. A call with documentName "profile" therefore sets only the document's "profile"
 * field, and SetOptions.merge() keeps the document's other fields.
 */
package app.core;

import android.text.TextUtils;

import com.google.firebase.firestore.FirebaseFirestore;
import com.google.firebase.firestore.SetOptions;

import java.util.HashMap;
import java.util.Map;

public class FirestoreHelper {

    public static void saveDocument(String mobile, String collection, String documentName, Map<String, Object> attrs) {
        try {
            // A null or empty mobile falls back to the fixed id NO_MOBILE, so all such writes land
            // in one shared document.
            if (mobile == null || TextUtils.isEmpty(mobile))
                mobile = "NO_MOBILE";
            if (TextUtils.isEmpty(mobile))
                return;
            Map<String, Object> docData = new HashMap<>();
            docData.put(documentName, attrs);

            FirebaseFirestore db = FirebaseFirestore.getInstance();

            db.collection(collection).document(
                    "".concat(mobile)).set(docData, SetOptions.merge())
                    .addOnSuccessListener(aVoid -> onSaveSuccess(aVoid))
                    .addOnFailureListener(e -> onSaveFailure(e));
        }catch (Exception e){
            // An exception thrown while building or starting the write is only printed. The
            // outcome of the write itself goes to the listeners below.
            e.printStackTrace();
        }
    }

    private static void onSaveFailure(Exception e) {
    }

    private static void onSaveSuccess(Void aVoid) {
    }

}
