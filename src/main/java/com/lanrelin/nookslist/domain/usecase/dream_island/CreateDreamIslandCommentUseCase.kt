/*
 * Exposes posting a message under a dream island as an object that can be invoked and forwards
 * uid, id and message unchanged.
 */
package com.lanrelin.nookslist.domain.usecase.dream_island

import com.lanrelin.nookslist.data.repository.DreamIslandRepository
import com.lanrelin.nookslist.domain.model.dream_island.DreamIslandComment
import com.lanrelin.nookslist.domain.model.response.ObjectResponse
import retrofit2.Response

class CreateDreamIslandCommentUseCase(
    private val repository: DreamIslandRepository
) {
    /**
     * id is nullable and reaches the repository even when null, since nothing here rejects it.
     */
    suspend operator fun invoke(uid: String, id: Int?, message: String): Response<ObjectResponse<DreamIslandComment>> = repository.createDreamIslandComment(uid, id, message)
}
