/*
 * Holds one villager's profile, its counters and gifts, and builds image addresses from stored
 * file names. The address getters recompute on every read. A null file name ends up as the text
 * "null" inside the address, because Kotlin string templates render null that way.
 */
package com.lanrelin.nookslist.domain.model.villager

import com.lanrelin.nookslist.domain.model.item.Item

data class Villager(
    val name: String? = null,
    val nameKo: String? = null,
    val interiorImage: String? = null,
    val iconImage: String? = null,
    val houseImage: String? = null,
    val species: String? = null,
    val gender: Int = 0,
    val personality: String? = null,
    val hobby: String? = null,
    val birthday: String? = null,
    val catchPhrase: String? = null,
    val image: String? = null,
    val uniqueEntityId: String? = null,
    var wishCount: Int = 0,
    var likeCount: Int = 0,
    var wish: Int = 0,
    var mine: Int = 0,
    var moto: String? = null,
    var voice: String? = null,
    var color1: String? = null,
    var color2: String? = null,
    var style1: String? = null,
    var style2: String? = null,
    var favoriteSong: String? = null,
    var amiibo: Int = 0,
    var liked: Int = 0,
    var gifts: ArrayList<Item> = arrayListOf()
) {
    val imageUrl: String
        get() = "http://villagers-app.example/img/villagers/$image"

    val houseImageUrl: String
        get() = "https://acnhcdn.com/drivesync/render/houses/$houseImage"

    val iconImageUrl: String
        get() = "https://acnhcdn.com/latest/NpcIcon/$iconImage"

    val interiorImageUrl: String
        get() = if (interiorImage?.startsWith("http") == true) interiorImage else "http://villagers-app.example/img/villagers/interiors/$interiorImage"

    fun haveColor(color: String?): Boolean {
        // Null, empty and the literal "None" count as no color. Any other text counts as a color.
        return !(color.isNullOrEmpty() || color == "None")
    }
}
