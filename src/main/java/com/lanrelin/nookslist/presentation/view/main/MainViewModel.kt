/*
 * Forwards each screen request to a MainRepository built from the application, and hands the
 * unwrapped payload or the failure back to a SingleResponse supplied by the caller. Each method
 * wraps the caller's callback in an anonymous SingleResponse over ObjectResponse. The repository
 * returns a disposable, which is added to one shared CompositeDisposable; onSuccess forwards
 * t.`object`, and onFailure passes the throwable and code through unchanged. Nullable arguments
 * are either given defaults before the call or, for the name-keyed requests and the search option,
 * rejected locally with an "Empty Object" throwable and code 19501 without reaching the
 * repository. onCleared disposes the collected subscriptions when the view model is cleared.
 */
package com.lanrelin.nookslist.presentation.view.main

import android.app.Application

import androidx.lifecycle.AndroidViewModel

import com.lanrelin.nookslist.data.repository.MainRepository
import com.lanrelin.nookslist.domain.model.GraphCompletion
import com.lanrelin.nookslist.domain.model.item.ItemComplete
import com.lanrelin.nookslist.domain.model.item.ItemSearchOption
import com.lanrelin.nookslist.domain.model.item.ItemType
import com.lanrelin.nookslist.domain.model.response.ItemDetailResponse
import com.lanrelin.nookslist.domain.model.response.ItemResponse
import com.lanrelin.nookslist.domain.model.response.ObjectResponse
import com.lanrelin.nookslist.domain.model.response.SingleResponse

import io.reactivex.disposables.CompositeDisposable

class MainViewModel(application: Application) : AndroidViewModel(application) {

    /**
     * Created once per view model instance from the application, and every request in this class
     * goes through it.
     */
    private val mainRepository = MainRepository(application)
    /**
     * Holds the disposable returned by each repository call so that onCleared can dispose them
     * together; after dispose, CompositeDisposable disposes any newly added item at once.
     */
    private val compositeDisposable = CompositeDisposable()

    fun completeAll(
        names: List<String>,
        singleResponse: SingleResponse<Boolean>
    ) {
        // The names list is passed through as given, so an empty list still reaches the
        // repository.
        compositeDisposable.add(mainRepository.completeAll(names, object: SingleResponse<ObjectResponse<Boolean>>() {
            override fun onSuccess(t: ObjectResponse<Boolean>) {
                // The base handling runs before the payload is forwarded, the same order used in
                // every callback below.
                super.onSuccess(t)

                // Only the object field of the wrapper reaches the caller; the wrapper's other
                // contents are dropped here.
                singleResponse.accept(t.`object`)
            }

            override fun onFailure(throwable: Throwable, code: Int) {
                super.onFailure(throwable, code)

                singleResponse.accept(throwable, code)
            }
        }))
    }

    fun completeType(
        type: Int?,
        isDelete: Int?,
        singleResponse: SingleResponse<Any?>
    ) {
        // A null type or isDelete becomes 0 before the call, so completeType(null, 1, cb) sends
        // (0, 1).
        compositeDisposable.add(mainRepository.completeType(type ?: 0, isDelete ?: 0, object: SingleResponse<ObjectResponse<Any>>() {
            override fun onSuccess(t: ObjectResponse<Any>) {
                super.onSuccess(t)

                singleResponse.accept(t.`object`)
            }

            override fun onFailure(throwable: Throwable, code: Int) {
                super.onFailure(throwable, code)

                singleResponse.accept(throwable, code)
            }
        }))
    }

    fun getItems(
        searchOption: ItemSearchOption?,
        singleResponse: SingleResponse<ItemResponse>
    ) {
        // The let body only runs for a non-null option, and CompositeDisposable.add returns a
        // non-null Boolean, so the elvis error branch fires only when searchOption itself is null.
        searchOption?.let {
            compositeDisposable.add(mainRepository.getItems(searchOption, object: SingleResponse<ObjectResponse<ItemResponse>>() {
                override fun onSuccess(t: ObjectResponse<ItemResponse>) {
                    super.onSuccess(t)

                    singleResponse.accept(t.`object`)
                }

                override fun onFailure(throwable: Throwable, code: Int) {
                    super.onFailure(throwable, code)

                    singleResponse.accept(throwable, code)
                }
            }))
        } ?: singleResponse.accept(Throwable("Empty Object"), 19501)
    }

    fun getItemDetail(name: String?, singleResponse: SingleResponse<ItemDetailResponse>) {
        // isNullOrEmpty lets name be used as a non-null String inside the branch, and both null
        // and "" fall through to the local error.
        if (!name.isNullOrEmpty()) {
            compositeDisposable.add(mainRepository.getItemDetail(name, object: SingleResponse<ObjectResponse<ItemDetailResponse>>() {
                override fun onSuccess(t: ObjectResponse<ItemDetailResponse>) {
                    super.onSuccess(t)

                    singleResponse.accept(t.`object`)
                }

                override fun onFailure(throwable: Throwable, code: Int) {
                    super.onFailure(throwable, code)

                    singleResponse.accept(throwable, code)
                }
            }))
        } else {
            // This is the same error and code that getItems reports for a missing search option,
            // so callers can treat both cases alike.
            singleResponse.accept(Throwable("Empty Object"), 19501)
        }
    }

