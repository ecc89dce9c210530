/*
 * Shows one villager's detail screen. It takes a Villager handed over on the event bus, draws a
 * header from it at once, then asks the view model for the full record and a reason graph and
 * redraws when they arrive. The villager field is the shared state: the header, both tab pages,
 * the toggles and the back result all read it. Click handlers change its wish, mine and like
 * fields in place and refresh only the affected views, and a successful detail load replaces it
 * entirely. Interstitial ads from AdLoader gate the wish toggle and sometimes follow a like, and
 * on back the current villager goes to the caller as JSON.
 */
package com.lanrelin.nookslist.presentation.view.villager

import android.app.Activity
import android.content.Intent
import android.graphics.Color
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.core.graphics.drawable.DrawableCompat
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView

import butterknife.ButterKnife
import butterknife.OnClick

import coil.api.load

import com.lanrelin.nookslist.R
import com.lanrelin.nookslist.domain.listener.DialogClick
import com.lanrelin.nookslist.domain.listener.ItemClick
import com.lanrelin.nookslist.domain.model.DescViewGroup
import com.lanrelin.nookslist.domain.model.item.Item
import com.lanrelin.nookslist.domain.model.response.SingleResponse
import com.lanrelin.nookslist.domain.model.villager.ReasonGraph
import com.lanrelin.nookslist.domain.model.villager.Villager
import com.lanrelin.nookslist.presentation.resource.AdLoader
import com.lanrelin.nookslist.presentation.resource.ui.BoldTextView
import com.lanrelin.nookslist.presentation.resource.ui.RegularTextView
import com.lanrelin.nookslist.presentation.resource.ui.RoundBoldTextView
import com.lanrelin.nookslist.presentation.resource.ui.RoundRegularTextView
import com.lanrelin.nookslist.presentation.resource.ui.SpacingDecorator
import com.lanrelin.nookslist.presentation.resource.util.Animator
import com.lanrelin.nookslist.presentation.resource.util.ColorCodes
import com.lanrelin.nookslist.presentation.resource.util.DialogManager
import com.lanrelin.nookslist.presentation.resource.util.EventBusManager
import com.lanrelin.nookslist.presentation.resource.util.TextColorCodes
import com.lanrelin.nookslist.presentation.resource.util.Util
import com.lanrelin.nookslist.presentation.view.base.BaseActivity
import com.lanrelin.nookslist.presentation.view.item.ItemDetailActivity
import com.lanrelin.nookslist.presentation.viewmodule.ReasonGraphModule
import com.lanrelin.nookslist.presentation.viewmodule.TabModule
import com.google.android.gms.ads.AdView
import com.google.android.material.tabs.TabLayout
import com.google.gson.Gson
import com.skyfishjy.library.RippleBackground

import java.lang.ref.WeakReference

import org.koin.androidx.viewmodel.ext.android.viewModel

/**
 * Everything this activity draws comes from the villager field: a header, two tab pages
 * (ll_default and ll_house), a gift grid and a reason graph container.
 */
class VillagerDetailActivity : BaseActivity() {
    companion object {
        /**
         * Compile-time constant on the companion, so other classes can refer to it without an
         * instance of this activity.
         */
        const val REQUEST_DETAIL: Int = 9989
    }

    /**
     * Created in onCreate before any listener is set, because the wish and like handlers and
     * onDestroy all use it.
     */
    private lateinit var adLoader: AdLoader
    private var tabModule: TabModule? = null

    /**
     * Resolved lazily by Koin on first access, which is the liked observer in subscribeObservers.
     */
    val viewModel: VillagerViewModel by viewModel()

    /**
     * Starts as the object taken from the event bus. The wish, mine and like handlers mutate it in
     * place, and a successful loadDetail replaces it with the server copy. Every render method
     * does nothing while it is null.
     */
    var villager: Villager? = null

    /**
     * setDefaultView calls submitList on this, so it must be set before loadDetail's callback can
     * run; init sets it before loadDetail is called.
     */
    private lateinit var giftAdapter: VillagerGiftAdapter

