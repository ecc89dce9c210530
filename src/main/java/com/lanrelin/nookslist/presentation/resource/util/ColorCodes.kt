/*
 * Maps color names to hex color strings, filled once when the object is first used; TextColorCodes
 * uses the same keys.
 */
package com.lanrelin.nookslist.presentation.resource.util

object ColorCodes : HashMap<String, String>() {
    init {
        put("Beige", "#A99E82")
        put("Black", "#191919")
        put("Light blue", "#11B0F4")
        put("Blue", "#3042EC")
        put("Brown", "#6C5843")
        // Unlike the other entries, this value holds two hex codes joined by "~".
        put("Colorful", "#ff5050~#676ed2")
        put("Red", "#ff5050")
        put("Pink", "#FE98C5")
        put("Orange", "#FF8B28")
        put("White", "#FBFBFB")
        put("Yellow", "#FAEB3C")
        put("Green", "#3FCC5E")
        put("Gray", "#808188")
        put("Purple", "#7C20E8")
        put("Aqua", "#1FD2DE")
    }
}
