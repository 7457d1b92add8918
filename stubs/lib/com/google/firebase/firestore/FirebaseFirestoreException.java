package com.google.firebase.firestore;

import com.google.firebase.FirebaseException;

/**
 * Stand-in for com.google.firebase:firebase-firestore's FirebaseFirestoreException (not served by
 * the Maven registry). The in-memory store never fails, so listeners always get null here.
 */
public class FirebaseFirestoreException extends FirebaseException {
}