    private var page = 1

    /**
     * The order of steps matters. Views are bound and init builds the gift adapter before anything
     * renders. The villager is read from the bus before the three calls that use it. The header is
     * drawn from the bus copy straight away, so the screen is not blank while the detail request
     * runs.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_villager_detail)
        ButterKnife.bind(this)
        adLoader = AdLoader(this, WeakReference(findViewById<AdView>(R.id.ad_view)))

        init()
        subscribeObservers()
        // This runs after ButterKnife.bind, and a View keeps one click listener. For every id bound
        // to onClick(), the listeners set here replace the ones bound there.
        setClickListeners()

        // as? turns a null result, or anything that is not a Villager, into null. In that case
        // every villager?.let below is skipped and the views keep their layout defaults.
        villager = EventBusManager.getInstance().clearAccept(Villager::class.java) as? Villager

        setHeaderItemView()
        loadDetail()
        loadReasonGraph()
    }

    private fun init() {
        // Tab 0 shows ll_default and tab 1 shows ll_house. Each selection sets both visibilities,
        // so any other position would hide both pages.
        tabModule = TabModule(
            this, findViewById<TabLayout>(R.id.tabLayout), arrayListOf(
                getString(R.string.villager_tab_default),
                getString(R.string.villager_tab_house)
            ), object : TabModule.OnTabSelectedListener {
                override fun onSelected(position: Int) {

                    findViewById<LinearLayout>(R.id.ll_default).visibility = Util.isVisibleWhen(position == 0)
                    findViewById<LinearLayout>(R.id.ll_house).visibility = Util.isVisibleWhen(position == 1)
                }
            })

        findViewById<RoundBoldTextView>(R.id.tv_action_bar_title).text = getString(R.string.title_item_detail)

        giftAdapter = VillagerGiftAdapter(this)

        // A tapped gift arrives as Any and is cast to Item, so the adapter must pass only Item
        // objects or a ClassCastException is thrown. The item goes on the event bus before open(),
        // the same hand-off that onCreate uses to read its Villager.
        giftAdapter.itemClick = object : ItemClick {
            override fun onItemClick(v: View?, any: Any) {
                EventBusManager.getInstance().cast(any as Item)
                open(ItemDetailActivity::class.java)
            }
        }

        // 8 dp of spacing between grid cells, converted to whole pixels.
        val decorator =
            SpacingDecorator(Util.dp2px(this, 8F).toInt())
        val rvGift = findViewById<RecyclerView>(R.id.rv_gift)
        rvGift.addItemDecoration(decorator)

        // With nested scrolling off and the fixed height set below, the grid is sized for a single
        // row rather than scrolling inside its parent.
        findViewById<RecyclerView>(R.id.rv_gift).isNestedScrollingEnabled = false
        findViewById<RecyclerView>(R.id.rv_gift).setHasFixedSize(true)
        // Three columns; rvHeight below assumes this same count.
        findViewById<RecyclerView>(R.id.rv_gift).layoutManager = GridLayoutManager(this, 3)
        findViewById<RecyclerView>(R.id.rv_gift).adapter = giftAdapter

        // One cell of the three-column grid plus 16 dp for spacing. For example, a 1080 px wide
        // screen gives 360 px plus 16 dp converted to pixels.
        val rvHeight = Util.getDeviceWidth(this) / 3 + Util.dp2px(this, 16F).toInt()

        val params = findViewById<RecyclerView>(R.id.rv_gift).layoutParams
        params.height = rvHeight
        findViewById<RecyclerView>(R.id.rv_gift).layoutParams   = params
    }

    private fun subscribeObservers() {
        // btn_like is disabled in its click listener and re-enabled only here, once the request is
        // done, whether or not it succeeded. On success, data!! is the new liked state and
        // updateLikeView also moves likeCount by one; a success with null data would throw.
        viewModel.liked.observe(this, Observer {
            if (it.isDone()) {
                findViewById<ConstraintLayout>(R.id.btn_like).isEnabled = true

                if (it.isSuccessful()) {
                    updateLikeView(it.data!!, true)
                }
            }
        })
    }

    /**
     * Each listener reads villager at click time rather than at setup, so it acts on whichever
     * copy, bus or server, is current.
     */
    private fun setClickListeners() {
        findViewById<ImageView>(R.id.btn_back).setOnClickListener { onBackPressed() }

        // Toggling the wish state is gated behind an interstitial ad
        val onClickWish = View.OnClickListener {
            // The toggle runs only inside onNext. The flip is applied locally and drawn before the
            // request is sent, and the empty SingleResponse means the reply is not acted on, so
            // the local state stands either way. Example: wish 0 and wishCount 12 become wish 1
            // and 13, and a second tap returns them to 0 and 12.
            adLoader.showFanInterstitial(9, object : AdLoader.AdCallback {
                override fun onNext() {
                    villager?.let {
                        if (it.wish == 0) {
                            it.wish = 1
                            it.wishCount = it.wishCount.plus(1)
                        } else {
                            it.wish = 0
                            it.wishCount = it.wishCount.minus(1)
                        }

                        updateWish()

                        viewModel.wishVillager(it.name, object : SingleResponse<Boolean>() {})
                    }
                }
            })
        }
        // The icon and its surrounding button share one listener, so a tap on either gives the
        // same single toggle.
        findViewById<ConstraintLayout>(R.id.btn_wish).setOnClickListener(onClickWish)
        findViewById<ImageView>(R.id.iv_wish).setOnClickListener(onClickWish)

        findViewById<ConstraintLayout>(R.id.btn_like).setOnClickListener {
            // Stays disabled until the liked observer reports the request done, which blocks a
            // second like while one is pending.
            it.isEnabled = false

            findViewById<RippleBackground>(R.id.iv_ripple_heart).startRippleAnimation()

            // Stops the ripple 310 ms after it starts, so each tap shows a short pulse.
            findViewById<RippleBackground>(R.id.iv_ripple_heart).postDelayed({
                findViewById<RippleBackground>(R.id.iv_ripple_heart).stopRippleAnimation()
            }, 310L)

            findViewById<ImageView>(R.id.iv_image_heart).startAnimation(Animator.getClickAnimation(mContext))

            villager?.let {
                // No local change is made here; the heart color and the count update only when
                // viewModel.liked delivers a successful result.
                viewModel.likeVillager(it.name)
            }

            // storage.countLike() decides whether this like is followed by an ad. Util.getRandom
            // then chooses between the two interstitial kinds, each called with a null callback,
            // so nothing waits on the ad.
            if (storage.countLike()) {
                if (Util.getRandom(80)) {
                    adLoader.showInterstitial(90, null)
                } else {
                    adLoader.showFanInterstitial(100, null)
                }
            }
        }

        findViewById<ImageView>(R.id.iv_mine).setOnClickListener {
            villager?.let {
                // When mine is 0, a dialog asks for a reason first. Any other value counts as mine
                // and is cleared at once, with reason 0.
                if (it.mine == 0) {
                    // hideStartingResident is true for every personality except the two listed, and it is passed
                    // to the dialog as is.
                    val hideStartingResident = it.personality != "운동광" && it.personality != "단순활발"
                    mDialog = DialogManager.getInstance().createMyVillagerDialog(
                        mActivity,
                        getString(R.string.dialog_my_villager),
                        hideStartingResident,
                        0,
                        object : DialogClick<Int> {
                            override fun onDialogClick(reason: Int) {
                                // Inside the dialog callback, it still refers to the villager
                                // captured by the outer let. mine becomes 1 only when
                                // onDialogClick runs with the chosen reason, so until then it
                                // stays 0.
                                viewModel.mineVillager(it.name, reason, object : SingleResponse<Boolean>() {})

                                it.mine = 1
                                updateMine()
                            }
                        })
                    mDialog?.show()

                } else {
                    // Sends reason 0 and clears the flag locally without waiting for the reply.
                    viewModel.mineVillager(it.name, 0, object : SingleResponse<Boolean>() {})

                    it.mine = 0
                    updateMine()
                }
            }
        }

        findViewById<ImageView>(R.id.iv_interior).setOnClickListener {
            villager?.let {
                // Interior and exterior taps open interiorImageUrl and houseImageUrl, the same
                // fields that setHouseView loads into these two views.
                openImageViewer(it.interiorImageUrl)
            }
        }

        findViewById<ImageView>(R.id.iv_exterior).setOnClickListener {
            villager?.let {
                openImageViewer(it.houseImageUrl)
            }
        }
    }

