/*
 * Pairs a list of creatures with a maxSize count; both default to empty or zero.
 */
package com.lanrelin.nookslist.domain.model.response

import com.lanrelin.nookslist.domain.model.Creature

class CreatureResponse(
    val maxSize: Int = 0,
    val `object`: List<Creature> = mutableListOf()
)
