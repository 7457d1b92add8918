package com.google.firebase.firestore;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

import java.util.Map;

/**
 * Stand-in for com.google.firebase:firebase-firestore's DocumentReference (not served by the Maven
 * registry): reads, writes and watches one document of the in-memory FirebaseFirestore.
 */
public class DocumentReference {

    private final FirebaseFirestore firestore;
    private final String path;

    DocumentReference(FirebaseFirestore firestore, String path) {
        this.firestore = firestore;
        this.path = path;
    }

    /**
     * Replaces the document's fields with a copy of data and tells this document's snapshot
     * listeners.
     */
    public Task<Void> set(Map<String, Object> data) {
        firestore.write(path, data);
        return Tasks.forResult(null);
    }

    /**
     * The listener first gets the document as it is now (exists() is false if it was never set),
     * then a snapshot after each set().
     */
    public ListenerRegistration addSnapshotListener(EventListener<DocumentSnapshot> listener) {
        return firestore.listen(path, listener);
    }
}
