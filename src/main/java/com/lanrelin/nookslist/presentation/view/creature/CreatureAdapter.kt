/*
 * Shows a creature list in a RecyclerView with a search header whose view type is decided by the
 * base adapter's TypeHeader. Rows show a creature's names, image, type, spawn rate and price, and
 * a check icon that toggles the creature's completed border. The header edits the shared
 * searchOption, shows its order, direction and filter state, and hosts a time widget. A bind with
 * a non-empty payload refreshes only the header's time widget; other binds redraw the whole row.
 * Clicks on rows go to itemClick and clicks on the header go to headerItemClick.
 */
package com.lanrelin.nookslist.presentation.view.creature

import android.annotation.SuppressLint
import android.app.Activity
import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.EditorInfo
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import coil.Coil
import coil.request.LoadRequest
import com.lanrelin.nookslist.R
import com.lanrelin.nookslist.domain.listener.ItemClick
import com.lanrelin.nookslist.domain.model.Creature
import com.lanrelin.nookslist.domain.model.CreatureSearchOption
import com.lanrelin.nookslist.presentation.resource.util.Util
import com.lanrelin.nookslist.presentation.view.base.BaseRecyclerViewAdapter
import com.lanrelin.nookslist.presentation.viewmodule.TimeWidgetModule
import kotlinx.android.synthetic.main.item_creature.view.*
import kotlinx.android.synthetic.main.item_header_creature.view.*
import kotlinx.android.synthetic.main.include_time_widget.view.*
import java.text.NumberFormat

class CreatureAdapter(val activity:Activity):BaseRecyclerViewAdapter<RecyclerView.ViewHolder, Creature>() {
    companion object {
        const val PAYLOAD_TIME = "time"
    }

    /**
     * Shared with the header, which writes page, keyword, order and direction back into it during
     * bind and on clicks.
     */
    var searchOption = CreatureSearchOption()
    /**
     * Total shown in the header count, formatted with locale grouping, so 12000 becomes "12,000"
     * in an English locale.
     */
    var maxSize = 0

    class ViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        @SuppressLint("SetTextI18n")
        fun bind(context:Context, creature:Creature, itemClick: ItemClick?) {
            //set data
            itemView.tv_name.text = creature.name
            itemView.tv_name_ko.text = creature.nameKo
            // The image is loaded through Coil at size 150 with a crossfade into iv_image.
            Coil.imageLoader(itemView.iv_image.context).execute(
                LoadRequest.Builder(itemView.iv_image.context)
                    .data(creature.imageUrl)
                    .target(itemView.iv_image)
                    .crossfade(true)
                    .size(150)
                    .build()
            )
            itemView.tv_type.text = creature.typeLabel
            itemView.tv_spawn_rates.text = "${creature.spawnRates}%"
            // The price is grouped by locale before it is put into the currency string, so 1500
            // becomes "1,500" where commas group digits.
            itemView.tv_sell.text = context.getString(R.string.currency).format(NumberFormat.getInstance().format(creature.sell))

            // Both colour labels are hidden on every bind, so a recycled row never keeps them
            // visible.
            itemView.tv_color_1.visibility = View.GONE
            itemView.tv_color_2.visibility = View.GONE

            //set check view
            updateCheckView(context, itemView.ll_image_container, creature.isCompleted)

            // Listeners are set again on each bind because holders are recycled, so a click acts
            // on the creature bound last.
            itemView.iv_check.setOnClickListener {
                // This flips uid between empty and a non-empty marker, and the border is then
                // redrawn from isCompleted before the listener is told.
                creature.uid  = if(creature.uid.isNullOrEmpty()) "A" else ""
                updateCheckView(context, itemView.ll_image_container, creature.isCompleted)
                itemClick?.onItemClick(it, creature)
            }

            itemView.setOnClickListener {
                itemClick?.onItemClick(it, creature)
            }
        }

        internal fun updateCheckView(context: Context, llImageContainer:View, isCompleted:Boolean) {
            llImageContainer.background = ContextCompat.getDrawable(context, if(isCompleted) R.drawable.border_completed else  R.drawable.border_f1f1f1_d9d9d9)
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return if (viewType != TypeHeader) {
            // The row is inflated without a parent, so it gets its layout params from the base
            // adapter's params.
            ViewHolder(LayoutInflater.from(activity).inflate(R.layout.item_creature, null).also {
                it.layoutParams = params
            })
        } else {
            HeaderViewHolder(LayoutInflater.from(activity).inflate(R.layout.item_header_creature, null).also {
                it.layoutParams = params
            })
        }
    }

