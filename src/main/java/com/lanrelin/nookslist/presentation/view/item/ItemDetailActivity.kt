/*
 * Shows one item passed in through EventBusManager, together with its variations, its reforms and
 * a list of info rows. onCreate binds the views and runs init to set up the tabs and both grid
 * adapters. It then takes the item from the event bus, draws the header and requests the detail by
 * name. On success, loadDetail fills itemList, both adapters and the info rows, and points the
 * header at the first variation. Checking a variation, toggling the favorite and check-all all
 * change the shared `item` locally and send a request. onBackPressed then returns that `item` as
 * JSON with RESULT_OK.
 */
package com.lanrelin.nookslist.presentation.view.item

import android.annotation.SuppressLint
import android.app.Activity
import android.content.Intent
import android.graphics.Color
import android.os.Bundle
import android.text.SpannableString
import android.text.Spanned
import android.text.style.UnderlineSpan
import android.view.LayoutInflater
import android.view.View
import android.widget.CompoundButton
import android.widget.LinearLayout
import android.widget.TextView

import androidx.core.content.ContextCompat
import androidx.core.graphics.drawable.DrawableCompat
import androidx.recyclerview.widget.GridLayoutManager

import butterknife.ButterKnife
import butterknife.OnClick

import com.bumptech.glide.Glide
import com.lanrelin.nookslist.R
import com.lanrelin.nookslist.domain.listener.ItemCheck
import com.lanrelin.nookslist.domain.listener.ItemClick
import com.lanrelin.nookslist.domain.model.DescViewGroup
import com.lanrelin.nookslist.domain.model.item.Item
import com.lanrelin.nookslist.domain.model.item.ItemComplete
import com.lanrelin.nookslist.domain.model.response.ItemDetailResponse
import com.lanrelin.nookslist.domain.model.response.SingleResponse
import com.lanrelin.nookslist.presentation.resource.AdLoader
import com.lanrelin.nookslist.presentation.resource.util.Animator
import com.lanrelin.nookslist.presentation.resource.util.ColorCodes
import com.lanrelin.nookslist.presentation.resource.util.EventBusManager
import com.lanrelin.nookslist.presentation.resource.util.TextColorCodes
import com.lanrelin.nookslist.presentation.resource.util.Toaster
import com.lanrelin.nookslist.presentation.resource.util.Util
import com.lanrelin.nookslist.presentation.view.base.BaseActivity
import com.lanrelin.nookslist.presentation.viewmodule.TabModule
import com.google.gson.Gson
import com.thekhaeng.recyclerviewmargin.LayoutMarginDecoration

import kotlinx.android.synthetic.main.activity_item_detail.*
import kotlinx.android.synthetic.main.include_action_bar_title.*
import kotlinx.android.synthetic.main.include_header_item_detail.*

import java.lang.ref.WeakReference
import java.text.NumberFormat

class ItemDetailActivity : BaseActivity() {
    /**
     * Built in onCreate around a WeakReference to ad_view, and released in onDestroy.
     */
    private lateinit var adLoader: AdLoader

    /**
     * Switches between the default layout (tab 0) and the reform layout (tab 1) by toggling their
     * visibility.
     */
    private lateinit var tabModule: TabModule

    /**
     * Variation grid adapter with four columns; it is the only adapter given check and click
     * listeners.
     */
    private lateinit var variationAdapter: ItemVariationAdapter
    /**
     * Same adapter class with isReform set, shown in a three-column grid with no listeners.
     */
    private lateinit var reformAdapter: ItemVariationAdapter

    /**
     * Variations from the last successful detail response; empty until loadDetail succeeds. Its
     * size is the total used in completion percentages.
     */
    private var itemList: List<Item> = ArrayList()
    /**
     * Item received from the event bus. Check, favorite and check-all change it in place, and
     * onBackPressed returns it as JSON.
     */
    private var item: Item? = null

