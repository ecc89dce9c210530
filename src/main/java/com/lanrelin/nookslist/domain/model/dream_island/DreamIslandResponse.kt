/*
 * Wraps a mutable list of dream islands with maxSize, which default to empty and zero.
 */
package com.lanrelin.nookslist.domain.model.dream_island

data class DreamIslandResponse(
    val maxSize: Int = 0,
    val `object`: MutableList<DreamIsland> = mutableListOf()
)
