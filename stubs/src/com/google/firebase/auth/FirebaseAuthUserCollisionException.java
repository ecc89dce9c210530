// Stand-in for Firebase Auth's FirebaseAuthUserCollisionException (see FirebaseAuth), raised for:
// creating an account for an e-mail that has one.
package com.google.firebase.auth;

public class FirebaseAuthUserCollisionException extends Exception {
    public FirebaseAuthUserCollisionException(String message) {
        super(message);
    }
}
