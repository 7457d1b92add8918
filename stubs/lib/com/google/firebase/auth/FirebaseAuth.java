package com.google.firebase.auth;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

/**
 * Stand-in for com.google.firebase:firebase-auth's FirebaseAuth, which the Maven registry does not
 * serve. It keeps only what the app calls: the shared instance and anonymous sign-in. There is no
 * Firebase backend here, so an anonymous session is opened in this process; its result is a
 * completed Task from the real play-services-tasks library.
 */
public class FirebaseAuth {

    private static FirebaseAuth instance;

    private AuthResult anonymousSession;

    public static synchronized FirebaseAuth getInstance() {
        if (instance == null) {
            instance = new FirebaseAuth();
        }
        return instance;
    }

    /**
     * Opens an anonymous session, or hands back the one already open, as a successful Task.
     */
    public synchronized Task<AuthResult> signInAnonymously() {
        if (anonymousSession == null) {
            anonymousSession = new AuthResult() {
            };
        }
        return Tasks.forResult(anonymousSession);
    }
}
