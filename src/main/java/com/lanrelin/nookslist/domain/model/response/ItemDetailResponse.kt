/*
 * Bundles items with a percentage and a list of reform items; only the object list has no default.
 */
package com.lanrelin.nookslist.domain.model.response

import com.lanrelin.nookslist.domain.model.item.Item

class ItemDetailResponse(
    val `object`: List<Item>,
    val percentage: Int = 0,
    val reforms: List<Item> = mutableListOf()
)
