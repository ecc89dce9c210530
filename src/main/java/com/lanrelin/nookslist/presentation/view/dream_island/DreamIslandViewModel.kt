/*
 * Exposes dream-island data and actions to the UI by running use cases on the IO dispatcher and
 * publishing each outcome as a LoadingState through LiveData. Each method with a backing stream
 * launches a coroutine in viewModelScope, posts a loading state, and calls one use case with
 * storage.uid from the base class plus the caller's arguments. It then posts the handled response,
 * or the handled exception if the call throws. Observers read the read-only LiveData views, and
 * the mutable backing fields are written only in this class. Create and update share one result
 * stream, and a like posts nothing.
 */
package com.lanrelin.nookslist.presentation.view.dream_island

import android.app.Application
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.lanrelin.nookslist.data.network.ResponseHandler
import com.lanrelin.nookslist.domain.model.LoadingState
import com.lanrelin.nookslist.domain.model.dream_island.DreamIsland
import com.lanrelin.nookslist.domain.model.dream_island.DreamIslandComment
import com.lanrelin.nookslist.domain.model.dream_island.DreamIslandResponse
import com.lanrelin.nookslist.domain.usecase.dream_island.CreateDreamIslandCommentUseCase
import com.lanrelin.nookslist.domain.usecase.dream_island.CreateDreamIslandUseCase
import com.lanrelin.nookslist.domain.usecase.dream_island.DeleteDreamIslandCommentUseCase
import com.lanrelin.nookslist.domain.usecase.dream_island.DeleteDreamIslandUseCase
import com.lanrelin.nookslist.domain.usecase.dream_island.GetDreamIslandCommentsUseCase
import com.lanrelin.nookslist.domain.usecase.dream_island.GetDreamIslandDetailUseCase
import com.lanrelin.nookslist.domain.usecase.dream_island.GetDreamIslandsUseCase
import com.lanrelin.nookslist.domain.usecase.dream_island.GetMyDreamIslandsUseCase
import com.lanrelin.nookslist.domain.usecase.dream_island.LikeDreamIslandUseCase
import com.lanrelin.nookslist.domain.usecase.dream_island.UpdateDreamIslandUseCase
import com.lanrelin.nookslist.presentation.view.base.BaseViewModel
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import java.io.File

/**
 * Takes one use case per remote action and passes the application on to BaseViewModel.
 */
