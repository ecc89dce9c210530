/*
 * Plain record for one message entry; only createdAt has no default, so every construction must
 * supply it.
 */
package com.lanrelin.nookslist.domain.model.villager

data class Talk(
    val id: Int = 0,
    val createdAt: Long,
    val date: String? = null,
    val message: String? = null,
    val nickname: String? = null,
    val island: String? = null
)
