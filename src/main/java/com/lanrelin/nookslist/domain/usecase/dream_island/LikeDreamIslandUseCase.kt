/*
 * Exposes the repository's like call for a dream island as an object that can be invoked.
 */
package com.lanrelin.nookslist.domain.usecase.dream_island

import com.lanrelin.nookslist.data.repository.DreamIslandRepository
import com.lanrelin.nookslist.domain.model.response.ObjectResponse
import retrofit2.Response

class LikeDreamIslandUseCase(
    private val repository: DreamIslandRepository
) {
    /**
     * A null id is forwarded unchecked, and repository exceptions propagate.
     */
    suspend operator fun invoke(uid: String, id: Int?): Response<ObjectResponse<Boolean>> = repository.likeDreamIsland(uid, id)
}