class DreamIslandViewModel(
    application: Application,
    private val createDreamIslandCommentUseCase: CreateDreamIslandCommentUseCase,
    private val createDreamIslandUseCase: CreateDreamIslandUseCase,
    private val deleteDreamIslandCommentUseCase: DeleteDreamIslandCommentUseCase,
    private val deleteDreamIslandUseCase: DeleteDreamIslandUseCase,
    private val getDreamIslandCommentsUseCase: GetDreamIslandCommentsUseCase,
    private val getMyDreamIslandsUseCase: GetMyDreamIslandsUseCase,
    private val likeDreamIslandUseCase: LikeDreamIslandUseCase,
    private val updateDreamIslandUseCase: UpdateDreamIslandUseCase,
    private val getDreamIslandsUseCase: GetDreamIslandsUseCase,
    private val getDreamIslandDetailUseCase: GetDreamIslandDetailUseCase
) : BaseViewModel(application) {

    /**
     * Holds the single island loaded by getDreamIslandDetail, and the getter below exposes it
     * read-only.
     */
    private val _dreamIsland = MutableLiveData<LoadingState<DreamIsland>>()
    val dreamIsland: LiveData<LoadingState<DreamIsland>> get() = _dreamIsland

    private val _dreamIslands = MutableLiveData<LoadingState<DreamIslandResponse>>()
    val dreamIslands: LiveData<LoadingState<DreamIslandResponse>> get() = _dreamIslands
    /**
     * Both createDreamIsland and updateDreamIsland write to this field, so an observer sees one
     * LoadingState stream and cannot tell from it alone which call produced a given result.
     */
    private val _update = MutableLiveData<LoadingState<DreamIsland>>()
    val update: LiveData<LoadingState<DreamIsland>> get() = _update

    private val _createComment = MutableLiveData<LoadingState<DreamIslandComment>>()
    val createComment: LiveData<LoadingState<DreamIslandComment>> get() = _createComment

    /**
     * Carries the Boolean state of deleteDreamIsland, and comment deletions use the separate
     * deleteComment stream.
     */
    private val _delete = MutableLiveData<LoadingState<Boolean>>()
    val delete: LiveData<LoadingState<Boolean>> get() = _delete

    private val _deleteComment = MutableLiveData<LoadingState<Boolean>>()
    val deleteComment: LiveData<LoadingState<Boolean>> get() = _deleteComment

    private val _myDreamIslands = MutableLiveData<LoadingState<List<DreamIsland>>>()
    val myDreamIslands: LiveData<LoadingState<List<DreamIsland>>> get() = _myDreamIslands

    private val _comments = MutableLiveData<LoadingState<List<DreamIslandComment>>>()
    val comments: LiveData<LoadingState<List<DreamIslandComment>>> get() = _comments

    /**
     * All four filters are nullable and are forwarded unchanged to the use case. Posting loading
     * first lets a list screen show progress before the request finishes.
     */
    fun getDreamIslands(page: Int?, keyword: String?, order: Int?, direction: Int?) {
        // Every method uses postValue because these coroutines run off the main thread, where
        // setValue is not allowed. postValue may merge a loading state with a result that follows
        // it quickly, so observers can see only the result.
        viewModelScope.launch(Dispatchers.IO) {
            try {
                _dreamIslands.postValue(LoadingState.loading())
                val response = getDreamIslandsUseCase(
                    storage.uid,
                    page,
                    keyword,
                    order,
                    direction
                )
                // ResponseHandler.handle turns the raw response into a LoadingState of the
                // matching type. The catch branch uses its exception overload, so an error also
                // reaches observers instead of ending the coroutine silently.
                _dreamIslands.postValue(ResponseHandler.handle(response))
            } catch (e: Exception) {
                _dreamIslands.postValue(ResponseHandler.handle(e))
            }
        }
    }

    /**
     * image is nullable and is passed through as given, so this method does not decide what a
     * missing file means.
     */
    fun createDreamIsland(dreamIsland: DreamIsland, image: File?) {
        viewModelScope.launch(Dispatchers.IO) {
            try {
                _update.postValue(LoadingState.loading())
                val response = createDreamIslandUseCase(storage.uid, dreamIsland, image)
                _update.postValue(ResponseHandler.handle(response))
            } catch (e: Exception) {
                _update.postValue(ResponseHandler.handle(e))
            }
        }
    }

    /**
     * Follows the same flow as createDreamIsland with the island id added, and the nullable id is
     * not checked here.
     */
    fun updateDreamIsland(id: Int?, dreamIsland: DreamIsland, image: File?) {
        viewModelScope.launch(Dispatchers.IO) {
            try {
                _update.postValue(LoadingState.loading())
                val response = updateDreamIslandUseCase(storage.uid, id, dreamIsland, image)
                _update.postValue(ResponseHandler.handle(response))
            } catch (e: Exception) {
                _update.postValue(ResponseHandler.handle(e))
            }
        }
    }

    fun createDreamIslandComment(id: Int?, message: String?) {
        viewModelScope.launch(Dispatchers.IO) {
            try {
                _createComment.postValue(LoadingState.loading())
                // A null message makes the !! throw a NullPointerException inside the try, so it
                // is posted to createComment as a handled exception rather than escaping the
                // coroutine.
                val response = createDreamIslandCommentUseCase(storage.uid, id, message!!)
                _createComment.postValue(ResponseHandler.handle(response))
            } catch (e: Exception) {
                _createComment.postValue(ResponseHandler.handle(e))
            }
        }
    }

    /**
     * Reports on deleteComment, which is kept apart from delete, so removing a comment does not
     * notify observers of island deletion.
     */
    fun deleteDreamIslandComment(id: Int?, commentId: Int?) {
        viewModelScope.launch(Dispatchers.IO) {
            try {
                _deleteComment.postValue(LoadingState.loading())
                val response = deleteDreamIslandCommentUseCase(storage.uid, id, commentId)
                _deleteComment.postValue(ResponseHandler.handle(response))
            } catch (e: Exception) {
                _deleteComment.postValue(ResponseHandler.handle(e))
            }
        }
    }

    /**
     * Each call replaces the whole comments value with the requested page, and nothing here
     * appends pages together.
     */
    fun getDreamIslandComments(id: Int?, page: Int?) {
        viewModelScope.launch(Dispatchers.IO) {
            try {
                _comments.postValue(LoadingState.loading())
                val response = getDreamIslandCommentsUseCase(storage.uid, id, page)
                _comments.postValue(ResponseHandler.handle(response))
            } catch (e: Exception) {
                _comments.postValue(ResponseHandler.handle(e))
            }
        }
    }

    /**
     * Takes no arguments because its only input is storage.uid.
     */
    fun getMyDreamIslands() {
        viewModelScope.launch(Dispatchers.IO) {
            try {
                _myDreamIslands.postValue(LoadingState.loading())
                val response = getMyDreamIslandsUseCase(storage.uid)
                _myDreamIslands.postValue(ResponseHandler.handle(response))
            } catch (e: Exception) {
                _myDreamIslands.postValue(ResponseHandler.handle(e))
            }
        }
    }

    /**
     * Posting loading replaces any island already held in dreamIsland until the new result or
     * error arrives.
     */
    fun getDreamIslandDetail(id: Int?) {
        viewModelScope.launch(Dispatchers.IO) {
            try {
                _dreamIsland.postValue(LoadingState.loading())
                val response = getDreamIslandDetailUseCase(storage.uid, id)
                _dreamIsland.postValue(ResponseHandler.handle(response))
            } catch (e: Exception) {
                _dreamIsland.postValue(ResponseHandler.handle(e))
            }
        }
    }

    /**
     * The coroutine is still tied to viewModelScope, so it is cancelled if the ViewModel is
     * cleared before the call completes.
     */
    fun likeDreamIsland(id: Int?) {
        viewModelScope.launch(Dispatchers.IO) {
            try {
                likeDreamIslandUseCase(storage.uid, id)
            } catch (e: Exception) {
                // The result of a like is not reported; failures are ignored.
            }
        }
    }

    /**
     * Posts to delete, and the Boolean in its LoadingState comes from ResponseHandler rather than
     * being computed by this method.
     */
    fun deleteDreamIsland(id: Int?) {
        viewModelScope.launch(Dispatchers.IO) {
            try {
                _delete.postValue(LoadingState.loading())
                val response = deleteDreamIslandUseCase(storage.uid, id)
                _delete.postValue(ResponseHandler.handle(response))
            } catch (e: Exception) {
                _delete.postValue(ResponseHandler.handle(e))
            }
        }
    }

}
