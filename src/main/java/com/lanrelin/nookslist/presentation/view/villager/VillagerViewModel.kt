/*
 * Connects the villager screens to VillagerRepository using two calling styles. Most operations
 * pass the repository a SingleResponse adapter and add the returned disposable to one shared
 * CompositeDisposable. On success the adapter hands only the `object` field of the ObjectResponse
 * wrapper to the caller's own SingleResponse, and on failure it forwards the error unchanged.
 * Liking and reporting instead run repository calls in a viewModelScope coroutine on the IO
 * dispatcher: liking publishes its result through liked, and reporting gives no result to the
 * caller.
 */
package com.lanrelin.nookslist.presentation.view.villager

import android.app.Application

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope

import com.lanrelin.nookslist.data.repository.VillagerRepository
import com.lanrelin.nookslist.domain.model.LoadingState
import com.lanrelin.nookslist.domain.model.response.ObjectResponse
import com.lanrelin.nookslist.domain.model.response.SingleResponse
import com.lanrelin.nookslist.domain.model.response.VillagerResponse
import com.lanrelin.nookslist.domain.model.villager.ReasonGraph
import com.lanrelin.nookslist.domain.model.villager.Talk
import com.lanrelin.nookslist.domain.model.villager.Villager
import com.lanrelin.nookslist.domain.model.villager.VillagerSearchOption
import com.lanrelin.nookslist.extension.updateValue
import com.lanrelin.nookslist.presentation.view.base.BaseViewModel

