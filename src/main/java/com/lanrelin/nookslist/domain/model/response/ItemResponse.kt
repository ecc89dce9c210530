/*
 * Pairs a list of items with a maxSize count; both default to empty or zero.
 */
package com.lanrelin.nookslist.domain.model.response

import com.lanrelin.nookslist.domain.model.item.Item

class ItemResponse(
    val maxSize: Int = 0,
    val `object`: List<Item> = mutableListOf()
)