    /**
     * Runs twice when the detail call succeeds: first with the bus copy from onCreate, then with
     * the server copy. Every view it touches is therefore set outright rather than appended to.
     */
    private fun setHeaderItemView() {
        villager?.let {
            findViewById<ImageView>(R.id.iv_image).load(it.imageUrl) {
                crossfade(true)
                size(150)
            }

            findViewById<RoundRegularTextView>(R.id.tv_name).text = it.name
            // Falls back to name when nameKo is null or empty.
            findViewById<RoundBoldTextView>(R.id.tv_name_ko).text = if (it.nameKo.isNullOrEmpty()) it.name else it.nameKo
            findViewById<BoldTextView>(R.id.tv_personality).text = it.personality
            findViewById<BoldTextView>(R.id.tv_species).text = it.species

            // These three visibilities are fixed whatever the data: the like-count and
            // catch-phrase rows are hidden and the favorite-color row is shown.
            findViewById<LinearLayout>(R.id.ll_like_count).visibility = View.GONE
            findViewById<RoundBoldTextView>(R.id.tv_catch_phrase).visibility = View.GONE
            findViewById<LinearLayout>(R.id.ll_favorite_color).visibility = View.VISIBLE

            // A color chip is filled only when haveColor accepts the value. Otherwise tv_color1 or
            // tv_color2 keeps its earlier text and background, which matters on the second pass.
            villager?.let { if (it.haveColor(it.color1)) setColorView(findViewById<BoldTextView>(R.id.tv_color1), it.color1!!) }
            villager?.let { if (it.haveColor(it.color2)) setColorView(findViewById<BoldTextView>(R.id.tv_color2), it.color2!!) }

            findViewById<RoundRegularTextView>(R.id.tv_villager_like_count).text =
                Util.coolFormat(it.likeCount.toLong())

            // gender 1 gets the blue tint and the male icon; every other value, 0 included, gets
            // pink and the female icon.
            findViewById<ImageView>(R.id.iv_gender).setColorFilter(
                ContextCompat.getColor(
                    mActivity,
                    if (it.gender == 1) R.color.blue else R.color.pink
                )
            )

            findViewById<ImageView>(R.id.iv_gender).setImageDrawable(
                ContextCompat.getDrawable(
                    mActivity,
                    if (it.gender == 1) R.mipmap.ic_male else R.mipmap.ic_female
                )
            )

            findViewById<RoundRegularTextView>(R.id.tv_my_villager).visibility = Util.isVisibleWhen(it.mine == 1)

            // Self-introduction line depends on the villager's personality
            findViewById<RoundBoldTextView>(R.id.tv_villager_catchPhrase).text = (
                    when (it.personality) {
                        "먹보" -> "있지이~, 난 " + it.nameKo + "(이)라고해~ 잘 지내자아! " + it.catchPhrase + "!"
                        "느끼함" -> "난 " + it.nameKo + "(이)라고하오. 그대에게 내 소개를하지. " + it.catchPhrase + "!"
                        "무뚝뚝" -> "반갑다. 난 " + it.nameKo + "인데 어떠냐! " + it.catchPhrase + "!"
                        "성숙함" -> "안녕하세요, 제 이름은 " + it.nameKo + "(이)에요. " + it.catchPhrase + "!"
                        "아이돌" -> "드디어 데뷔 프로필을?! 난 " + it.nameKo + "(이)라고해! " + it.catchPhrase + "!"
                        "운동광" -> "난 " + it.nameKo + "! 인사를 했으니 복근 운동이 됐으려나? " + it.catchPhrase + "!"
                        "친절함" -> "반가워요, 전 " + it.nameKo + "(이)에요. 잘 부탁드려요! " + it.catchPhrase + "!"
                        else -> "안녕! 난 " + it.nameKo + ". 내 소개를 해줄게~ "+ it.catchPhrase + "!"
                    }
                    ) + "\n" + it.moto

            // updateLikeView is called without changeCount, so drawing the header only colors the
            // heart and never moves likeCount.
            updateWish()
            updateMine()
            updateLikeView(it.liked == 1)
        }
    }

