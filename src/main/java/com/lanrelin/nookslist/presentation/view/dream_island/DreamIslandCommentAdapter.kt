/*
 * Shows a dream island's comments in a RecyclerView: a header row for writing a new comment,
 * followed by one row per comment. onCreateViewHolder picks the header or comment holder from the
 * view type, and onBindViewHolder dispatches on the holder's class. The header shows its input
 * only when AppStorage reports a login, and it passes the trimmed text to headerItemClick. A
 * comment row shows delete for the viewer's own comments, or for every comment when
 * isMyDreamIsland is set, and it reports clicks to itemClick. addItem puts new comments at the
 * front of the list, and remove drops a comment by id.
 */
package com.lanrelin.nookslist.presentation.view.dream_island

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.lanrelin.nookslist.R
import com.lanrelin.nookslist.domain.model.dream_island.DreamIslandComment
import com.lanrelin.nookslist.presentation.resource.AppStorage
import com.lanrelin.nookslist.presentation.resource.util.Util
import com.lanrelin.nookslist.presentation.view.base.BaseRecyclerViewAdapter

import kotlinx.android.synthetic.main.item_dream_island_comment.view.*
import kotlinx.android.synthetic.main.item_header_dream_island_comment.view.*

class DreamIslandCommentAdapter(private val context: Context) : BaseRecyclerViewAdapter<RecyclerView.ViewHolder, DreamIslandComment>() {

    // Read only when a row is bound, so a change shows on rows that are bound after it.
    var isMyDreamIsland: Boolean = false

    // The header reads isLoggedIn from this on each bind, so login state is checked again whenever
    // the header is redrawn.
    private val storage = AppStorage(context)

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return when (viewType) {
            TypeHeader -> {
                // Inflating with a null parent drops the root's XML layout attributes, so the
                // shared params are assigned right after.
                val view = LayoutInflater.from(context).inflate(R.layout.item_header_dream_island_comment, null)
                view.layoutParams = params
                HeaderViewHolder(view)
            }
            else -> {
                val view = LayoutInflater.from(context).inflate(R.layout.item_dream_island_comment, null)
                view.layoutParams = params
                ViewHolder(view)
            }
        }
    }

    // Null is ignored. Index 0 makes the newest comment the first entry. The full refresh also
    // rebinds the header, which clears the message field after a submit.
    override fun addItem(item: DreamIslandComment?) {
        if (item != null) {
            list.add(0, item)
            notifyDataSetChanged()
        }
    }

    // Dispatch goes by holder class, and only comment rows need the position.
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        when (holder) {
            is HeaderViewHolder -> {
                holder.onBind()
            }
            is ViewHolder -> {
                holder.onBind(position)
            }
        }
    }

    // Only the first comment with a matching id is removed, and an unknown id changes nothing.
    fun remove(commentId: Int) {
        val index: Int = list.indexOfFirst {
            it.id == commentId
        }
        if (index > -1) {
            removeItem(getAdapterPosition(index))
        }
    }

    inner class HeaderViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {

        fun onBind() {
            with(itemView) {
                // Cleared on every bind, so a rebind discards any unsent text.
                et_message.setText("")
                // The login hint is shown exactly when the input and submit button are hidden.
                tv_login_required.visibility = Util.isVisibleWhen(!this@DreamIslandCommentAdapter.storage.isLoggedIn)
                et_message.visibility = Util.isVisibleWhen(this@DreamIslandCommentAdapter.storage.isLoggedIn)
                btn_submit.visibility = Util.isVisibleWhen(this@DreamIslandCommentAdapter.storage.isLoggedIn)
                // The listener is set again on each bind. An empty or blank message is still
                // passed on after trimming, and nothing happens if headerItemClick is unset.
                btn_submit.setOnClickListener(object : View.OnClickListener {
                    override fun onClick(v: View) {
                        val message: String = et_message.text.toString().trim()
                        headerItemClick?.onItemClick(v, message)
                    }
                })
            }
        }

    }

    inner class ViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {

        fun onBind(position: Int) {
            val item: DreamIslandComment = getItemAt(position)
            with(itemView) {
                tv_nickname.text = item.nickname
                tv_island.text = item.island
                tv_date.text = item.date
                tv_message.text = item.message

                // isMine is an integer flag, and only the value 1 counts as the viewer's own
                // comment.
                tv_delete.visibility = Util.isVisibleWhen(item.isMine == 1 || this@DreamIslandCommentAdapter.isMyDreamIsland)

                tv_delete.setOnClickListener(object : View.OnClickListener {
                    override fun onClick(v: View) {
                        // Reports the position at click time: a deleted comment above moves this
                        // row without binding it again.
                        itemClick?.onItemClick(v, adapterPosition)
                    }
                })
            }
        }
    }

}
