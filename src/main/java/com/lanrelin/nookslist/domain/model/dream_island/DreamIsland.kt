/*
 * Models one dream island post with counters, author fields and flags; imageUrl and
 * dreamIslandCode are recomputed on every read from the private image path and the mutable code.
 */
package com.lanrelin.nookslist.domain.model.dream_island

import com.lanrelin.nookslist.domain.model.CodeObject

data class DreamIsland(
    val id: Int = 0,
    val uid: String? = null,
    var title: String? = null,
    var description: String? = null,
    private val image: String? = null,
    val createdAt: Long = 0,
    var code: String? = null,
    var likeCount: Int = 0,
    var commentCount: Int = 0,
    var viewCount: Int = 0,
    val date: String = "",
    val island: String = "",
    val nickname: String = "",
    var liked: Int = 0,
    val isMine: Int = 0,
) : CodeObject() {

    // Builds the full URL from the stored path, dropping its first character.
    val imageUrl: String? get() {
        // Null and empty paths both give null; "/img/a.png" gives the base plus "img/a.png".
        if (!image.isNullOrEmpty()) {
            return "https://api.catalog.example/" + image.substring(1)
        }
        return null
    }

    val dreamIslandCode: String get() = super.getCode("DA", code)
}