    companion object {
        /**
         * Request code for opening this screen for a result; the result itself is set in
         * onBackPressed.
         */
        const val REQUEST_DETAIL = 9988
    }

    @SuppressLint("CheckResult")
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_item_detail)
        ButterKnife.bind(this)
        // The ad view is held weakly, so the loader keeps no strong reference to the view.
        adLoader = AdLoader(this, WeakReference(this.ad_view))

        // Must run before loadDetail, because its success callback uses the lateinit adapters
        // created here.
        init()

        // The safe cast turns anything that is not an Item into null.
        item = EventBusManager.getInstance().clearAccept<Any>(Item::class.java) as? Item

        if (item == null) {
            finish()
        }

        // Shows the passed item at once; a successful load later replaces the header with the
        // first variation.
        setHeaderItemView(item)

        // The detail is requested by the item's name, not by an id.
        loadDetail(item?.name)
    }

    private fun init() {
        val context = this

        tabModule = TabModule(this, findViewById(R.id.tab_layout),
            arrayListOf(getString(R.string.tab_default), getString(R.string.tab_reform)),
            object : TabModule.OnTabSelectedListener {
                override fun onSelected(position: Int) {
                    // Only positions 0 and 1 are handled; each tab shows its own layout and hides
                    // the other.
                    findViewById<LinearLayout>(R.id.ll_default).visibility = Util.isVisibleWhen(position == 0)
                    findViewById<LinearLayout>(R.id.ll_reform).visibility = Util.isVisibleWhen(position == 1)
                }
            })

        variationAdapter = ItemVariationAdapter(context)
        variationAdapter.itemCheck = object : ItemCheck {
            override fun onItemCheck(view: CompoundButton?, checked: Boolean, position: Int) {
                val clickedItem = variationAdapter.getItemAt(position)

                item.run {
                    if (this != null) {
                        // The stored percentage is turned back into a count, adjusted by one and
                        // turned into a percentage again. Example: with 8 variations at 25%,
                        // 8*25/100 = 2, and checking gives 3. The new value is 3/8*100 = 37.5,
                        // truncated to 37.
                        currentCount = Math.round(((itemList.size.toDouble() * percentage) / 100)).toInt() + (if (checked) 1 else -1)
                        percentage = (currentCount.toFloat() / itemList.size * 100).toInt()
                    }
                }

                // Sends the variation's name, the total variation count and its uniqueEntityId.
                // This request starts after the local update, not before it.
                mMainViewModel.complete(clickedItem.name, itemList.size, clickedItem.uniqueEntityId, object: SingleResponse<ItemComplete>() {
                    override fun onSuccess(t: ItemComplete) {
                        super.onSuccess(t)

                        item.run {
                            if (this != null) {
                                // The server's percentage replaces the local estimate;
                                // currentCount keeps the locally computed value.
                                this.percentage = t.percentage
                            }
                        }
                    }
                })

            }
        }
        variationAdapter.itemClick = object : ItemClick {
            // Moves the highlight to the tapped variation and shows it in the header. `item` is
            // left unchanged, so favorite and the back result still refer to the original item.
            override fun onItemClick(view: View?, position: Int) {
                view?.startAnimation(Animator.getClickAnimation(mContext))

                val clickedItem = variationAdapter.getItemAt(position)

                variationAdapter.activePosition = position
                // A full refresh is used because both the old and the new active cells must
                // redraw.
                variationAdapter.notifyDataSetChanged()
                setHeaderItemView(clickedItem)
            }
        }

        reformAdapter = ItemVariationAdapter(context)
        // Marks this adapter as the reform grid, as opposed to the variation grid.
        reformAdapter.isReform = true

        // item
        var spacing = Util.dp2px(mContext, 12f).toInt()
        // The decoration's span count of 4 matches the four-column GridLayoutManager below;
        // spacing is 12dp in pixels.
        rv_item.addItemDecoration(LayoutMarginDecoration(4, spacing))
        rv_item.setHasFixedSize(true)
        (rv_item.itemAnimator)?.changeDuration = 0
        rv_item.layoutManager = GridLayoutManager(context, 4)
        rv_item.adapter = variationAdapter

        // reform
        spacing = Util.dp2px(mContext, 12f).toInt()
        // The span count of 3 matches the reform grid's three columns.
        rv_reform.addItemDecoration(LayoutMarginDecoration(3, spacing))
        rv_reform.setHasFixedSize(true)
        (rv_reform.itemAnimator)?.changeDuration = 0
        rv_reform.layoutManager = GridLayoutManager(context, 3)
        rv_reform.adapter = reformAdapter

        tv_action_bar_title.text = getString(R.string.title_item_detail)

        // Check-all is offered only to logged-in users.
        btn_check_all.visibility = Util.isVisibleWhen(storage.isLoggedIn)
    }

    /**
     * Fills the header from any Item and does nothing on null. It is called for the passed item,
     * the first loaded variation and each tapped variation.
     */
    private fun setHeaderItemView(item: Item?) {
        if (item != null) {
            Glide
                .with(this)
                .load(item.imageUrl)
                .placeholder(R.drawable.nook_placeholder)
                .skipMemoryCache(true)
                .into(iv_image)
            tv_name.text = item.name
            // Falls back to name when nameKo is null or empty.
            tv_name_ko.text = if (item.nameKo.isNullOrEmpty()) {
                item.name
            } else {
                item.nameKo
            }
            tv_source.text = item.source
            // The price source is chosen in order: milesPrice if positive, else buy if positive,
            // else the not-for-sale text. Example: milesPrice 0 and buy 1200 give the currency
            // string with the locale-formatted 1200.
            tv_buy.text = if (item.milesPrice > 0) {
                String.format(getString(R.string.currency_mile), NumberFormat.getInstance().format(item.milesPrice))
            } else if (item.buy > 0) {
                String.format(getString(R.string.currency), NumberFormat.getInstance().format(item.buy))
            } else {
                getString(R.string.not_for_sale)
            }
            tv_sell.text = String.format(getString(R.string.currency), NumberFormat.getInstance().format(item.sell))
            tv_type.text = item.typeLabel
            // Favorite value 1 gives the ffd71b tint; any other value gives dddddd.
            iv_favorite.setColorFilter(resources.getColor(
                if (item.favorite == 1) {
                    R.color.ffd71b
                } else {
                    R.color.dddddd
                }))

            // haveColor guards each non-null assertion, so a colour view is only filled when its
            // colour is present.
            if (item.haveColor(item.color1)) {
                setColorView(tv_color1, item.color1!!)
            }
            if (item.haveColor(item.color2)) {
                setColorView(tv_color2, item.color2!!)
            }
            // Visibility is set after the checks, so a slot without a colour is hidden and any
            // older text in it is not shown.
            tv_color1.isVisibleWhen(item.haveColor(item.color1))
            tv_color2.isVisibleWhen(item.haveColor(item.color2))
        }
    }

    /**
     * "White" and "Colorful" get fixed bordered drawables and return early. Any other name gets
     * the round drawable tinted with its ColorCodes value. Every path sets the text colour from
     * TextColorCodes.
     */
    private fun setColorView(view: TextView, color: String) {
        view.run {
            text = color
            when (color) {
                "White" -> {
                    background = ContextCompat.getDrawable(this@ItemDetailActivity, R.drawable.sharp_border_dedede)
                    setTextColor(Color.parseColor(TextColorCodes[color]))
                    // Returns from setColorView itself, not just from the run block.
                    return
                }
                "Colorful" -> {
                    background = ContextCompat.getDrawable(this@ItemDetailActivity, R.drawable.sharp_border_colorful)
                    setTextColor(Color.parseColor(TextColorCodes[color]))
                    return
                }
                else -> {
                    // If a colour has no entry or the code cannot be parsed, the view gets no
                    // background rather than the one an earlier variation set.
                    try {
                        val drawable = ContextCompat.getDrawable(this@ItemDetailActivity, R.drawable.sharp_round_colorful)
                        val colorInt = Color.parseColor(ColorCodes[color])
                        if (drawable != null) {
                            // The tint is applied before the drawable becomes the background.
                            DrawableCompat.setTint(drawable, colorInt)
                            background = drawable
                        }
                    } catch (e: Exception) {
                        background = null
                    }
                    // This runs outside the try, so the text colour is still set when the
                    // background step fails.
                    setTextColor(Color.parseColor(TextColorCodes[color]))
                }
            }
        }
    }

    private fun loadDetail(name: String?) {
        // The callback runs on success or failure; on failure the header still shows the passed
        // item and the grids stay empty.
        mMainViewModel.getItemDetail(name, object : SingleResponse<ItemDetailResponse>() {
            override fun onSuccess(t: ItemDetailResponse) {
                super.onSuccess(t)

                // `object` is backquoted because it is a Kotlin keyword used as a field name.
                itemList = t.`object`

                // setItemView reads itemList[0], so it is only called when the list is non-empty.
                // With an empty list, the header and info rows are left as they were.
                if (itemList.isNotEmpty()) {
                    setHeaderItemView(itemList[0])
                    variationAdapter.setList(itemList)

                    setItemView()
                }

                // Reforms are applied whether or not any variations came back.
                reformAdapter.setList(t.reforms)
                // Exactly one of the empty-state text and the reform grid is visible.
                tv_reform_empty_state.visibility = Util.isVisibleWhen(t.reforms.isEmpty())
                rv_reform.visibility = Util.isVisibleWhen(!t.reforms.isEmpty())
            }

            override fun onFailure(throwable: Throwable, code: Int) {
                super.onFailure(throwable, code)
                // The toast includes the failure code.
                Toaster.show(mContext, R.string.error_failed_to_load_item, code)
            }
        })
    }

    /**
     * ButterKnife routes these three views here; the binding was set up in onCreate.
     */
    @OnClick(R.id.btn_back, R.id.btn_check_all, R.id.iv_favorite)
    fun onClick(v: View) {
        when (v.id) {
            R.id.btn_back -> {
                onBackPressed()
            }
            R.id.iv_favorite -> {
                // The request's result is ignored, and the local state flips whether or not it
                // succeeds.
                mMainViewModel.favorite(item?.name, object : SingleResponse<Boolean>() {})

                item.run {
                    if (this != null) {
                        // A value of 1 becomes 0; any other value becomes 1.
                        favorite = if (favorite == 1) 0 else 1
                        iv_favorite.setColorFilter(resources.getColor(if (favorite == 1) R.color.ffd71b else R.color.dddddd))
                    }
                }
            }
            R.id.btn_check_all -> {
                // Stops early when there is no item or no name.
                val name = item?.name ?: return
                item?.percentage = 100
                // Falls back to 0 when maxCount cannot be read.
                item?.currentCount = item?.maxCount ?: 0
                // Every variation is marked complete and the grid is refreshed before the server
                // replies. A failure only shows a toast, and the local marks stay.
                for (variation in itemList) {
                    variation.completed = 1
                }
                variationAdapter.setList(itemList)
                // Sends only this item's name, as a one-element list.
                mMainViewModel.completeAll(listOf(name), object : SingleResponse<Boolean>() {
                    override fun onSuccess(t: Boolean) {
                        super.onSuccess(t)

                        Toaster.show(mContext, R.string.toast_completed)
                    }

                    override fun onFailure(throwable: Throwable, code: Int) {
                        super.onFailure(throwable, code)

                        Toaster.show(mContext, R.string.error_unknown, code)
                    }
                })
            }
        }
    }

    /**
     * Builds the info rows from the first variation. Size, interact, catalog, DIY and reform rows
     * always appear; the other rows depend on style, kitCost and type. Flags equal to 1 (or
     * kitCost above 0) show the able text in a3acf7d, otherwise the unable text in aaaaaa.
     */
    private fun setItemView() {
        val item = itemList[0]

        // Clears old rows so a repeated load does not add duplicates.
        ll_detail_info_container.removeAllViews()

        var view = createDescViewGroup()
        view.tvTitle.text = getString(R.string.title_size)
        view.tvContent.text = item.size
        ll_detail_info_container.addView(view.view)

        view = createDescViewGroup()
        view.tvTitle.text = getString(R.string.title_interact)
        view.tvContent.text = if (item.interact == 1) {
            getString(R.string.able)
        } else {
            getString(R.string.unable)
        }
        view.tvContent.setTextColor(
            ContextCompat.getColor(
                mContext,
                if (item.interact == 1) {
                    R.color.a3acf7d
                } else {
                    R.color.aaaaaa
                }
            )
        )
        ll_detail_info_container.addView(view.view)

        view = createDescViewGroup()
        view.tvTitle.text = getString(R.string.title_catalog)
        view.tvContent.text = if (item.catalog == 1) {
            getString(R.string.able)
        } else {
            getString(R.string.unable)
        }
        view.tvContent.setTextColor(
                ContextCompat.getColor(
                        mContext,
                        if (item.catalog == 1) {
                            R.color.a3acf7d
                        } else {
                            R.color.aaaaaa
                        }
                )
        )
        ll_detail_info_container.addView(view.view)

        view = createDescViewGroup()
        view.tvTitle.text = getString(R.string.title_diy)
        view.tvContent.text = if (item.diy == 1) {
            getString(R.string.able)
        } else {
            getString(R.string.unable)
        }
        view.tvContent.setTextColor(
                ContextCompat.getColor(
                        mContext,
                        if (item.diy == 1) {
                            R.color.a3acf7d
                        } else {
                            R.color.aaaaaa
                        }
                )
        )
        ll_detail_info_container.addView(view.view)

        // Original title and author rows; tapping one copies its text
        if (item.type == 25) {
            // These two rows are added only for type 25.
            view = createDescViewGroup()
            view.tvTitle.text = getString(R.string.title_original_title)

            val titleSpannable = SpannableString(item.bodyTitle ?: "")
            // A null bodyTitle shows as empty text with a span length of 0.
            titleSpannable.setSpan(UnderlineSpan(), 0, item.bodyTitle?.length ?: 0, Spanned.SPAN_INCLUSIVE_INCLUSIVE)
            view.tvContent.text = titleSpannable
            view.tvContent.setOnClickListener(object: View.OnClickListener {
                override fun onClick(v: View) {
                    v.startAnimation(Animator.getClickAnimation(mContext))
                    // Copies the raw bodyTitle, not the underlined span.
                    Util.copyToClipboard(mContext, item.bodyTitle)
                    Toaster.show(mContext, R.string.toast_copied)
                }
            })

            ll_detail_info_container.addView(view.view)

            view = createDescViewGroup()
            view.tvTitle.text = getString(R.string.title_original_author)

            // Same scheme as the title row: a null patternTitle gives empty text and a zero-length
            // underline.
            val authorSpannable = SpannableString(item.patternTitle ?: "")
            authorSpannable.setSpan(UnderlineSpan(), 0, item.patternTitle?.length ?: 0, Spanned.SPAN_INCLUSIVE_INCLUSIVE)
            view.tvContent.text = authorSpannable
            view.tvContent.setOnClickListener(object: View.OnClickListener {
                override fun onClick(v: View) {
                    v.startAnimation(Animator.getClickAnimation(mContext))
                    Util.copyToClipboard(mContext, item.patternTitle)
                    Toaster.show(mContext, R.string.toast_copied)
                }
            })

            ll_detail_info_container.addView(view.view)
        }

        view = createDescViewGroup()
        view.tvTitle.text = getString(R.string.title_reform)
        // Reform availability is based only on kitCost being positive.
        view.tvContent.text = if (item.kitCost > 0) {
            getString(R.string.able)
        } else {
            getString(R.string.unable)
        }
        view.tvContent.setTextColor(
                ContextCompat.getColor(
                        mContext,
                        if (item.kitCost > 0) {
                            R.color.a3acf7d
                        } else {
                            R.color.aaaaaa
                        }
                )
        )
        ll_detail_info_container.addView(view.view)

        // The style row is skipped for a null or empty style.
        if (!item.style.isNullOrEmpty()) {
            view = createDescViewGroup()
            view.tvTitle.text = getString(R.string.style)
            view.tvContent.text = item.style
            ll_detail_info_container.addView(view.view)
        }

        // A positive kitCost adds the kit cost row and both customize rows.
        if (item.kitCost > 0) {
            view = createDescViewGroup()
            view.tvTitle.text = getString(R.string.title_kit_cost)
            // kitCost fills the pcs format string.
            view.tvContent.text = String.format(getString(R.string.pcs), item.kitCost)
            ll_detail_info_container.addView(view.view)

            view = createDescViewGroup()
            view.tvTitle.text = getString(R.string.title_body_customize)
            view.tvContent.text = if (item.bodyCustomize == 1) {
                getString(R.string.able)
            } else {
                getString(R.string.unable)
            }
            view.tvContent.setTextColor(
                    ContextCompat.getColor(
                            mContext,
                            if (item.bodyCustomize == 1) {
                                R.color.a3acf7d
                            } else {
                                R.color.aaaaaa
                            }
                    )
            )
            ll_detail_info_container.addView(view.view)

            view = createDescViewGroup()
            view.tvTitle.text = getString(R.string.title_pattern_customize)
            view.tvContent.text = if (item.patternCustomize == 1) {
                getString(R.string.able)
            } else {
                getString(R.string.unable)
            }
            view.tvContent.setTextColor(
                    ContextCompat.getColor(
                            mContext,
                            if (item.patternCustomize == 1) {
                                R.color.a3acf7d
                            } else {
                                R.color.aaaaaa
                            }
                    )
            )
            ll_detail_info_container.addView(view.view)
        }

        // The window-type row appears only for type 4.
        if (item.type == 4) {
            view = createDescViewGroup()
            view.tvTitle.text = getString(R.string.title_window_type)
            view.tvContent.text = item.windowType
            ll_detail_info_container.addView(view.view)
        }

        if (item.type == 9) {
            view = createDescViewGroup()
            view.tvTitle.text = getString(R.string.title_uses)
            // A uses value of exactly 99999 is shown as ∞; any other value is shown as its number.
            view.tvContent.text = if (item.uses == 99999) "∞" else item.uses.toString()
            ll_detail_info_container.addView(view.view)
        }

        // Source notes appear only for types 6 and 25.
        if (item.type == 6 || item.type == 25) {
            view = createDescViewGroup()
            view.tvTitle.text = getString(R.string.title_etc)
            view.tvContent.text = item.sourceNotes
            ll_detail_info_container.addView(view.view)
        }
    }

    private fun createDescViewGroup(): DescViewGroup {
        // Inflating with a null parent drops the root's layout_* attributes, so addView gives each
        // row default layout params.
        val view = LayoutInflater.from(this).inflate(R.layout.item_detail_info, null)
        val tvTitle = view.findViewById<TextView>(R.id.tv_title)
        val tvContent = view.findViewById<TextView>(R.id.tv_content)
        return DescViewGroup(view, tvTitle, tvContent)
    }

    override fun onBackPressed() {
        if (item != null) {
            val i = Intent()
            // Gson serializes the item with every local change made on this screen.
            i.putExtra("item", Gson().toJson(item))
            setResult(Activity.RESULT_OK, i)
        }
        // The result is set before super finishes the activity; with no item, no result is set.
        super.onBackPressed()
    }

    override fun onDestroy() {
        super.onDestroy()
        // Releases the ad loader created in onCreate.
        adLoader.onDestroy()
    }
}
