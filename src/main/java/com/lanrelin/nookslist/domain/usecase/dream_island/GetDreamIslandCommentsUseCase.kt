/*
 * Exposes paged loading of one island's comments as an object that can be invoked and forwards
 * uid, id and page unchanged.
 */
package com.lanrelin.nookslist.domain.usecase.dream_island

import com.lanrelin.nookslist.data.repository.DreamIslandRepository
import com.lanrelin.nookslist.domain.model.dream_island.DreamIslandComment
import com.lanrelin.nookslist.domain.model.response.ObjectResponse
import retrofit2.Response

class GetDreamIslandCommentsUseCase(
    private val repository: DreamIslandRepository
) {
    /**
     * page may be null, and no default page is chosen here.
     */
    suspend operator fun invoke(uid: String, id: Int?, page: Int?): Response<ObjectResponse<List<DreamIslandComment>>> = repository.getDreamIslandComments(uid, id, page)
}
