// Stand-in for Firebase Auth's AuthResult (see FirebaseAuth): the signed-in user of a result.
package com.google.firebase.auth;

public interface AuthResult {
    FirebaseUser getUser();
}
