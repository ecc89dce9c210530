/*
 * Records the chosen species and personality codes plus a gender code. A gender of 0 and empty
 * lists mean no restriction.
 */
package com.lanrelin.nookslist.domain.model.villager

data class VillagerFilter(
    var species: MutableList<Int> = arrayListOf(),
    var gender: Int = 0,
    var personalities: MutableList<Int> = arrayListOf()
) {
    fun applied(): Boolean {
        return species.size != 0 || gender != 0 || personalities.size != 0
    }

    fun getArray(code: Int): MutableList<Int> {
        // Any code other than CODE_SPECIES returns personalities. The live list is returned, so
        // callers edit the filter through it.
        return if (code == CODE_SPECIES) species else personalities
    }

    companion object {
        var CODE_SPECIES = 1
            private set
        var CODE_PERSONALITIES = 2
            private set
    }
}
