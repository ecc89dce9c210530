/*
 * Exposes removal of one comment, named by island id and commentId, as an object that can be
 * invoked.
 */
package com.lanrelin.nookslist.domain.usecase.dream_island

import com.lanrelin.nookslist.data.repository.DreamIslandRepository
import com.lanrelin.nookslist.domain.model.response.ObjectResponse
import retrofit2.Response

class DeleteDreamIslandCommentUseCase(
    private val repository: DreamIslandRepository
) {
    /**
     * Both ids may be null and are forwarded unchecked.
     */
    suspend operator fun invoke(uid: String, id: Int?, commentId: Int?): Response<ObjectResponse<Boolean>> = repository.deleteDreamIslandComment(uid, id, commentId)
}
