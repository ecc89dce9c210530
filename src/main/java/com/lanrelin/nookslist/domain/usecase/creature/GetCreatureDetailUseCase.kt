/*
 * Exposes the repository's creature-detail call as an object that can be invoked and that adds no
 * logic of its own.
 */
package com.lanrelin.nookslist.domain.usecase.creature

import com.lanrelin.nookslist.data.repository.CreatureRepository
import com.lanrelin.nookslist.domain.model.Creature
import com.lanrelin.nookslist.domain.model.response.ObjectResponse
import retrofit2.Response

class GetCreatureDetailUseCase(
    private val repository: CreatureRepository
) {
    /**
     * The repository's Response comes back as received, and its exceptions propagate uncaught.
     */
    suspend operator fun invoke(uid: String, name: String): Response<ObjectResponse<Creature>> = repository.getCreatureDetail(uid, name)
}
