/*
 * Loads another user's profile, saves edits to a profile and loads the current account's own
 * profile. Each result is published through its own LiveData as a LoadingState. Every request runs
 * in viewModelScope on the IO dispatcher, so values are set with postValue and the work is
 * cancelled when the view model is cleared. Any exception, including a null uid reaching !!, is
 * turned by ResponseHandler into a failure state instead of escaping the coroutine.
 */
package com.lanrelin.nookslist.presentation.view.user_profile

import android.app.Application

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope

import com.lanrelin.nookslist.data.network.ResponseHandler
import com.lanrelin.nookslist.domain.model.LoadingState
import com.lanrelin.nookslist.domain.model.user.User
import com.lanrelin.nookslist.domain.model.user.UserProfile
import com.lanrelin.nookslist.domain.usecase.UserProfileInteractions
import com.lanrelin.nookslist.presentation.view.base.BaseViewModel

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class UserProfileViewModel(
    application: Application,
    private val interactions: UserProfileInteractions
) : BaseViewModel(application) {

    private val _userProfile = MutableLiveData<LoadingState<UserProfile>>()
    val userProfile: LiveData<LoadingState<UserProfile>>
        get() = _userProfile
    fun getUserProfile(uid: String?){
        viewModelScope.launch(Dispatchers.IO) {
            try {
                // postValue can merge updates: if the response is posted before the main thread
                // delivers this one, observers may see only the result and never the loading
                // state.
                _userProfile.postValue(LoadingState.loading())
                // A null uid throws here, after loading was already posted, so the catch below
                // reports it as a failure.
                val response = interactions.getUserProfileUseCase.invoke(uid!!)
                _userProfile.postValue(ResponseHandler.handle(response))
            } catch (e: Exception) {
                e.printStackTrace()
                // Observers get the failure instead of being left on the loading state.
                _userProfile.postValue(ResponseHandler.handle(e))
            }
        }
    }

    private val _profileUpdate = MutableLiveData<LoadingState<Boolean>>()
    val profileUpdate: LiveData<LoadingState<Boolean>>
        get() = _profileUpdate

    fun updateUserProfile(uid: String?, user: User){
        viewModelScope.launch(Dispatchers.IO) {
            try {
                // No loading state is posted first, so observers of profileUpdate receive only the
                // final outcome.
                val response = interactions.updateUserProfileUseCase.invoke(uid!!, user)
                _profileUpdate.postValue(ResponseHandler.handle(response))
            } catch (e: Exception) {
                e.printStackTrace()
                _profileUpdate.postValue(ResponseHandler.handle(e))
            }
        }
    }

    private val _user = MutableLiveData<LoadingState<User>>()
    val user: LiveData<LoadingState<User>>
        get() = _user

    fun getMyProfile(){
        viewModelScope.launch(Dispatchers.IO) {
            try {
                _user.postValue(LoadingState.loading())
                // The uid is read from storage, not passed by the caller, so this request takes no
                // id argument.
                val response = interactions.getMyProfileUseCase.invoke(
                    storage.getUid()
                )
                _user.postValue(ResponseHandler.handle(response))

            } catch (e: Exception) {
                e.printStackTrace()
                _user.postValue(
                    ResponseHandler.handle(e)
                )
            }
        }
    }
}