    /**
     * Colorful and White get fixed border drawables; any other name gets a round drawable tinted
     * with ColorCodes[color]. Color.parseColor throws IllegalArgumentException for a string it
     * can't parse. Each color name that reaches here therefore needs a valid TextColorCodes entry,
     * and a ColorCodes entry too in the tinted case.
     */
    private fun setColorView(textView : TextView, color : String) {
        textView.text = color
        when (color) {
            "Colorful" -> {
                textView.background = ContextCompat.getDrawable(this, R.drawable.sharp_border_colorful)
                textView.setTextColor(Color.parseColor(TextColorCodes[color]))
            }
            "White" -> {
                textView.background = ContextCompat.getDrawable(this, R.drawable.sharp_border_dedede)
                textView.setTextColor(Color.parseColor(TextColorCodes[color]))
            }
            else -> {
                val drawable = ContextCompat.getDrawable(this, R.drawable.sharp_round_colorful)
                val tintColor = Color.parseColor(ColorCodes[color])
                // If getDrawable returns null, the background is left as it was, but the text
                // color is still set.
                drawable?.let {
                    DrawableCompat.setTint(drawable, tintColor)

                    textView.background = drawable
                }
                textView.setTextColor(Color.parseColor(TextColorCodes[color]))
            }
        }
    }

