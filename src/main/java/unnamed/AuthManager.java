/*
 * Keeps one lazily created wrapper around FirebaseAuth that starts an anonymous sign-in and logs
 * whether it succeeded, tying the completion listener to the given activity.
 */
package unnamed;

import android.app.Activity;
import android.util.Log;

import com.google.android.gms.tasks.Task;
import com.google.firebase.auth.FirebaseAuth;

public class AuthManager {
    public static final String TAG = "AuthManager";
    public FirebaseAuth auth;
    public static AuthManager instance;

    public AuthManager() {
        auth = FirebaseAuth.getInstance();
    }

    public static AuthManager getInstance() {
        if (instance == null) {
            instance = new AuthManager();
        }
        return instance;
    }

    private void onSignInComplete(Task task) {
        if (task.isSuccessful()) {
            Log.d(TAG, "signInAnonymously: success");
            auth.getCurrentUser();
        } else {
            Log.w(TAG, "signInAnonymously:failure", task.getException());
        }
    }

    public void signIn(Activity context) {
        // Passing the activity scopes the listener to it, so Firebase removes the listener when
        // that activity stops.
        auth.signInAnonymously().addOnCompleteListener(context, this::onSignInComplete);
    }
}
