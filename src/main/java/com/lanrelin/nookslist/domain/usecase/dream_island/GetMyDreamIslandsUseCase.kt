package com.lanrelin.nookslist.domain.usecase.dream_island

import com.lanrelin.nookslist.data.repository.DreamIslandRepository
import com.lanrelin.nookslist.domain.model.dream_island.DreamIsland
import com.lanrelin.nookslist.domain.model.response.ObjectResponse
import retrofit2.Response

class GetMyDreamIslandsUseCase(
    private val repository: DreamIslandRepository
) {
    /**
     * uid is the sole input; it reaches the repository without being checked here.
     */
    suspend operator fun invoke(uid: String): Response<ObjectResponse<List<DreamIsland>>> = repository.getMyDreamIslands(uid)
}