    /**
     * Needs both villager and its name, or no request is made. No failure handler is overridden,
     * so on error the screen simply stays on the bus data.
     */
    private fun loadDetail() {
        villager?.let {
            it.name?.let { name ->
                viewModel.getVillagerDetail(name, object : SingleResponse<Villager>() {
                    override fun onSuccess(t: Villager) {
                        super.onSuccess(t)
                        // Replacing villager drops any wish, mine or like changes made to the old
                        // object while the request was pending, because the views are redrawn from
                        // t.
                        villager = t
                        setHeaderItemView()
                        updateWish()

                        // Both tab pages are filled only here, so their content always comes from
                        // server data.
                        setDefaultView()
                        setHouseView()
                    }
                })
            }
        }
    }

    /**
     * Runs independently of loadDetail. Whichever finishes first decides whether the reason title
     * uses the bus copy's nameKo or the server's.
     */
    private fun loadReasonGraph() {
        villager?.let {
            it.name?.let { name ->
                viewModel.getReasonGraph(name, object : SingleResponse<ReasonGraph>() {
                    override fun onSuccess(t: ReasonGraph) {
                        super.onSuccess(t)
                        setReasonGraphView(t)
                    }
                })
            }
        }
    }

    private fun setDefaultView() {
        villager?.let {
            // Cleared first so that each call rebuilds the rows instead of adding a second set.
            findViewById<LinearLayout>(R.id.ll_default_container).removeAllViews()
            // Each row is a fresh item_detail_info view from createDescViewGroup, filled and
            // appended in the order shown.
            createDescViewGroup().run {
                this.tvTitle.text = getString(R.string.villager_species)
                this.tvContent.text = it.species
                findViewById<LinearLayout>(R.id.ll_default_container).addView(this.view)
            }

            createDescViewGroup().run {
                this.tvTitle.text = getString(R.string.villager_personality)
                this.tvContent.text = it.personality
                findViewById<LinearLayout>(R.id.ll_default_container).addView(this.view)
            }

            createDescViewGroup().run {
                this.tvTitle.text = getString(R.string.villager_gender)
                // gender 1 maps to gender1 and every other value to gender2, the same rule the
                // header icon follows.
                this.tvContent.text = getString(if (it.gender == 1) R.string.gender1 else R.string.gender2)
                findViewById<LinearLayout>(R.id.ll_default_container).addView(this.view)
            }

            createDescViewGroup().run {
                this.tvTitle.text = getString(R.string.villager_moto)
                this.tvContent.text = it.moto
                findViewById<LinearLayout>(R.id.ll_default_container).addView(this.view)
            }

            createDescViewGroup().run {
                this.tvTitle.text = getString(R.string.villager_voice)
                this.tvContent.text = it.voice
                findViewById<LinearLayout>(R.id.ll_default_container).addView(this.view)
            }

            createDescViewGroup().run {
                this.tvTitle.text = getString(R.string.villager_hobby)
                this.tvContent.text = it.hobby
                findViewById<LinearLayout>(R.id.ll_default_container).addView(this.view)
            }

            createDescViewGroup().run {
                this.tvTitle.text = getString(R.string.villager_birth_day)
                this.tvContent.text = it.birthday
                findViewById<LinearLayout>(R.id.ll_default_container).addView(this.view)
            }

            // The amiibo row is added only when the number is positive.
            if (it.amiibo > 0) {
                createDescViewGroup().run {
                    this.tvTitle.text = getString(R.string.villager_amiibo)
                    this.tvContent.text = it.amiibo.toString()
                    findViewById<LinearLayout>(R.id.ll_default_container).addView(this.view)
                }
            }

            createDescViewGroup().run {
                this.tvTitle.text = getString(R.string.villager_catch_phrase)
                this.tvContent.text = it.catchPhrase
                findViewById<LinearLayout>(R.id.ll_default_container).addView(this.view)
            }

            createDescViewGroup().run {
                this.tvTitle.text = getString(R.string.favorite_color)
                // String templates print a missing color or style as null.
                this.tvContent.text = "${it.color1}/${it.color2}"
                findViewById<LinearLayout>(R.id.ll_default_container).addView(this.view)
            }

            createDescViewGroup().run {
                this.tvTitle.text = getString(R.string.style)
                this.tvContent.text = "${it.style1}/${it.style2}"
                findViewById<LinearLayout>(R.id.ll_default_container).addView(this.view)
            }

            // Image rows hide the text and show ivImage. ivImage is null if the row layout has no
            // iv_image, so it is reached only through ?. calls.
            createDescViewGroup().run {
                this.tvTitle.text = getString(R.string.villager_icon_image)
                this.tvContent.visibility = View.GONE
                this.ivImage?.visibility = View.VISIBLE

                // The icon is fixed at 60 dp wide with a wrap_content height.
                val params: LinearLayout.LayoutParams = LinearLayout.LayoutParams(
                    Util.dp2px(this@VillagerDetailActivity, 60F).toInt(),
                    ViewGroup.LayoutParams.WRAP_CONTENT
                )
                this.ivImage?.layoutParams = params

                if (this.ivImage != null) {
                    this.ivImage?.load(it.iconImageUrl) {
                        crossfade(true)
                        size(100)
                    }
                }

                findViewById<LinearLayout>(R.id.ll_default_container).addView(this.view)
            }

            createDescViewGroup().run {
                this.tvTitle.text = getString(R.string.villager_big_image)
                this.tvContent.visibility = View.GONE
                this.ivImage?.visibility = View.VISIBLE

                if (this.ivImage != null) {
                    this.ivImage?.load(it.imageUrl) {
                        crossfade(true)
                    }
                }

                findViewById<LinearLayout>(R.id.ll_default_container).addView(this.view)
            }

            // Uses the villager field's nameKo, which at this point is the server copy.
            findViewById<RoundBoldTextView>(R.id.tv_gift).text = String.format(getString(R.string.villager_gift), villager?.nameKo)

            // The gifts go to the three-column grid set up in init.
            giftAdapter.submitList(it.gifts)
        }
    }

