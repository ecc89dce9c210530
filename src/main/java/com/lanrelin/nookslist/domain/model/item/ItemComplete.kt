/*
 * Carries two integer values, check and percentage, both defaulting to zero.
 */
package com.lanrelin.nookslist.domain.model.item

data class ItemComplete(
    val check: Int = 0,
    val percentage: Int = 0
)
