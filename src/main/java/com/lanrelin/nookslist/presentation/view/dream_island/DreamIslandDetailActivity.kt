/*
 * Shows one dream island handed over through EventBusManager, with a detail tab and a paged
 * comment tab that a TabModule switches between. onCreate takes the island, builds the views and
 * listeners, subscribes to the view model's LiveData, then asks for the full detail and the first
 * comment page. Each answer comes back through an observer that redraws the header, the detail or
 * the comment list. The dreamIsland field is the shared state: a like changes it locally, the
 * detail answer and the editor's result replace it, and every view setter reads it. commentPage,
 * the adapter's isLoading flag and deleteCommentId carry state from a request to its observer.
 */
package com.lanrelin.nookslist.presentation.view.dream_island

import android.content.Intent
import android.graphics.Color
import android.os.Bundle
import android.os.SystemClock
import android.view.View
import android.widget.ImageView

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.core.widget.NestedScrollView
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout

import com.bumptech.glide.Glide
import com.lanrelin.nookslist.R
import com.lanrelin.nookslist.domain.listener.DialogClick
import com.lanrelin.nookslist.domain.listener.ItemClick
import com.lanrelin.nookslist.domain.model.LoadingState
import com.lanrelin.nookslist.domain.model.dream_island.DreamIsland
import com.lanrelin.nookslist.extension.onScrollReachedToEnd
import com.lanrelin.nookslist.presentation.resource.AdLoader
import com.lanrelin.nookslist.presentation.resource.ui.BoldTextView
import com.lanrelin.nookslist.presentation.resource.ui.RegularTextView
import com.lanrelin.nookslist.presentation.resource.ui.RoundBoldTextView
import com.lanrelin.nookslist.presentation.resource.ui.RoundRegularTextView
import com.lanrelin.nookslist.presentation.resource.util.Animator
import com.lanrelin.nookslist.presentation.resource.util.DialogManager
import com.lanrelin.nookslist.presentation.resource.util.EventBusManager
import com.lanrelin.nookslist.presentation.resource.util.Logger
import com.lanrelin.nookslist.presentation.resource.util.Toaster
import com.lanrelin.nookslist.presentation.resource.util.Util
import com.lanrelin.nookslist.presentation.view.base.BaseActivity
import com.lanrelin.nookslist.presentation.viewmodule.TabModule
import com.google.android.gms.ads.AdView
import com.google.android.material.tabs.TabLayout
import com.google.gson.Gson
import com.makeramen.roundedimageview.RoundedImageView
import com.skyfishjy.library.RippleBackground

import java.lang.ref.WeakReference
import java.text.NumberFormat

import org.koin.androidx.viewmodel.ext.android.viewModel

class DreamIslandDetailActivity : BaseActivity() {