import io.reactivex.disposables.CompositeDisposable

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class VillagerViewModel(
    application: Application,
    private val repository: VillagerRepository,
) : BaseViewModel(application) {
    /**
     * Holds every Rx subscription started by the callback-style methods, so onCleared can drop
     * them all at once.
     */
    private val compositeDisposable = CompositeDisposable()
    /**
     * Private mutable backing state for liked. Only likeVillager writes it, and observers read it
     * through the read-only getter below.
     */
    private val _liked = MutableLiveData<LoadingState<Boolean>>()
    val liked: LiveData<LoadingState<Boolean>>
        get() = _liked

    /**
     * A null searchOption is replaced by a default-constructed VillagerSearchOption, so the
     * repository always receives an option object.
     */
    fun getVillagers(searchOption: VillagerSearchOption?, singleResponse: SingleResponse<VillagerResponse>) {
        compositeDisposable.add(
            repository.getVillagers(searchOption ?: VillagerSearchOption(), object : SingleResponse<ObjectResponse<VillagerResponse>>() {
                override fun onSuccess(t: ObjectResponse<VillagerResponse>) {
                    // Calling super first keeps whatever handling the base SingleResponse
                    // performs, and only then is the unwrapped payload passed to the caller.
                    super.onSuccess(t)
                    singleResponse.onSuccess(t.`object`)
                }

                override fun onFailure(throwable: Throwable, code: Int) {
                    // The original throwable and status code are passed through untouched, so
                    // callers can branch on the code.
                    super.onFailure(throwable, code)
                    singleResponse.onFailure(throwable, code)
                }
            })
        )
    }

    /**
     * A null name becomes an empty string before the request is made. wishVillager,
     * getReasonGraph, mineVillager and writeVillagerComment apply the same conversion.
     */
    fun getVillagerDetail(name: String?, singleResponse: SingleResponse<Villager>) {
        compositeDisposable.add(
            repository.getVillagerDetail(name ?: "", object : SingleResponse<ObjectResponse<Villager>>() {
                override fun onSuccess(t: ObjectResponse<Villager>) {
                    super.onSuccess(t)
                    singleResponse.onSuccess(t.`object`)
                }

                override fun onFailure(throwable: Throwable, code: Int) {
                    super.onFailure(throwable, code)
                    singleResponse.onFailure(throwable, code)
                }
            })
        )
    }

    fun wishVillager(name: String?, singleResponse: SingleResponse<Boolean>) {
        compositeDisposable.add(
            repository.wishVillager(name ?: "", object : SingleResponse<ObjectResponse<Boolean>>() {
                override fun onSuccess(t: ObjectResponse<Boolean>) {
                    super.onSuccess(t)
                    singleResponse.onSuccess(t.`object`)
                }

                override fun onFailure(throwable: Throwable, code: Int) {
                    super.onFailure(throwable, code)
                    singleResponse.onFailure(throwable, code)
                }
            })
        )
    }

    /**
     * Unlike the callback methods, this takes no result callback. The name is forwarded exactly as
     * given, even when null, and the response is delivered through liked instead.
     */
    fun likeVillager(name: String?) {
        viewModelScope.launch(Dispatchers.IO) {
            val response = repository.likeVillager(name)
            // This runs on the IO dispatcher, so updateValue is invoked off the main thread.
            _liked.updateValue(response)
        }
    }

    /**
     * A null reason is sent as 0 and a null name as an empty string. For example,
     * mineVillager(null, null, cb) requests with "" and 0.
     */
    fun mineVillager(name: String?, reason: Int?, singleResponse: SingleResponse<Boolean>) {
        compositeDisposable.add(
            repository.mineVillager(name ?: "", reason ?: 0, object : SingleResponse<ObjectResponse<Boolean>>() {
                override fun onSuccess(t: ObjectResponse<Boolean>) {
                    super.onSuccess(t)
                    singleResponse.onSuccess(t.`object`)
                }

                override fun onFailure(throwable: Throwable, code: Int) {
                    super.onFailure(throwable, code)
                    singleResponse.onFailure(throwable, code)
                }
            })
        )
    }

    fun getReasonGraph(
        name: String?, singleResponse: SingleResponse<ReasonGraph>
    ) {
        compositeDisposable.add(
            repository.getReasonGraph(
                name ?: "",
                object : SingleResponse<ObjectResponse<ReasonGraph>>() {
                    override fun onSuccess(t: ObjectResponse<ReasonGraph>) {
                        super.onSuccess(t)
                        singleResponse.onSuccess(t.`object`)
                    }

                    override fun onFailure(throwable: Throwable, code: Int) {
                        super.onFailure(throwable, code)
                        singleResponse.onFailure(throwable, code)
                    }
                })
        )
    }

    /**
     * A null message is sent as an empty string, just like a null name.
     */
    fun writeVillagerComment(name: String?, message: String?, singleResponse: SingleResponse<Boolean>) {
        compositeDisposable.add(
            repository.writeVillagerComment(name ?: "", message ?: "", object : SingleResponse<ObjectResponse<Boolean>>() {
                override fun onSuccess(t: ObjectResponse<Boolean>) {
                    super.onSuccess(t)
                    singleResponse.onSuccess(t.`object`)
                }

                override fun onFailure(throwable: Throwable, code: Int) {
                    super.onFailure(throwable, code)
                    singleResponse.onFailure(throwable, code)
                }
            })
        )
    }

    /**
     * page defaults to 1 when null, so a caller can request the first page of comments by passing
     * null.
     */
    fun getVillagerComment(name: String?, page: Int?, singleResponse: SingleResponse<List<Talk>>) {
        compositeDisposable.add(repository.getVillagerComment(name ?: "", page ?: 1, object : SingleResponse<ObjectResponse<List<Talk>>>() {
            override fun onSuccess(t: ObjectResponse<List<Talk>>) {
                super.onSuccess(t)
                singleResponse.onSuccess(t.`object`)
            }

            override fun onFailure(throwable: Throwable, code: Int) {
                super.onFailure(throwable, code)
                singleResponse.onFailure(throwable, code)
            }
        }))
    }

    /**
     * Fire-and-forget: nothing reports back to the caller, and commentId is forwarded even when it
     * is null, together with storage.getUid().
     */
    fun reportVillagerComment(commentId: Int?) {
        viewModelScope.launch(Dispatchers.IO) {
            try {
                repository.reportVillagerComment(storage.getUid(), commentId)
            } catch (e: Exception) {
                // Report failures are silently ignored
            }
        }
    }

    override fun onCleared() {
        super.onCleared()
        // clear() disposes the pending Rx subscriptions. Coroutines started in viewModelScope are
        // cancelled separately when the view model is cleared, so both calling styles stop
        // delivering results here.
        compositeDisposable.clear()
    }
}
