/*
 * Pairs each ColorCodes name with a text color: white for most, and the dark value only for White
 * and Yellow. Keep both maps' keys in step, since a lookup by a missing name returns null.
 */
package com.lanrelin.nookslist.presentation.resource.util

object TextColorCodes : HashMap<String, String>() {
    init {
        put("Beige", "#FFFFFF")
        put("Black", "#FFFFFF")
        put("Light blue", "#FFFFFF")
        put("Blue", "#FFFFFF")
        put("Brown", "#FFFFFF")
        put("Colorful", "#FFFFFF")
        put("Red", "#FFFFFF")
        put("Pink", "#FFFFFF")
        put("Orange", "#FFFFFF")
        put("White", "#3B3A34")
        put("Yellow", "#3B3A34")
        put("Green", "#FFFFFF")
        put("Gray", "#FFFFFF")
        put("Purple", "#FFFFFF")
        put("Aqua", "#FFFFFF")
    }
}
