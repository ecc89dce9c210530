/*
 * Runs the two account actions, sign-up and reset, on the IO dispatcher and reports each one
 * through its own LiveData of LoadingState. Each call first posts a loading state, then posts
 * whatever ResponseHandler.handle makes of the use case result, or of the exception if one is
 * thrown. Observers get only the read-only views, and the mutable holders stay private.
 */
package com.lanrelin.nookslist.presentation.view.user

import android.app.Application
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.lanrelin.nookslist.data.network.ResponseHandler
import com.lanrelin.nookslist.domain.model.LoadingState
import com.lanrelin.nookslist.domain.usecase.UserInteractions
import com.lanrelin.nookslist.presentation.view.base.BaseViewModel
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

@Suppress("PrivatePropertyName")
class UserViewModel(application: Application, private val interactions: UserInteractions) : BaseViewModel(application) {

    private val _signUp = MutableLiveData<LoadingState<Boolean>>()
    val signUp: LiveData<LoadingState<Boolean>> get() = _signUp
    private val _reset = MutableLiveData<LoadingState<Boolean>>()
    val reset: LiveData<LoadingState<Boolean>> get() = _reset

    fun signUp(uid: String, restoreCode: String) {
        viewModelScope.launch(Dispatchers.IO) {
            try {
                // postValue is used because this coroutine runs off the main thread. If both posts
                // land before the main thread handles the first, observers may see only the final
                // result.
                _signUp.postValue(LoadingState.loading())
                _signUp.postValue(ResponseHandler.handle(
                    interactions.signUpUseCase(uid, restoreCode, versionCode)
                ))
            } catch (e: Exception) {
                _signUp.postValue(ResponseHandler.handle(e))
            }
        }
    }

    fun reset(email: String, password: String) {
        viewModelScope.launch(Dispatchers.IO) {
            try {
                _reset.postValue(LoadingState.loading())
                // The uid comes from storage rather than from a parameter, so reset acts on
                // whichever uid storage holds at the time of the call.
                _reset.postValue(ResponseHandler.handle(
                    interactions.resetUseCase(storage.uid, email, password)
                ))
            } catch (e: Exception) {
                _reset.postValue(ResponseHandler.handle(e))
            }
        }
    }

}