    private fun setReasonGraphView(reasonGraph: ReasonGraph) {
        findViewById<RoundBoldTextView>(R.id.tv_reason).text = String.format(getString(R.string.villager_reason), villager?.nameKo)

        // With totalCount 0, no graph is built and ll_reason_container keeps its current children.
        // The module gets the container through a WeakReference, and this class does not store the
        // module.
        if (reasonGraph.totalCount > 0) {
            ReasonGraphModule(this, WeakReference(findViewById<LinearLayout>(R.id.ll_reason_container)), reasonGraph)
        }
    }

    private fun setHouseView() {
        villager?.let {
            findViewById<RoundBoldTextView>(R.id.tv_exterior).text = String.format(getString(R.string.villager_exterior), it.nameKo)
            findViewById<RoundBoldTextView>(R.id.tv_interior).text = String.format(getString(R.string.villager_interior), it.nameKo)

            // The exterior image is always requested; whether the interior is requested depends on
            // interiorImage.
            findViewById<ImageView>(R.id.iv_exterior).load(it.houseImageUrl) {
                crossfade(true)
                size(700)
            }

            // Visibility is decided by interiorImage, while the picture loaded is
            // interiorImageUrl. The empty-state text and the interior image are always opposite: a
            // null or empty interiorImage shows only tv_empty_state.
            findViewById<RegularTextView>(R.id.tv_empty_state).setVisibility(Util.isVisibleWhen(it.interiorImage.isNullOrEmpty()))
            findViewById<ImageView>(R.id.iv_interior).setVisibility(Util.isVisibleWhen(!it.interiorImage.isNullOrEmpty()))

            if (!it.interiorImage.isNullOrEmpty()) {
                findViewById<ImageView>(R.id.iv_interior).load(it.interiorImageUrl) {
                    crossfade(true)
                    size(700)
                }
            }
        }
    }

