package com.lanrelin.nookslist.domain.usecase.creature

import com.lanrelin.nookslist.data.repository.CreatureRepository
import com.lanrelin.nookslist.domain.model.response.ObjectResponse
import retrofit2.Response

class ResetCreatureCompleteUseCase(
    private val repository: CreatureRepository
) {
    /**
     * The uid is not checked here; the repository receives it as is.
     */
    suspend operator fun invoke(uid: String): Response<ObjectResponse<Boolean>> = repository.resetComplete(uid)
}
