/*
 * Exposes UserRepository.signUp as an invokable object. It forwards uid, restoreCode and
 * versionCode unchanged and returns the Retrofit response without checking its status.
 */
package com.lanrelin.nookslist.domain.usecase.user

import com.lanrelin.nookslist.data.repository.UserRepository
import com.lanrelin.nookslist.domain.model.response.ObjectResponse
import retrofit2.Response

class SignUpUseCase(private val repository: UserRepository) {
    suspend operator fun invoke(uid: String, restoreCode: String, versionCode: Int): Response<ObjectResponse<Boolean>> {
        return repository.signUp(uid, restoreCode, versionCode)
    }
}
