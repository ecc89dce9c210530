/*
 * Bundles five creature use cases into one value, so a single object can be handed around instead
 * of each use case separately.
 */
package com.lanrelin.nookslist.domain.usecase

import com.lanrelin.nookslist.domain.usecase.creature.CompleteAllCreatureUseCase
import com.lanrelin.nookslist.domain.usecase.creature.GetCreatureDetailUseCase
import com.lanrelin.nookslist.domain.usecase.creature.GetCreaturesUseCase
import com.lanrelin.nookslist.domain.usecase.creature.ResetCreatureCompleteUseCase
import com.lanrelin.nookslist.domain.usecase.creature.ToggleCompleteCreatureUseCase

/**
 * As a data class, its equality and copy work over all five use case references; it adds no
 * behavior of its own.
 */
data class CreatureInteractions(
    val completeAllCreatureUseCase: CompleteAllCreatureUseCase,
    val toggleCompleteCreatureUseCase: ToggleCompleteCreatureUseCase,
    val resetCreatureCompleteUseCase: ResetCreatureCompleteUseCase,
    val getCreatureDetailUseCase: GetCreatureDetailUseCase,
    val getCreaturesUseCase: GetCreaturesUseCase
)
