/*
 * Exposes the dream island listing as an object that can be invoked and forwards page, keyword,
 * order and direction in that order, untouched.
 */
package com.lanrelin.nookslist.domain.usecase.dream_island

import com.lanrelin.nookslist.data.repository.DreamIslandRepository
import com.lanrelin.nookslist.domain.model.dream_island.DreamIslandResponse
import com.lanrelin.nookslist.domain.model.response.ObjectResponse
import retrofit2.Response

class GetDreamIslandsUseCase(
    private val repository: DreamIslandRepository
) {
    /**
     * Every filter may be null, and no defaults are applied here.
     */
    suspend operator fun invoke(uid: String, page: Int?, keyword: String?, order: Int?, direction: Int?): Response<ObjectResponse<DreamIslandResponse>> = repository.getDreamIslands(uid, page, keyword, order, direction)
}
