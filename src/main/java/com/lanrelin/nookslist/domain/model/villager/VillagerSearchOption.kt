/*
 * Holds villager search settings in mutable fields with defaults: page 1, blank keyword, default
 * filter.
 */
package com.lanrelin.nookslist.domain.model.villager

data class VillagerSearchOption(
    var page: Int = 1,
    var keyword: String = "",
    var order: Int = 0,
    var direction: Int = 1,
    var wish: Int = 0,
    var mine: Int = 0,
    var filter: VillagerFilter = VillagerFilter()
)
