// Stand-in for Firebase Auth's FirebaseAuthInvalidCredentialsException (see FirebaseAuth), raised for:
// a wrong password, or a badly formatted e-mail at sign-up.
package com.google.firebase.auth;

public class FirebaseAuthInvalidCredentialsException extends Exception {
    public FirebaseAuthInvalidCredentialsException(String message) {
        super(message);
    }
}
