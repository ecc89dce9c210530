/*
 * Bundles paging, keyword, ordering and favorite settings with a nested ItemFilter, with page
 * starting at 1.
 */
package com.lanrelin.nookslist.domain.model.item

data class ItemSearchOption(
    var page: Int = 1,
    var keyword: String = "",
    var order: Int = 0,
    var direction: Int = 0,
    var favorite: Int = 0,
    var filter: ItemFilter = ItemFilter()
)
