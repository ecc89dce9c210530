package com.lanrelin.nookslist.domain.usecase.dream_island

import com.lanrelin.nookslist.data.repository.DreamIslandRepository
import com.lanrelin.nookslist.domain.model.dream_island.DreamIsland
import com.lanrelin.nookslist.domain.model.response.ObjectResponse
import retrofit2.Response
import java.io.File

class CreateDreamIslandUseCase(
    private val repository: DreamIslandRepository
) {
    /**
     * image may be null, and the File is forwarded without checking that it
     * exists.
     */
    suspend operator fun invoke(uid: String, dreamIsland: DreamIsland, image: File?): Response<ObjectResponse<DreamIsland>> = repository.createDreamIsland(uid, dreamIsland, image)
}
