/*
 * Formats a game code for display: the code is trimmed, cut into four-character groups and joined
 * behind the prefix with hyphens.
 */
package com.lanrelin.nookslist.domain.model

/**
 * Base of the models that carry a game code. It holds no fields, since its subclasses are stored
 * and sent as JSON.
 */
abstract class CodeObject {
    /**
     * The display form of a 12-digit code with its prefix, e.g. "SW-1234-5678-9012". A null or
     * blank code gives "".
     */
    fun getCode(prefix: String, code: String?): String {
        if (code.isNullOrBlank()) return ""
        // For example, prefix "SW" with code " 123456789012 " trims to twelve digits and gives
        // "SW-1234-5678-9012"; a length that is not a multiple of four leaves a shorter last
        // group.
        return (listOf(prefix) + code.trim().chunked(4)).joinToString("-")
    }
}
