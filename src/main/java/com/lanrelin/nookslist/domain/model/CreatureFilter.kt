/*
 * Holds the creature list's filter choices, where every default means the field does not filter.
 */
package com.lanrelin.nookslist.domain.model

/**
 * completed: 0 all, 1 or 2 as the filter screen's radios. location: -1 all, 0 north, 1 south.
 * timeDelta: -1 all times, 0 the real time, else a delta in seconds from it.
 */
data class CreatureFilter(
    var types: MutableList<Int> = mutableListOf(),
    var completed: Int = 0,
    var location: Int = -1,
    var timeDelta: Long = -1L
) {
    /**
     * True as soon as any field leaves its default; for example, one selected type, or location 0,
     * is enough. An all-default filter gives false.
     */
    fun applied(): Boolean {
        return types.size != 0
                || completed != 0
                || location != -1
                || timeDelta != -1L
    }
}
