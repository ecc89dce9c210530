/*
 * Stores mutable filter criteria as integer lists and integer flags that count as set when
 * nonzero.
 */
package com.lanrelin.nookslist.domain.model.item

data class ItemFilter(
    var types: MutableList<Int> = mutableListOf(),
    var catalog: Int = 0,
    var diy: Int = 0,
    var completed: Int = 0,
    var reform: Int = 0,
    var sources: MutableList<Int> = mutableListOf(),
    var maxSourceLength: Int = 0
) {
    companion object {
        val CODE_TYPE = 1
        val CODE_SOURCE = 2
    }

    /**
     * Codes other than CODE_TYPE yield sources, and the live list is returned, so edits change
     * this filter.
     */
    fun getArray(code: Int): MutableList<Int> {
        return if (code == CODE_TYPE) {
            types
        } else {
            sources
        }
    }

    /**
     * maxSourceLength is not checked, so a filter with only it set reports false.
     */
    fun applied(): Boolean {
        return types.size != 0
                || catalog != 0
                || diy != 0
                || completed != 0
                || reform != 0
                || sources.size != 0
    }
}
