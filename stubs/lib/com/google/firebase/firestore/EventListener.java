package com.google.firebase.firestore;

/**
 * Stand-in for com.google.firebase:firebase-firestore's EventListener (not served by the Maven
 * registry): receives each snapshot, or the error that ended the listening.
 */
public interface EventListener<T> {

    void onEvent(T value, FirebaseFirestoreException error);
}