    /**
     * changeCount is true only when called from the liked observer. Then likeCount moves by one in
     * the direction of liked, so 41 with liked true becomes 42, shown through coolFormat. The
     * heart is ee586d when liked and grey #aaaaaa otherwise.
     */
    private fun updateLikeView(liked: Boolean, changeCount: Boolean = false) {
        villager?.let {
            if (changeCount) {
                it.likeCount = it.likeCount + if (liked) 1 else -1
                findViewById<RoundRegularTextView>(R.id.tv_villager_like_count).text = Util.coolFormat(it.likeCount.toLong())
            }

            val color = Color.parseColor("#aaaaaa")
            findViewById<ImageView>(R.id.iv_image_heart).setColorFilter(if (liked) ContextCompat.getColor(this, R.color.ee586d) else color)
        }
    }

    /**
     * Covers the same ids as setClickListeners, with the same logic in each branch, except that
     * its btn_like branch does not disable the button. Since those listeners replace these
     * bindings, a change to one set of handlers has no effect on the other.
     */
    @OnClick(R.id.btn_wish, R.id.iv_wish, R.id.iv_mine, R.id.btn_back, R.id.btn_like, R.id.iv_exterior, R.id.iv_interior)
    fun onClick(v: View) {
        when (v.id) {
            R.id.btn_wish, R.id.iv_wish -> {
                adLoader.showFanInterstitial(9, object : AdLoader.AdCallback {
                    override fun onNext() {
                        villager?.let {
                            if (it.wish == 0) {
                                it.wish = 1
                                it.wishCount = it.wishCount.plus(1)
                            } else {
                                it.wish = 0
                                it.wishCount = it.wishCount.minus(1)
                            }

                            updateWish()

                            viewModel.wishVillager(it.name, object : SingleResponse<Boolean>() {})
                        }
                    }
                })
            }
            R.id.iv_mine -> {
                villager?.let { item ->
                    if (item.mine == 0) {
                        val hideStartingResident = item.personality != "운동광" && item.personality != "단순활발"
                        mDialog = DialogManager.getInstance().createMyVillagerDialog(
                            mActivity, getString(R.string.dialog_my_villager), hideStartingResident, 0,
                            object : DialogClick<Int> {
                                override fun onDialogClick(reason: Int) {
                                    viewModel.mineVillager(item.name, reason, object : SingleResponse<Boolean>() {})

                                    item.mine = 1

                                    updateMine()
                                }
                            })

                        mDialog?.show()
                    } else {
                        viewModel.mineVillager(item.name, 0, object : SingleResponse<Boolean>() {})

                        item.mine = 0

                        updateMine()
                    }
                }
            }
            R.id.btn_back -> onBackPressed()
            R.id.btn_like -> {
                findViewById<RippleBackground>(R.id.iv_ripple_heart).startRippleAnimation()

                findViewById<RippleBackground>(R.id.iv_ripple_heart).postDelayed({
                    findViewById<RippleBackground>(R.id.iv_ripple_heart).stopRippleAnimation()
                }, 310L)

                findViewById<ImageView>(R.id.iv_image_heart).startAnimation(
                    Animator.getClickAnimation(
                        mContext
                    )
                )

                villager?.let {
                    viewModel.likeVillager(it.name)
                }

                if (storage.countLike()) {
                    if (Util.getRandom(80)) {
                        adLoader.showInterstitial(90, null)
                    } else {
                        adLoader.showFanInterstitial(100, null)
                    }
                }
            }
            R.id.iv_exterior -> {
                villager?.let {
                    openImageViewer(it.houseImageUrl)
                }
            }
            R.id.iv_interior -> {
                villager?.let {
                    openImageViewer(it.interiorImageUrl)
                }
            }
        }
    }

