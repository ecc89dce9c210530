// Stand-in for Firebase Auth (com.google.firebase:firebase-auth), which needs Google's servers: accounts
// are kept in memory for the process. Results are real Tasks of the served play-services-tasks.
// Written from the app's calls (LoginActivity, SignUpActivity, FindPasswordActivity).
package com.google.firebase.auth;

import android.util.Patterns;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

import java.security.SecureRandom;
import java.util.HashMap;
import java.util.Locale;
import java.util.Map;

public class FirebaseAuth {
    private static final FirebaseAuth INSTANCE = new FirebaseAuth();
    private static final String UID_CHARS = "ABCDEFGHIJKLMNOPQRSTUVWXYZabcdefghijklmnopqrstuvwxyz0123456789";

    private final Map<String, Account> accounts = new HashMap<>();
    private final SecureRandom random = new SecureRandom();

    private static class Account {
        final String password;
        final FirebaseUser user;

        Account(String password, FirebaseUser user) {
            this.password = password;
            this.user = user;
        }
    }

    private FirebaseAuth() {
    }

    public static FirebaseAuth getInstance() {
        return INSTANCE;
    }

    public synchronized Task<AuthResult> signInWithEmailAndPassword(String email, String password) {
        requireNotEmpty(email);
        requireNotEmpty(password);
        Account account = accounts.get(key(email));
        if (account == null) {
            return Tasks.forException(new FirebaseAuthInvalidUserException("There is no user record for this e-mail."));
        }
        if (!account.password.equals(password)) {
            return Tasks.forException(new FirebaseAuthInvalidCredentialsException("The password is invalid."));
        }
        return Tasks.forResult(result(account.user));
    }

    public synchronized Task<AuthResult> createUserWithEmailAndPassword(String email, String password) {
        requireNotEmpty(email);
        requireNotEmpty(password);
        if (!Patterns.EMAIL_ADDRESS.matcher(email).matches()) {
            return Tasks.forException(new FirebaseAuthInvalidCredentialsException("The e-mail address is badly formatted."));
        }
        if (accounts.containsKey(key(email))) {
            return Tasks.forException(new FirebaseAuthUserCollisionException("The e-mail address is already in use."));
        }
        Account account = new Account(password, new FirebaseUser(newUid()));
        accounts.put(key(email), account);
        return Tasks.forResult(result(account.user));
    }

    /** No mail leaves the process: a known e-mail succeeds, an unknown one fails. */
    public synchronized Task<Void> sendPasswordResetEmail(String email) {
        requireNotEmpty(email);
        if (!accounts.containsKey(key(email))) {
            return Tasks.forException(new FirebaseAuthInvalidUserException("There is no user record for this e-mail."));
        }
        return Tasks.forResult(null);
    }

    /** An empty e-mail or password is refused at the call, before any task starts. */
    private static void requireNotEmpty(String value) {
        if (value == null || value.isEmpty()) throw new IllegalArgumentException("empty e-mail or password");
    }

    private static String key(String email) {
        return email.toLowerCase(Locale.ROOT);
    }

    private static AuthResult result(final FirebaseUser user) {
        return new AuthResult() {
            @Override
            public FirebaseUser getUser() {
                return user;
            }
        };
    }

    private String newUid() {
        StringBuilder uid = new StringBuilder();
        for (int i = 0; i < 28; i++) {
            uid.append(UID_CHARS.charAt(random.nextInt(UID_CHARS.length())));
        }
        return uid.toString();
    }
}
