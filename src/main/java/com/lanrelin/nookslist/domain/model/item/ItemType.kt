/*
 * Pairs an optional name with an integer type code that defaults to 0.
 */
package com.lanrelin.nookslist.domain.model.item

data class ItemType(
    val name: String? = null,
    val type: Int = 0
)