    /**
     * Any non-empty payload counts as a time tick. An empty payload list falls back to a full
     * bind.
     */
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int, payloads: MutableList<Any>) {
        // The clock's tick redraws only the time widget, so text typed into the search box stays.
        if (holder is HeaderViewHolder && payloads.isNotEmpty()) holder.updateTime()
        else onBindViewHolder(holder, position)
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        when (holder) {
            is HeaderViewHolder -> holder.bind(activity, searchOption, maxSize, headerItemClick)
            is ViewHolder -> holder.let { it.bind(activity, getItemAt(position), itemClick) }
        }
    }

    class HeaderViewHolder(itemView: View):RecyclerView.ViewHolder(itemView) {
        /**
         * This is created on the first bind and reused afterwards, so later binds only pass in a
         * new location and timeDelta.
         */
        private var timeWidgetModule: TimeWidgetModule? = null

        fun updateTime() = timeWidgetModule?.updateTime()

        @SuppressLint("ClickableViewAccessibility")
        fun bind(activity:Activity, searchOption: CreatureSearchOption, maxSize:Int, headerItemClick: ItemClick?){
            itemView.et_search.setText(searchOption.keyword)
            // This puts the cursor after the restored keyword.
            itemView.et_search.setSelection(searchOption.keyword.length)
            itemView.et_search.setClearButton(itemView.iv_clear)
            // The keyboard's search action runs the same path as tapping iv_search.
            itemView.et_search.setOnEditorActionListener { _, actionId, _ ->
                if(actionId == EditorInfo.IME_ACTION_SEARCH){
                    itemView.iv_search.performClick()
                    return@setOnEditorActionListener true
                }
                false
            }

            //order name by orderNo
            try{
                // The label is looked up by resource name. If the name is missing, getIdentifier
                // gives 0 and getString throws, so an order of 9 with no creature_order9 resets
                // order to 0 and shows creature_order0.
                itemView.tv_order.text = itemView.context.getString(itemView.context.resources.getIdentifier("creature_order${searchOption.order}", "string", itemView.context.packageName))
            }catch(e:Exception){
                searchOption.order = 0
                itemView.tv_order.text = itemView.context.getString(R.string.creature_order0)
            }

            //direction name by directionNo
            try{
                // A missing direction string is handled the same way: direction is reset to 0 and
                // direction0 is shown.
                itemView.tv_direction.text = itemView.context.getString(itemView.context.resources.getIdentifier("direction${searchOption.direction}", "string", itemView.context.packageName))
            }catch(e:Exception){
                searchOption.direction = 0
                itemView.tv_direction.text = itemView.context.getString(R.string.direction0)
            }

            if(timeWidgetModule == null){
                timeWidgetModule = TimeWidgetModule(
                    activity,
                    itemView.tv_location,
                    itemView.tv_ampm,
                    itemView.tv_time,
                    itemView.tv_date,
                    itemView.tv_weekday,
                    searchOption.filter.location,
                    searchOption.filter.timeDelta,
                    false
                )
            } else {
                timeWidgetModule?.updateTime(searchOption.filter.location, searchOption.filter.timeDelta)
            }

            // A timeDelta of -1 hides the time widget.
            itemView.cl_time_widget.visibility = Util.isVisibleWhen(searchOption.filter.timeDelta != -1L)

            itemView.iv_search.setOnClickListener {
                // A new search starts again at page 1, using the trimmed keyword.
                searchOption.page = 1
                searchOption.keyword = itemView.et_search.text.toString().trim()
                headerItemClick?.onItemClick(it, 0)
            }
            // Each header control sends 0, so the listener must tell them apart by the clicked
            // view.
            itemView.ll_filter_filter.setOnClickListener { headerItemClick?.onItemClick(it, 0) }
            itemView.ll_filter_direction.setOnClickListener { headerItemClick?.onItemClick(it, 0) }
            itemView.ll_filter_order.setOnClickListener { headerItemClick?.onItemClick(it, 0) }
            itemView.ll_check_all.setOnClickListener { headerItemClick?.onItemClick(it, 0) }

            // The filter icon is tinted with one colour when a filter is applied and another when
            // none is.
            itemView.iv_filter.setColorFilter(itemView.context.resources.getColor(if(searchOption.filter.applied()) R.color.ee586d else R.color.dddddd))
            itemView.tv_count_total.text = itemView.context.getString(R.string.count_total).format(NumberFormat.getInstance().format(maxSize))
        }
    }

    fun updateItem(creature: Creature){
        // Creatures are matched by name, and only the first match is replaced. The list index is
        // turned into an adapter position before setItem is called.
        val index = list.map { it.name }.indexOf(creature.name)
        if(index > -1)setItem(getAdapterPosition(index), creature)
    }

    override fun clear() {
        // The page is reset and position 0 is rebound before the base adapter clears its items.
        searchOption.page = 1
        notifyItemChanged(0)
        super.clear()
    }
    /**
     * With the default false, the keyword is kept. The call then resolves to the no-argument
     * override, not back to itself.
     */
    fun clear(clearKeyword:Boolean = false) {
        if (clearKeyword)searchOption.keyword = ""
        this.clear()
    }
}
