/*
 * Wraps the single item toggle-complete use case in one holder value.
 */
package com.lanrelin.nookslist.domain.usecase

import com.lanrelin.nookslist.domain.usecase.item.ToggleCompleteUseCase

data class ItemInteractions(
    val toggleCompleteUseCase: ToggleCompleteUseCase
)
