package com.lanrelin.nookslist.domain.usecase.dream_island

import com.lanrelin.nookslist.data.repository.DreamIslandRepository
import com.lanrelin.nookslist.domain.model.dream_island.DreamIsland
import com.lanrelin.nookslist.domain.model.response.ObjectResponse
import retrofit2.Response
import java.io.File

class UpdateDreamIslandUseCase(
    private val repository: DreamIslandRepository
) {
    /**
     * Like creation but with id first; all four arguments are forwarded in order, none
     * checked here.
     */
    suspend operator fun invoke(uid: String, id: Int?, dreamIsland: DreamIsland, image: File?): Response<ObjectResponse<DreamIsland>> = repository.updateDreamIsland(uid, id, dreamIsland, image)
}
