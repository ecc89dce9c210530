/*
 * Holds a tally of reason codes: the caller's own reason (default -1), a total count, and a
 * mutable list of per-reason count, percentage and optional label entries.
 */
package com.lanrelin.nookslist.domain.model.villager

data class ReasonGraph(
    val myReason: Int = -1,
    val totalCount: Int = 0,
    val reasons: MutableList<ReasonObject> = mutableListOf()
) {
    data class ReasonObject(
        val reasonCount: Int = 0,
        val reasonPercentage: Int = 0,
        val reason: Int = 0,
        val reasonLabel: String? = null
    )
}
