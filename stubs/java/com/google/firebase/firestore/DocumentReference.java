// Stand-in for Cloud Firestore's DocumentReference: set() writes the fields into the in-memory document.
package com.google.firebase.firestore;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

import java.util.HashMap;
import java.util.Map;

/**
 * Writes go into the in-memory FirebaseFirestore map; Firestore sends them to its backend.
 */
public class DocumentReference {

    private final FirebaseFirestore firestore;
    private final String path;

    DocumentReference(FirebaseFirestore firestore, String path) {
        this.firestore = firestore;
        this.path = path;
    }

    /** Without merge the document is replaced; with merge nested maps are merged field by field. */
    public Task<Void> set(Map<String, Object> data, SetOptions options) {
        synchronized (firestore) {
            Map<String, Object> stored = firestore.documents.get(path);
            if (stored == null || !options.merge) {
                stored = new HashMap<>();
                firestore.documents.put(path, stored);
            }
            // Values are stored unchecked; Firestore rejects unsupported types.
            merge(stored, data);
        }
        // The returned Task is already complete; Firestore's completes once the backend
        // acknowledges the write.
        return Tasks.forResult(null);
    }

    @SuppressWarnings("unchecked")
    private static void merge(Map<String, Object> target, Map<String, Object> source) {
        for (Map.Entry<String, Object> e : source.entrySet()) {
            Object old = target.get(e.getKey());
            if (e.getValue() instanceof Map && old instanceof Map) {
                merge((Map<String, Object>) old, (Map<String, Object>) e.getValue());
            } else if (e.getValue() instanceof Map) {
                Map<String, Object> copy = new HashMap<>();
                merge(copy, (Map<String, Object>) e.getValue());
                target.put(e.getKey(), copy);
            } else {
                target.put(e.getKey(), e.getValue());
            }
        }
    }
}
