/*
 * Exposes deletion of a dream island by id as an object that can be invoked and has no logic of
 * its own.
 */
package com.lanrelin.nookslist.domain.usecase.dream_island

import com.lanrelin.nookslist.data.repository.DreamIslandRepository
import com.lanrelin.nookslist.domain.model.response.ObjectResponse
import retrofit2.Response

class DeleteDreamIslandUseCase(
    private val repository: DreamIslandRepository
) {
    /**
     * A null id is forwarded unchecked.
     */
    suspend operator fun invoke(uid: String, id: Int?): Response<ObjectResponse<Boolean>> = repository.deleteDreamIsland(uid, id)
}
