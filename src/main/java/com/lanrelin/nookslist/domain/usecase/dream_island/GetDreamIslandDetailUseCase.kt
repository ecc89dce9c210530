/*
 * Exposes fetching a single dream island by id as an object that can be invoked and forwards its
 * arguments unchanged.
 */
package com.lanrelin.nookslist.domain.usecase.dream_island

import com.lanrelin.nookslist.data.repository.DreamIslandRepository
import com.lanrelin.nookslist.domain.model.dream_island.DreamIsland
import com.lanrelin.nookslist.domain.model.response.ObjectResponse
import retrofit2.Response

class GetDreamIslandDetailUseCase(
    private val repository: DreamIslandRepository
) {
    /**
     * A null id is not rejected here.
     */
    suspend operator fun invoke(uid: String, id: Int?): Response<ObjectResponse<DreamIsland>> = repository.getDreamIslandDetail(uid, id)
}
