package com.google.firebase.firestore;

/**
 * Stand-in for com.google.firebase:firebase-firestore's ListenerRegistration (not served by the
 * Maven registry), returned by DocumentReference.addSnapshotListener.
 */
public interface ListenerRegistration {

    /** Stops the listener; snapshots not yet delivered are dropped. */
    void remove();
}
