/*
 * Exposes the repository's creature listing, filtered by a search option, as an object that can be
 * invoked and passes uid, option and versionCode straight through.
 */
package com.lanrelin.nookslist.domain.usecase.creature

import com.lanrelin.nookslist.data.repository.CreatureRepository
import com.lanrelin.nookslist.domain.model.CreatureSearchOption
import com.lanrelin.nookslist.domain.model.response.CreatureResponse
import com.lanrelin.nookslist.domain.model.response.ObjectResponse
import retrofit2.Response

/**
 * Holds no state beyond the repository, so one instance can serve repeated calls.
 */
class GetCreaturesUseCase(
    private val repository: CreatureRepository
) {
    /**
     * versionCode and searchOption reach the repository
     * unchanged, with no defaulting here.
     */
    suspend operator fun invoke(uid: String, searchOption: CreatureSearchOption, versionCode: Int): Response<ObjectResponse<CreatureResponse>> = repository.getCreatures(uid, searchOption, versionCode)
}
