/*
 * Wraps ItemRepository.toggleComplete as a callable use case. It passes uid and name through
 * unchanged and returns the raw Retrofit response to the caller.
 */
package com.lanrelin.nookslist.domain.usecase.item

import com.lanrelin.nookslist.data.repository.ItemRepository
import com.lanrelin.nookslist.domain.model.response.ObjectResponse
import retrofit2.Response

class ToggleCompleteUseCase(private val repository: ItemRepository) {
    suspend operator fun invoke(uid: String, name: String): Response<ObjectResponse<Boolean>> {
        return repository.toggleComplete(uid, name)
    }
}
