/*
 * Exposes the repository's per-name completion call as an object that can be invoked.
 */
package com.lanrelin.nookslist.domain.usecase.creature

import com.lanrelin.nookslist.data.repository.CreatureRepository
import com.lanrelin.nookslist.domain.model.response.ObjectResponse
import retrofit2.Response

class ToggleCompleteCreatureUseCase(
    private val repository: CreatureRepository
) {
    /**
     * The Response is returned as is, so callers read its status and Boolean payload themselves.
     */
    suspend operator fun invoke(uid: String, name: String): Response<ObjectResponse<Boolean>> = repository.toggleComplete(uid, name)
}
