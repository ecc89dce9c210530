// Stand-in for Firebase Auth's FirebaseAuthInvalidUserException (see FirebaseAuth), raised for:
// signing in or resetting with an e-mail that has no account.
package com.google.firebase.auth;

public class FirebaseAuthInvalidUserException extends Exception {
    public FirebaseAuthInvalidUserException(String message) {
        super(message);
    }
}
