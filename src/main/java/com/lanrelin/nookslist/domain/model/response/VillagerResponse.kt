/*
 * Pairs a list of villagers with a maxSize count; both default to empty or zero.
 */
package com.lanrelin.nookslist.domain.model.response

import com.lanrelin.nookslist.domain.model.villager.Villager

class VillagerResponse(
    val maxSize: Int = 0,
    val `object`: List<Villager> = mutableListOf()
)