    fun favorite(name: String?, singleResponse: SingleResponse<Boolean>) {
        // This uses the same guard as getItemDetail: an empty or null name never reaches the
        // repository.
        if (!name.isNullOrEmpty()) {
            compositeDisposable.add(mainRepository.favorite(name, object: SingleResponse<ObjectResponse<Boolean>>() {
                override fun onSuccess(t: ObjectResponse<Boolean>) {
                    super.onSuccess(t)

                    singleResponse.accept(t.`object`)
                }

                override fun onFailure(throwable: Throwable, code: Int) {
                    super.onFailure(throwable, code)

                    singleResponse.accept(throwable, code)
                }
            }))
        } else {
            singleResponse.accept(Throwable("Empty Object"), 19501)
        }
    }

    fun complete(name: String?, maxCount: Int?, uniqueEntityId: String?, singleResponse: SingleResponse<ItemComplete>) {
        if (!name.isNullOrEmpty()) {
            // A missing maxCount defaults to 1 and a missing uniqueEntityId to an empty string, so
            // complete("x", null, null, cb) sends ("x", 1, "").
            compositeDisposable.add(mainRepository.complete(name, maxCount ?: 1, uniqueEntityId ?: "", object: SingleResponse<ObjectResponse<ItemComplete>>() {
                override fun onSuccess(t: ObjectResponse<ItemComplete>) {
                    super.onSuccess(t)

                    singleResponse.accept(t.`object`)
                }

                override fun onFailure(throwable: Throwable, code: Int) {
                    super.onFailure(throwable, code)

                    singleResponse.accept(throwable, code)
                }
            }))
        } else {
            singleResponse.accept(Throwable("Empty Object"), 19501)
        }
    }

    /**
     * With no arguments there is no local check, so any failure comes only from the repository
     * callback.
     */
    fun getTypes(singleResponse: SingleResponse<List<ItemType>>) {
        compositeDisposable.add(mainRepository.getTypes(object: SingleResponse<ObjectResponse<List<ItemType>>>() {
            override fun onSuccess(t: ObjectResponse<List<ItemType>>) {
                super.onSuccess(t)

                singleResponse.accept(t.`object`)
            }

            override fun onFailure(throwable: Throwable, code: Int) {
                super.onFailure(throwable, code)

                singleResponse.accept(throwable, code)
            }
        }))
    }

    fun getGraphCompletion(singleResponse: SingleResponse<GraphCompletion>) {
        compositeDisposable.add(mainRepository.getGraphCompletion(object: SingleResponse<ObjectResponse<GraphCompletion>>() {
            override fun onSuccess(t: ObjectResponse<GraphCompletion>) {
                super.onSuccess(t)

                singleResponse.accept(t.`object`)
            }

            override fun onFailure(throwable: Throwable, code: Int) {
                super.onFailure(throwable, code)

                singleResponse.accept(throwable, code)
            }
        }))
    }

    fun autoComplete(keyword: String?, singleResponse: SingleResponse<List<String>>) {
        // Unlike the name-keyed calls, a null keyword is not rejected; it becomes "" and is still
        // sent to the repository.
        compositeDisposable.add(mainRepository.autoComplete(keyword ?: "", object: SingleResponse<ObjectResponse<List<String>>>() {
            override fun onSuccess(t: ObjectResponse<List<String>>) {
                super.onSuccess(t)

                singleResponse.accept(t.`object`)
            }

            override fun onFailure(throwable: Throwable, code: Int) {
                super.onFailure(throwable, code)

                singleResponse.accept(throwable, code)
            }
        }))
    }

    /**
     * The message string is forwarded as unwrapped, with no local check on its content.
     */
    fun getFlashMessage(singleResponse: SingleResponse<String>) {
        compositeDisposable.add(mainRepository.getFlashMessage(object: SingleResponse<ObjectResponse<String>>() {
            override fun onSuccess(t: ObjectResponse<String>) {
                super.onSuccess(t)

                singleResponse.accept(t.`object`)
            }

            override fun onFailure(throwable: Throwable, code: Int) {
                super.onFailure(throwable, code)

                singleResponse.accept(throwable, code)
            }
        }))
    }

    /**
     * The result follows the same pattern as completeAll: a Boolean is taken from the wrapper's
     * object field.
     */
    fun initComplete(singleResponse: SingleResponse<Boolean>) {
        compositeDisposable.add(mainRepository.initComplete(object: SingleResponse<ObjectResponse<Boolean>>() {
            override fun onSuccess(t: ObjectResponse<Boolean>) {
                super.onSuccess(t)

                singleResponse.accept(t.`object`)
            }

            override fun onFailure(throwable: Throwable, code: Int) {
                super.onFailure(throwable, code)

                singleResponse.accept(throwable, code)
            }
        }))
    }

    override fun onCleared() {
        super.onCleared()
        // Disposing here, after super.onCleared, ends every subscription still held in the
        // composite.
        compositeDisposable.dispose()
    }
}
