package com.google.firebase.auth;

/**
 * Stand-in for com.google.firebase:firebase-auth's AuthResult (not served by the Maven registry):
 * the result type of FirebaseAuth.signInAnonymously(). The app reads none of its members.
 */
public interface AuthResult {
}
