package com.google.firebase.firestore;

/**
 * Stand-in for com.google.firebase:firebase-firestore's CollectionReference (not served by the
 * Maven registry): names a collection of the in-memory FirebaseFirestore.
 */
public class CollectionReference {

    private final FirebaseFirestore firestore;
    private final String path;

    CollectionReference(FirebaseFirestore firestore, String path) {
        this.firestore = firestore;
        this.path = path;
    }

    public DocumentReference document(String documentPath) {
        return new DocumentReference(firestore, path + "/" + documentPath);
    }
}
