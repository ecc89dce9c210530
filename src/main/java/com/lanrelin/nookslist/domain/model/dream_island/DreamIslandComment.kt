/*
 * Holds one comment on a dream island; island, nickname and date have no defaults and must be
 * supplied.
 */
package com.lanrelin.nookslist.domain.model.dream_island

data class DreamIslandComment(
    val id: Int = 0,
    val did: Int = 0,
    val uid: String? = null,
    val message: String? = null,
    val createdAt: Long = 0,
    val isMine: Int = 0,
    val island: String,
    val nickname: String,
    val date: String,
)
