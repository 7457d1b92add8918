package com.google.firebase.firestore;

import android.os.Handler;
import android.os.Looper;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * Stand-in for com.google.firebase:firebase-firestore's FirebaseFirestore, which the Maven registry
 * does not serve. Documents are kept in memory in this process, keyed by their path
 * ("collection/document"). Snapshot listeners get the current state when they are added and a
 * new snapshot after every write, on the main thread as Firestore delivers them.
 */
public class FirebaseFirestore {

    private static FirebaseFirestore instance;

    private final Map<String, Map<String, Object>> documents = new HashMap<>();
    private final Map<String, List<EventListener<DocumentSnapshot>>> listeners = new HashMap<>();
    private final Handler mainHandler = new Handler(Looper.getMainLooper());

    public static synchronized FirebaseFirestore getInstance() {
        if (instance == null) {
            instance = new FirebaseFirestore();
        }
        return instance;
    }

    public CollectionReference collection(String collectionPath) {
        return new CollectionReference(this, collectionPath);
    }

    synchronized void write(String path, Map<String, Object> data) {
        documents.put(path, new LinkedHashMap<>(data));
        List<EventListener<DocumentSnapshot>> watching = listeners.get(path);
        if (watching != null) {
            for (EventListener<DocumentSnapshot> listener : new ArrayList<>(watching)) {
                deliver(path, listener);
            }
        }
    }

    synchronized ListenerRegistration listen(final String path, final EventListener<DocumentSnapshot> listener) {
        List<EventListener<DocumentSnapshot>> watching = listeners.get(path);
        if (watching == null) {
            watching = new ArrayList<>();
            listeners.put(path, watching);
        }
        watching.add(listener);
        deliver(path, listener);
        return new ListenerRegistration() {
            @Override
            public void remove() {
                synchronized (FirebaseFirestore.this) {
                    listeners.get(path).remove(listener);
                }
            }
        };
    }

    /**
     * Posts the document's state as it is now to the listener, unless it is removed before then.
     */
    private void deliver(final String path, final EventListener<DocumentSnapshot> listener) {
        Map<String, Object> data = documents.get(path);
        final DocumentSnapshot snapshot = new DocumentSnapshot(data == null ? null : new LinkedHashMap<>(data));
        mainHandler.post(new Runnable() {
            @Override
            public void run() {
                synchronized (FirebaseFirestore.this) {
                    if (!listeners.get(path).contains(listener)) {
                        return;
                    }
                }
                listener.onEvent(snapshot, null);
            }
        });
    }
}
