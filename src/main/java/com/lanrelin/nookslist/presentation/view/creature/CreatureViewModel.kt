/*
 * Runs creature list, detail and completion requests on the IO dispatcher and publishes each
 * outcome through LiveData wrapped in LoadingState. Each reporting method first posts a loading
 * state, then calls one use case on interactions with storage.uid, and posts what ResponseHandler
 * makes of either the response or the caught exception. The four streams are independent, so a
 * screen observes only those it needs. toggleComplete reports nothing back, so the change shows
 * only after the list or detail is requested again.
 */
package com.lanrelin.nookslist.presentation.view.creature

import android.app.Application
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.lanrelin.nookslist.data.network.ResponseHandler
import com.lanrelin.nookslist.domain.model.Creature
import com.lanrelin.nookslist.domain.model.CreatureSearchOption
import com.lanrelin.nookslist.domain.model.LoadingState
import com.lanrelin.nookslist.domain.model.response.CreatureResponse
import com.lanrelin.nookslist.domain.usecase.CreatureInteractions
import com.lanrelin.nookslist.presentation.view.base.BaseViewModel
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class CreatureViewModel(application: Application, private val interactions: CreatureInteractions) : BaseViewModel(application) {


    /**
     * These mutable holders are written only from background coroutines through postValue, while
     * observers get the read-only views declared below.
     */
    private val _creatures = MutableLiveData<LoadingState<CreatureResponse>>()
    private val _creature = MutableLiveData<LoadingState<Creature>>()
    private val _resetComplete = MutableLiveData<LoadingState<Boolean>>()
    private val _completeAll  = MutableLiveData<LoadingState<Boolean>>()

    val creatures : LiveData<LoadingState<CreatureResponse>> get() = _creatures
    val creature : LiveData<LoadingState<Creature>> get() = _creature
    val resetComplete : LiveData<LoadingState<Boolean>> get() =_resetComplete
    val completeAll : LiveData<LoadingState<Boolean>> get() =_completeAll

    /**
     * postValue only schedules delivery on the main thread, so a fast response can replace the
     * pending loading state before delivery, and observers may see only the final result.
     */
    fun getCreatures(searchOption : CreatureSearchOption) { viewModelScope.launch(Dispatchers.IO){
        try {
            _creatures.postValue(LoadingState.loading())
            val response = interactions.getCreaturesUseCase(storage.uid,searchOption, versionCode)
            _creatures.postValue(ResponseHandler.handle(response))
        }catch (e:Exception){
            _creatures.postValue(ResponseHandler.handle(e))
        }
    } }

    fun getCreatureDetail(name : String?) { viewModelScope.launch(Dispatchers.IO){
        try {
            _creature.postValue(LoadingState.loading())
            // A null name makes name!! throw NullPointerException, which the catch below turns
            // into an error state instead of a crash.
            val response = interactions.getCreatureDetailUseCase(storage.uid, name!!)
            _creature.postValue(ResponseHandler.handle(response))
        }catch (e:Exception){
            _creature.postValue(ResponseHandler.handle(e))
        }
    } }

    fun toggleComplete(name : String?) { viewModelScope.launch(Dispatchers.IO) {
        try {
            // Nothing is posted here, so observers see neither success nor failure, and any error
            // only reaches the log.
            interactions.toggleCompleteCreatureUseCase(storage.uid, name!!)
        }catch (e :Exception){
            e.printStackTrace()
        }
    } }
    fun resetComplete() { viewModelScope.launch(Dispatchers.IO) {
        try {
            _resetComplete.postValue(LoadingState.loading())
            val response = interactions.resetCreatureCompleteUseCase(storage.uid)
            _resetComplete.postValue(ResponseHandler.handle(response))
        }catch (e:Exception){
            _resetComplete.postValue(ResponseHandler.handle(e))
        }
    } }

    fun completeAll(names : List<String>) { viewModelScope.launch(Dispatchers.IO) {
        try {
            _completeAll.postValue(LoadingState.loading())
            val response = interactions.completeAllCreatureUseCase(storage.uid, names)
            _completeAll.postValue(ResponseHandler.handle(response))
        }catch (e:Exception){
            _completeAll.postValue(ResponseHandler.handle(e))
        }
    } }
}
