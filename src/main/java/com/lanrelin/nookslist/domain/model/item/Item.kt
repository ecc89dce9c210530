/*
 * Holds one catalog entry's display, pricing and tracking data as mutable fields with defaults, so
 * an instance can be created empty and filled in afterwards. It also builds an icon link from the
 * image name and checks whether a color value counts as real.
 */
package com.lanrelin.nookslist.domain.model.item

data class Item(
    var name: String? = null,
    var nameKo: String? = null,
    var image: String? = null,
    var variation: String? = null,
    var bodyTitle: String? = null,
    var pattern: String? = null,
    var patternTitle: String? = null,
    var diy: Int = 0,
    var bodyCustomize: Int = 0,
    var patternCustomize: Int = 0,
    var kitCost: Int = 0,
    var buy: Int = 0,
    var sell: Int = 0,
    var size: String? = null,
    var source: String? = null,
    var sourceNotes: String? = null,
    var version: String? = null,
    var interact: Int = 0,
    var tag: String? = null,
    var speakerType: String? = null,
    var lightningType: String? = null,
    var doorDeco: Int = 0,
    var windowType: String? = null,
    var vfx: Int = 0,
    var catalog: Int = 0,
    var variantId: String? = null,
    var internalId: Int = 0,
    var uniqueEntityId: String? = null,
    var type: Int = 0,
    var favorite: Int = 0,
    var completed: Int = 0,
    var percentage: Int = 0,
    var typeLabel: String? = null,
    var uses: Int = 0,
    var currentCount: Int = 0,
    var maxCount: Int = 0,
    var milesPrice: Int = 0,
    var color1: String? = null,
    var color2: String? = null,
    var style: String? = null,
) {
    /**
     * Computed on every read rather than stored. This means it stays out of equals and copy, and
     * it reflects any later change to image.
     */
    val imageUrl: String
        get() = "https://acnhcdn.com/latest/FtrIcon/$image"

    /**
     * Callers pass the color to check, such as color1 or color2. It is false for null, for an
     * empty string or for the literal "None", so "Red" is true.
     */
    fun haveColor(color: String?) = !color.isNullOrEmpty() && color != "None"
}
