/*
 * Exposes UserRepository.reset as an invokable object. uid, email and password go straight
 * through, and the unparsed Retrofit response comes back.
 */
package com.lanrelin.nookslist.domain.usecase.user

import com.lanrelin.nookslist.data.repository.UserRepository
import com.lanrelin.nookslist.domain.model.response.ObjectResponse
import retrofit2.Response

class ResetUseCase(private val repository: UserRepository) {
    suspend operator fun invoke(uid: String, email: String, password: String): Response<ObjectResponse<Boolean>> {
        return repository.reset(uid, email, password)
    }
}
