/*
 * Run as a Runnable, it hands the token to each token listener and then tells each auth state
 * listener that the FirebaseAuth instance changed. Both lists come from static accessors on
 * FirebaseAuth, and token listeners are notified before auth state listeners.
 */
package unnamed;

import com.google.firebase.auth.FirebaseAuth;

import java.util.Iterator;
import java.util.List;

public final class AuthStateNotifier implements Runnable {
    public final FirebaseAuth auth;
    public final AuthToken token;
    
    public AuthStateNotifier(FirebaseAuth auth, AuthToken token) {
        this.auth = auth;
        this.token = token;
    }
    
    @Override
    public final void run() {
        Iterator<TokenChangeListener> tokenListeners = ((List<TokenChangeListener>) FirebaseAuth.k(auth)).iterator();
        while (tokenListeners.hasNext()) tokenListeners.next().onTokenChanged(token);
        Iterator<FirebaseAuth.AuthStateListener> authStateListeners = FirebaseAuth.j(auth).iterator();
        while (authStateListeners.hasNext()) authStateListeners.next().onAuthStateChanged(auth);
    }
}
