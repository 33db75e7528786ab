package com.google.firebase.auth;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

import java.util.ArrayList;
import java.util.List;
import java.util.UUID;

/**
 * Stand-in for Firebase Authentication, a sign-in service no registry serves: the anonymous sign-in
 * completes at once with a new local user id, which getCurrentUser then returns. k and j are the
 * lists of token and auth-state listeners.
 */
public class FirebaseAuth {
    public static FirebaseAuth instance;
    public final List<Object> tokenListeners = new ArrayList<>();
    public final List<AuthStateListener> authStateListeners = new ArrayList<>();
    public String currentUserId;

    public interface AuthStateListener {
        void onAuthStateChanged(FirebaseAuth auth);
    }

    public static synchronized FirebaseAuth getInstance() {
        if (instance == null) {
            instance = new FirebaseAuth();
        }
        return instance;
    }

    /**
     * This stub completes at once with a random local id, where Firebase returns an AuthResult
     * after asking its server.
     */
    public Task<String> signInAnonymously() {
        currentUserId = UUID.randomUUID().toString();
        return Tasks.forResult(currentUserId);
    }

    public String getCurrentUser() {
        return currentUserId;
    }

    public static List<?> k(FirebaseAuth auth) {
        return auth.tokenListeners;
    }

    public static List<AuthStateListener> j(FirebaseAuth auth) {
        return auth.authStateListeners;
    }
}
