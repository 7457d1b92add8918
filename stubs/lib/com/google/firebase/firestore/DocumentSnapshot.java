package com.google.firebase.firestore;

import java.util.Map;

/**
 * Stand-in for com.google.firebase:firebase-firestore's DocumentSnapshot (not served by the Maven
 * registry): one document's fields at the moment a listener is told of it.
 */
public class DocumentSnapshot {

    private final Map<String, Object> data;

    DocumentSnapshot(Map<String, Object> data) {
        this.data = data;
    }

    public boolean exists() {
        return data != null;
    }

    /**
     * @return the document's fields, or null if the document does not exist
     */
    public Map<String, Object> getData() {
        return data;
    }
}