    /**
     * wish 1 tints the icon ffd71b and any other value uses dddddd. The count text is rewritten
     * from wishCount on every call.
     */
    fun updateWish() {
        villager?.let {
            findViewById<ImageView>(R.id.iv_wish).setColorFilter(
                resources.getColor(
                    if (it.wish == 1) R.color.ffd71b else R.color.dddddd
                )
            )

            findViewById<RoundRegularTextView>(R.id.tv_villager_wish_count).text = Util.coolFormat(it.wishCount.toLong())
        }
    }

    /**
     * mine 1 tints the icon a3acf7d and shows the my-villager label; any other value greys the
     * icon and hides the label.
     */
    fun updateMine() {
        villager?.let {
            findViewById<ImageView>(R.id.iv_mine).setColorFilter(
                resources.getColor(
                    if (it.mine == 1) R.color.a3acf7d else R.color.dddddd
                )
            )

            findViewById<RoundRegularTextView>(R.id.tv_my_villager).visibility = Util.isVisibleWhen(it.mine == 1)
        }
    }

    /**
     * Inflated with a null parent, so layout_* attributes on the row's root are not applied, and
     * addView later gives it the container's default params. Each call returns new views, so no
     * row is ever shared.
     */
    private fun createDescViewGroup(): DescViewGroup {
        val view = LayoutInflater.from(this).inflate(R.layout.item_detail_info, null)
        val tvTitle = view.findViewById<TextView>(R.id.tv_title)
        val tvContent = view.findViewById<TextView>(R.id.tv_content)
        val ivImage = view.findViewById<ImageView>(R.id.iv_image)
        return DescViewGroup(view, tvTitle, tvContent, ivImage)
    }

    /**
     * Both the back button and system back end here. The current villager is returned as JSON
     * under the extra villager, so the caller sees wish, mine and like changes. setResult must
     * come before super.onBackPressed, which finishes the activity. With a null villager no result
     * is set, and the caller gets the default RESULT_CANCELED.
     */
    override fun onBackPressed() {
        if (villager != null) {
            val intent = Intent()
            intent.putExtra("villager", Gson().toJson(villager))

            setResult(Activity.RESULT_OK, intent)
        }

        super.onBackPressed()
    }

    /**
     * Clears the two containers this class fills with inflated rows and the graph, then lets
     * adLoader release its ads.
     */
    override fun onDestroy() {
        super.onDestroy()

        findViewById<LinearLayout>(R.id.ll_default_container).removeAllViews()
        findViewById<LinearLayout>(R.id.ll_reason_container).removeAllViews()
        adLoader.onDestroy()
    }
}
