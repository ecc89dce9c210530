package com.lanrelin.nookslist.domain.usecase.creature

import com.lanrelin.nookslist.data.repository.CreatureRepository
import com.lanrelin.nookslist.domain.model.response.ObjectResponse
import retrofit2.Response

class CompleteAllCreatureUseCase(
    private val repository: CreatureRepository
) {
    /**
     * Forwards uid and names as given; nothing is checked here.
     */
    suspend operator fun invoke(uid: String, names: List<String>): Response<ObjectResponse<Boolean>> = repository.completeAll(uid, names)
}
