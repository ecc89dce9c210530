package com.lanrelin.nookslist.domain.model

/**
 * Query of the creature list. Paging starts at 1 (-1 = the list is complete), and the default
 * filter reports applied() as false.
 */
data class CreatureSearchOption(
    var page: Int = 1,
    var keyword: String = "",
    var order: Int = 0,
    var direction: Int = 0,
    var filter: CreatureFilter = CreatureFilter()
)
