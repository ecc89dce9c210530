/*
 * Holds a user's editable profile fields. friendCodeText and designCodeText pass the raw codes to
 * the inherited getCode with the fixed prefixes SW and MA, and recompute the text on every read.
 */
package com.lanrelin.nookslist.domain.model.user

import com.lanrelin.nookslist.domain.model.CodeObject

class User(
    var nickname: String? = null,
    var island: String? = null,
    var friendCode: String? = null,
    var designCode: String? = null,
    var location: Int = 0,
    var timeDelta: Long = 0
) : CodeObject() {
    val friendCodeText: String
        get() {
            return getCode("SW", friendCode)
        }
    val designCodeText: String
        get() {
            return getCode("MA", designCode)
        }
}