    /**
     * Null until onCreate receives it, and later replaced as a whole by the detail answer or an
     * editor update, so the views must be redrawn from it after each swap.
     */
    private var dreamIsland: DreamIsland? = null
    private val viewModel by viewModel<DreamIslandViewModel>()
    private var adLoader: AdLoader? = null
    private var tabModule: TabModule? = null
    private lateinit var commentAdapter: DreamIslandCommentAdapter
    /**
     * Next comment page to ask for. It grows by one per non-empty page and becomes -1 once a page
     * comes back empty, which stops paging until a refresh sets it back to 1.
     */
    private var commentPage = 1
    /**
     * Id of the comment whose delete was last sent, kept so the deleteComment observer knows which
     * row to remove.
     */
    private var deleteCommentId = 0

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_dream_island_detail)

        // clearAccept leaves this null when nothing of this type was cast, which leads to
        // finish() below.
        dreamIsland = EventBusManager.getInstance().clearAccept(DreamIsland::class.java)
        // Must run after the event bus read, because init compares the island's uid with
        // storage.uid to set the edit button and the adapter's isMyDreamIsland.
        init()
        subscribeObservers()
        setClickListeners()

        if (dreamIsland != null) {
            setHeaderView()
            // The detail answer arrives through the dreamIsland observer, which is one of only two
            // places that fill in the code and the description.
            viewModel.getDreamIslandDetail(dreamIsland!!.id)
            loadComments()
        } else {
            finish()
        }
    }

    private fun init() {
        adLoader = AdLoader(this, WeakReference(findViewById<AdView>(R.id.adView)))

        tabModule = TabModule(
            this,
            findViewById<TabLayout>(R.id.tabLayout),
            arrayListOf(getString(R.string.tab_default), getString(R.string.tab_comment)),
            object : TabModule.OnTabSelectedListener {
                // Position 0 goes with the detail scroll view and position 1 with the comment
                // list, in the same order as the two tab titles above.
                override fun onSelected(position: Int) {
                    findViewById<NestedScrollView>(R.id.nestedScrollView).isVisibleWhen(position == 0)
                    findViewById<SwipeRefreshLayout>(R.id.comment_swipe_refresh_layout).isVisibleWhen(position == 1)
                }

            })

        commentAdapter = DreamIslandCommentAdapter(this)
        commentAdapter.isMyDreamIsland = dreamIsland?.uid == storage.uid

        commentAdapter.headerItemClick = object : ItemClick {
            override fun onItemClick(v: View?, model: Any) {
                // 이중 클릭 방지
                if (SystemClock.elapsedRealtime() - mLastClickTime < 2000) {
                    return
                }
                mLastClickTime = SystemClock.elapsedRealtime()
                // model is taken as the comment text from the header row, and the new comment
                // comes back through the createComment observer.
                viewModel.createDreamIslandComment(dreamIsland?.id, model as String)
            }
        }

        commentAdapter.itemClick = object : ItemClick {
            override fun onItemClick(v: View?, position: Int) {
                val comment = commentAdapter.getItemAt(position)

                mDialog = DialogManager.getInstance().createConfirmDialog(mContext, getString(R.string.dialog_sure_delete), object : DialogClick<Int> {
                    override fun onDialogClick(result: Int) {
                        deleteCommentId = comment.id
                        viewModel.deleteDreamIslandComment(dreamIsland?.id, comment.id)
                    }
                })
                mDialog?.show()
            }
        }

        findViewById<RoundBoldTextView>(R.id.tv_action_bar_title).text = getString(R.string.title_item_detail)
        findViewById<BoldTextView>(R.id.btn_right_top).text = getString(R.string.modify)
        findViewById<BoldTextView>(R.id.btn_right_top).isVisibleWhen(dreamIsland?.uid == storage.uid)

        findViewById<RecyclerView>(R.id.rv_comments).setHasFixedSize(true)

        // 잔상문제 해결
        findViewById<RecyclerView>(R.id.rv_comments).itemAnimator?.changeDuration = 0
        findViewById<RecyclerView>(R.id.rv_comments).layoutManager = LinearLayoutManager(this)
        findViewById<RecyclerView>(R.id.rv_comments).adapter = commentAdapter

        // Fires each time the list scrolls to its end; loadComments ignores these calls while a
        // page is pending or after paging has ended.
        findViewById<RecyclerView>(R.id.rv_comments).onScrollReachedToEnd {
            loadComments()
        }
        findViewById<SwipeRefreshLayout>(R.id.comment_swipe_refresh_layout)?.setColorSchemeColors(resources.getColor(R.color.ee586d))
        findViewById<SwipeRefreshLayout>(R.id.comment_swipe_refresh_layout)?.setOnRefreshListener(object : SwipeRefreshLayout.OnRefreshListener {
            override fun onRefresh() {
                findViewById<SwipeRefreshLayout>(R.id.comment_swipe_refresh_layout)?.isRefreshing = true
                // Reset before clearing so that loadComments asks for page 1 again. If a page is
                // still pending, isLoading turns this call into a no-op, and that pending answer
                // is then handed to reloadIfCleared with loadComments.
                commentPage = 1
                commentAdapter.clear()
                loadComments()
            }

        })
    }

    private fun subscribeObservers() {
        viewModel.dreamIsland.observe(this, Observer { loadingState ->
            Logger.e("Test", "detail: " + loadingState.throwable?.message)

            loadingState.apply {
                // A failed or empty answer leaves the current island and its views as they are.
                if (isSuccessful() && data != null) {
                    dreamIsland = data!!
                    setHeaderView()
                    setDefaultView()
                }
            }
        })
        viewModel.comments.observe(this, Observer { loadingState ->
            // The answer for a list cleared since the request was sent is dropped.
            if (loadingState.isDone() && commentAdapter.reloadIfCleared(::loadComments)) return@Observer
            when (loadingState.status) {
                LoadingState.Status.LOADING -> {
                    commentAdapter.isLoading = true
                }
                // Paging example: pages 1 and 2 with rows move commentPage to 3, and an empty page
                // 3 sets it to -1. isLoading is cleared here so that the next scroll to the end
                // can ask again.
                LoadingState.Status.SUCCESS -> {
                    commentAdapter.isLoading = false
                    findViewById<SwipeRefreshLayout>(R.id.comment_swipe_refresh_layout)?.isRefreshing = false
                    loadingState.data?.let {
                        if (it.isNotEmpty()) {
                            commentPage += 1
                        } else {
                            commentPage = -1
                        }
                        commentAdapter.addList(it)
                    }
                }
                // The page number stays the same, so the next scroll to the end asks for the same
                // page again.
                LoadingState.Status.FAILED -> {
                    commentAdapter.isLoading = false
                    findViewById<SwipeRefreshLayout>(R.id.comment_swipe_refresh_layout)?.isRefreshing = false
                }
            }
        })
        viewModel.createComment.observe(this, Observer {
            when (it.status) {
                LoadingState.Status.SUCCESS -> {
                    // The new comment is added to the adapter, and row 0 is redrawn as well.
                    commentAdapter.addItem(it.data!!)
                    commentAdapter.notifyItemChanged(0)
                }
                LoadingState.Status.FAILED -> {
                    // When there is no throwable, the code shown is 0.
                    Toaster.show(applicationContext, R.string.error_unknown, it.throwable?.code ?: 0)
                }
            }
        })
        viewModel.deleteComment.observe(this, Observer {
            when (it.status) {
                LoadingState.Status.SUCCESS -> {
                    commentAdapter.remove(deleteCommentId)
                }
                LoadingState.Status.FAILED -> {
                    // A 403 gets its own message; any other failure shows the generic error with
                    // its code, or 0.
                    if (it.throwable != null && it.throwable?.code == 403) {
                        Toaster.show(applicationContext, R.string.error_403_delete_comment)
                    } else {
                        Toaster.show(applicationContext, R.string.error_unknown, it.throwable?.code ?: 0)
                    }
                }
            }
        })
    }

    private fun setClickListeners() {
        findViewById<ConstraintLayout>(R.id.btn_like).setOnClickListener {
            findViewById<RippleBackground>(R.id.iv_ripple_heart).startRippleAnimation()
            // The ripple is stopped 310 ms later through the view's message queue, which gives a
            // short pulse on each tap.
            findViewById<RippleBackground>(R.id.iv_ripple_heart).postDelayed(
                {
                    findViewById<RippleBackground>(R.id.iv_ripple_heart).stopRippleAnimation()
                }, 310)

            // The request is sent before the local toggle, and the count is not read back from the
            // answer here.
            viewModel.likeDreamIsland(dreamIsland?.id)

            // 응답을 기다리지 않고 좋아요 상태와 개수를 바로 반영
            dreamIsland?.apply {
                // Example: liked 0 with likeCount 5 becomes liked 1 with 6. Any liked value other
                // than 0 counts as liked, so it drops the count by one and sets liked to 0.
                if (liked == 0) {
                    likeCount += 1
                    liked = 1
                } else {
                    likeCount -= 1
                    liked = 0
                }
            }
            updateLikeView()
        }

        findViewById<RoundedImageView>(R.id.iv_image).setOnClickListener {
            dreamIsland?.apply {
                openImageViewer(imageUrl)
            }
        }

        findViewById<BoldTextView>(R.id.btn_right_top).setOnClickListener {
            // Hands the current island to the editor over the same event bus this screen reads in
            // onCreate; the editor's answer comes back in onActivityResult.
            EventBusManager.getInstance().cast(dreamIsland)
            openForResult(DreamIslandEditorActivity::class.java, DreamIslandEditorActivity.REQUEST_UPDATE)
        }

        findViewById<RoundBoldTextView>(R.id.tv_code).setOnClickListener {
            it.startAnimation(Animator.getClickAnimation(mContext))
            Util.copyToClipboard(applicationContext, dreamIsland?.dreamIslandCode)
            // The toast is shown whatever the copy call does, even when the code is null.
            Toaster.show(applicationContext, R.string.toast_copied)
        }
    }

    private fun setHeaderView() {
        dreamIsland?.let {
            findViewById<RoundBoldTextView>(R.id.tv_title).text = it.title
            // NumberFormat uses the default locale, so 12345 shows as "12,345" in an English
            // locale.
            findViewById<RegularTextView>(R.id.tv_comment_count).text = NumberFormat.getInstance().format(it.commentCount)
            findViewById<RegularTextView>(R.id.tv_view_count).text = NumberFormat.getInstance().format(it.viewCount)
            findViewById<BoldTextView>(R.id.tv_nickname).text = it.nickname
            findViewById<RegularTextView>(R.id.tv_date).text = it.date

            // The image view's visibility follows whether imageUrl is present, and Glide loads
            // only when it is.
            findViewById<RoundedImageView>(R.id.iv_image).isVisibleWhen(it.imageUrl != null)
            it.imageUrl?.let {
                Glide.with(this).load(it).into(findViewById<RoundedImageView>(R.id.iv_image))
            }

            updateLikeView()
        }
    }

    /**
     * Reads liked and likeCount from the field, so it must be called after each toggle or
     * replacement. Both count views show the same number.
     */
    fun updateLikeView() {
        dreamIsland?.apply {
            findViewById<RegularTextView>(R.id.tv_like_count).text = NumberFormat.getInstance().format(likeCount)
            findViewById<RoundRegularTextView>(R.id.tv_like_count2).text = NumberFormat.getInstance().format(likeCount)

            // Grey with the like label by default; only liked == 1 switches to the liked label and
            // the ee586d color.
            var color: Int = Color.parseColor("#aaaaaa")
            var state: String = resources.getString(R.string.dream_island_like)
            if (liked == 1) {
                state = resources.getString(R.string.dream_island_liked)
                color = ContextCompat.getColor(this@DreamIslandDetailActivity, R.color.ee586d)
            }
            findViewById<RoundRegularTextView>(R.id.tv_like_state).text = state
            findViewById<ImageView>(R.id.iv_image_heart).setColorFilter(color)
        }
    }

    /**
     * Fills the code and description, which the header doesn't show. It is called only after the
     * detail answer or an editor update, not from onCreate.
     */
    private fun setDefaultView() {
        dreamIsland?.let {
            findViewById<RoundBoldTextView>(R.id.tv_code).text = it.dreamIslandCode
            findViewById<RegularTextView>(R.id.tv_desc).text = it.description
        }
    }

    private fun loadComments() {
        // Skips while a page request is in flight (from the call on, not only from LOADING) and
        // after paging has ended (commentPage <= 0).
        if (!commentAdapter.isLoading) {
            if (commentPage > 0) {
                commentAdapter.isLoading = true
                // Records the list this page request belongs to. Once the request is done, the
                // comments observer checks it through reloadIfCleared.
                commentAdapter.loadingList = commentAdapter.list
                viewModel.getDreamIslandComments(dreamIsland?.id, commentPage)
            }
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)

        // Any other request code, or a result other than RESULT_OK, leaves the screen unchanged.
        if (requestCode == DreamIslandEditorActivity.REQUEST_UPDATE && resultCode == RESULT_OK) {
            val dreamIslandJson = data?.getStringExtra("dreamIsland")
            val dreamIsland = Gson().fromJson(dreamIslandJson, DreamIsland::class.java)
            val mode = data?.getSerializableExtra("mode") as? DreamIslandEditorActivity.Mode

            // The editor's JSON and mode are passed on unchanged as this screen's own result
            // before the branch, so the caller gets them both when DELETE closes this screen and
            // when UPDATE keeps it open.
            val intent = Intent()
            intent.putExtra("dreamIsland", dreamIslandJson)
            intent.putExtra("mode", mode)
            setResult(RESULT_OK, intent)

            // A missing or unknown mode matches neither branch, but the result is still set.
            when (mode) {
                DreamIslandEditorActivity.Mode.DELETE -> {
                    finish()
                }
                DreamIslandEditorActivity.Mode.UPDATE -> {
                    this.dreamIsland = dreamIsland
                    setHeaderView()
                    setDefaultView()
                }
            }
        }
    }
}
