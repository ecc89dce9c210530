/*
 * Holds mutable paging and filter settings, starting at page 1 with an empty keyword.
 */
package com.lanrelin.nookslist.domain.model.dream_island

data class DreamIslandSearchOption(
    var page: Int = 1,
    var keyword: String = "",
    var order: Int = 2,
    var direction: Int = 1
)
