/*
 * Shows the detail screen for one creature and keeps it in sync with two view models. onCreate
 * takes the creature posted on the event bus and draws the header from it right away. It then
 * requests fresh creature data and the user's profile. A successful creature load replaces the
 * field and redraws the header, the availability badge, the detail rows and the north and south
 * inhabit grids. A successful profile load is written to storage, and the time widget and badge
 * read it back from there. Tapping the check flips the creature's uid locally before asking the
 * view model to toggle completion, and leaving the screen returns the current creature as JSON.
 */
package com.lanrelin.nookslist.presentation.view.creature

import android.app.Activity
import android.content.Intent
import android.graphics.Color
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.core.graphics.drawable.DrawableCompat
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import coil.api.load
import com.lanrelin.nookslist.R
import com.lanrelin.nookslist.domain.listener.ItemClick
import com.lanrelin.nookslist.domain.model.Creature
import com.lanrelin.nookslist.domain.model.DescViewGroup
import com.lanrelin.nookslist.domain.model.LoadingState
import com.lanrelin.nookslist.domain.model.user.User
import com.lanrelin.nookslist.presentation.resource.AdLoader
import com.lanrelin.nookslist.presentation.resource.ui.BoldTextView
import com.lanrelin.nookslist.presentation.resource.ui.RegularTextView
import com.lanrelin.nookslist.presentation.resource.ui.RoundBoldTextView
import com.lanrelin.nookslist.presentation.resource.ui.RoundRegularTextView
import com.lanrelin.nookslist.presentation.resource.ui.SpacingDecorator
import com.lanrelin.nookslist.presentation.resource.util.ColorCodes
import com.lanrelin.nookslist.presentation.resource.util.EventBusManager
import com.lanrelin.nookslist.presentation.resource.util.TextColorCodes
import com.lanrelin.nookslist.presentation.resource.util.Util
import com.lanrelin.nookslist.presentation.view.base.BaseActivity
import com.lanrelin.nookslist.presentation.view.user_profile.UserProfileViewModel
import com.lanrelin.nookslist.presentation.viewmodule.TimeWidgetModule
import com.google.android.gms.ads.AdView
import com.google.gson.Gson
import java.lang.ref.WeakReference
import java.text.NumberFormat
import org.koin.androidx.viewmodel.ext.android.viewModel

class CreatureDetailActivity : BaseActivity() {

    companion object {
        /**
         * Request code that goes with the RESULT_OK result set in onBackPressed.
         */
        const val REQUEST_DETAIL = 9990
    }

    /**
     * Both lateinit fields are assigned in onCreate and init, before onResume and onDestroy touch
     * them.
     */
    private lateinit var adLoader: AdLoader
    private lateinit var timeWidgetModule: TimeWidgetModule

    private val creatureViewModel: CreatureViewModel by viewModel()

    private val userProfileViewModel: UserProfileViewModel by viewModel()

    /**
     * Holds the bus copy until a load succeeds, then the loaded copy. The check toggle edits it in
     * place, and onBackPressed returns it.
     */
    private var creature: Creature? = null

    /**
     * The two adapters get the keys "nh" and "sh" and are filled in setInhabitView after a
     * successful load.
     */
    private lateinit var northInhabitAdapter: InhabitAdapter
    private lateinit var southInhabitAdapter: InhabitAdapter

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_creature_detail)
        // The AdLoader gets only a WeakReference to the AdView, and onDestroy releases it.
        adLoader = AdLoader(this, WeakReference(findViewById<AdView>(R.id.ad_view)))

        // clearAccept yields null when no Creature was posted. Every later read therefore goes
        // through creature?.
        creature = EventBusManager
            .getInstance()
            .clearAccept(Creature::class.java)

        // init must run before the observers are registered, because their callbacks use
        // timeWidgetModule and both adapters.
        init()
        setHeaderView()
        setClickListeners()
        subscribeObservers()

        // If the bus held no creature, the request is made with a null name.
        creatureViewModel.getCreatureDetail(creature?.name)
        userProfileViewModel.getMyProfile()
    }

    private fun init() {
        findViewById<RoundBoldTextView>(R.id.tv_action_bar_title).apply {
            text = getString(R.string.title_item_detail)
        }

        // With no stored user, the widget starts with location 0 and a time delta of 0 until a
        // profile arrives.
        val user = storage.getObject("user", User::class.java)

        timeWidgetModule = TimeWidgetModule(
            this,
            findViewById(R.id.tv_location),
            findViewById(R.id.tv_ampm),
            findViewById(R.id.tv_time),
            findViewById(R.id.tv_date),
            findViewById(R.id.tv_weekday),
            user?.location ?: 0,
            user?.timeDelta ?: 0L
        )

        northInhabitAdapter = InhabitAdapter(this, "nh")
        // A tap copies that cell's text into the north label and marks it as the active cell. The
        // south grid below does the same.
        northInhabitAdapter.itemClick = object : ItemClick{
            override fun onItemClick(view: View?, position: Int) {
                val item = northInhabitAdapter.getItemAt(position)

                findViewById<RoundBoldTextView>(R.id.tv_north_time).text = item
                northInhabitAdapter.setActivePosition(position)
            }
        }

        southInhabitAdapter = InhabitAdapter(this, "sh")
        southInhabitAdapter.itemClick = object : ItemClick{
            override fun onItemClick(view: View?, position: Int) {
                val item = southInhabitAdapter.getItemAt(position)

                findViewById<RoundBoldTextView>(R.id.tv_south_time).text = item
                southInhabitAdapter.setActivePosition(position)
            }
        }

        val spacing = Util.dp2px(this, 3f).toInt()
        // One decoration instance is shared by both grids
        val decorator = SpacingDecorator(spacing)
        findViewById<RecyclerView>(R.id.rv_north_time).apply {
            addItemDecoration(decorator)
            // Nested scrolling is off so the 6-column grid moves with the outer scroll instead of
            // scrolling on its own.
            isNestedScrollingEnabled = false
            setHasFixedSize(true)
            layoutManager = GridLayoutManager(this@CreatureDetailActivity, 6)
            adapter = northInhabitAdapter
        }

        findViewById<RecyclerView>(R.id.rv_south_time).apply {
            addItemDecoration(decorator)
            isNestedScrollingEnabled = false
            setHasFixedSize(true)
            layoutManager = GridLayoutManager(this@CreatureDetailActivity, 6)
            adapter = southInhabitAdapter
        }
    }

    /**
     * Runs once with the bus data and again after each successful load, so every view is reset
     * rather than just added to.
     */
    private fun setHeaderView() {
        creature?.let { creature ->
            findViewById<RoundRegularTextView>(R.id.tv_name).apply {
                text = creature.name
            }
            findViewById<RoundBoldTextView>(R.id.tv_name_ko).apply {
                text = creature.nameKo
            }
            findViewById<ImageView>(R.id.iv_image).load(creature.imageUrl) {
                crossfade(true)
                size(150)
            }
            findViewById<RoundRegularTextView>(R.id.tv_type).apply {
                text = creature.typeLabel
            }
            findViewById<BoldTextView>(R.id.tv_spawn_rates).apply {
                // A spawnRates value of 5 shows as "5%".
                text = "${creature.spawnRates}%"
            }
            findViewById<BoldTextView>(R.id.tv_sell).apply {
                // The sell price gets locale grouping before it goes into the currency string, so
                // 12000 becomes "12,000" under a US locale.
                val currency = String.format(
                    getString(R.string.currency),
                    NumberFormat.getInstance().format(creature.sell)
                )
                text = currency
            }
            // Both color labels are hidden first, so a color missing from newer data does not
            // leave an old label showing.
            findViewById<BoldTextView>(R.id.tv_color_1).apply {
                visibility = View.GONE
            }
            findViewById<BoldTextView>(R.id.tv_color_2).apply {
                visibility = View.GONE
            }
            findViewById<RelativeLayout>(R.id.ll_image_container).apply {
                updateCheckView(this, creature.isCompleted)
            }

            if (creature.haveColor(creature.color1)) {
                findViewById<BoldTextView>(R.id.tv_color_1).apply {
                    setColorView(this, creature.color1!!)
                }
            }

            if (creature.haveColor(creature.color2)) {
                findViewById<BoldTextView>(R.id.tv_color_2).apply {
                    setColorView(this, creature.color2!!)
                }
            }
        }
    }

    private fun setClickListeners() {
        findViewById<ImageView>(R.id.btn_back).setOnClickListener { onBackPressed() }
        // The border is updated before the view model is called, so the check changes at once
        // without waiting for the request.
        findViewById<ImageView>(R.id.iv_check).setOnClickListener {
            creature?.let { creature ->
                if (this@CreatureDetailActivity.creature?.uid.isNullOrEmpty()) {
                    this@CreatureDetailActivity.creature?.uid = this@CreatureDetailActivity.storage.getUid()
                } else {
                    this@CreatureDetailActivity.creature?.uid = ""
                }

                findViewById<RelativeLayout>(R.id.ll_image_container).apply {
                    updateCheckView(this, creature.isCompleted)
                }

                creatureViewModel.toggleComplete(creature.name)
            }
        }
    }

    /**
     * "White" and "Colorful" get fixed border drawables. Any other name gets a rounded drawable
     * tinted with its ColorCodes value. Every case takes its text color from TextColorCodes.
     */
    private fun setColorView(view: TextView, color: String) {
        view.visibility = View.VISIBLE
        view.text = color
        when (color) {
            "White" -> {
                view.background = ContextCompat.getDrawable(this, R.drawable.sharp_border_dedede)
                view.setTextColor(Color.parseColor(TextColorCodes[color]))
            }
            "Colorful" -> {
                view.background = ContextCompat.getDrawable(this, R.drawable.sharp_border_colorful)
                view.setTextColor(Color.parseColor(TextColorCodes[color]))
            }
            else -> {
                val background = ContextCompat.getDrawable(this, R.drawable.sharp_round_colorful)
                val colorCode = Color.parseColor(ColorCodes[color])
                background?.let {
                    DrawableCompat.setTint(it, colorCode)
                    view.background = it
                }
                view.setTextColor(Color.parseColor(TextColorCodes[color]))
            }
        }
    }

    private fun subscribeObservers() {
        // Only SUCCESS is handled. On loading or error the screen keeps whatever it last drew.
        creatureViewModel.creature.observe(this, Observer {
            if (it.status == LoadingState.Status.SUCCESS) {
                creature = it.data
                setHeaderView()
                setRealTimeView()

                setDetailInfoView()
                setInhabitView()
            }
        })

        userProfileViewModel.user.observe(this, Observer {
            if (it.status == LoadingState.Status.SUCCESS) {
                // The user is stored first because setRealTimeView reads the user from storage,
                // not from this callback.
                it.data?.let {  user ->
                    storage.put("user", user)
                    setRealTimeView()
                }
            }
        })
    }

    private fun updateCheckView(llImageContainer: View, isCompleted: Boolean) {
        llImageContainer.background = ContextCompat.getDrawable(
            this,
            if (isCompleted) R.drawable.border_completed else R.drawable.border_f1f1f1_d9d9d9
        )
    }

    /**
     * Both observers call this, so it must work before the creature has loaded and before a
     * profile exists.
     */
    private fun setRealTimeView() {
        val user = storage.getObject("user", User::class.java)
        user?.let {
            timeWidgetModule.updateTime(it.location, it.timeDelta)

            // With no creature yet, the badge shows "unavailable".
            val isAvailable =
                if (creature == null) false
                else creature?.isAvailable(it.location, it.timeDelta) ?: false

            findViewById<RegularTextView>(R.id.tv_available).apply {
                if (isAvailable) {
                    background = ContextCompat.getDrawable(
                        mContext,
                        R.drawable.sharp_border_3acf7d
                    )
                    text = getString(R.string.creature_available)
                    setTextColor(ContextCompat.getColor(mContext, R.color.a3acf7d))
                } else {
                    background = ContextCompat.getDrawable(
                        mContext,
                        R.drawable.sharp_border_ee586d
                    )
                    text = getString(R.string.creature_unavailable)
                    setTextColor(ContextCompat.getColor(mContext, R.color.ee586d))
                }
            }

        }

        // The whole real-time section shows only when a user is stored and the session is logged
        // in.
        findViewById<LinearLayout>(R.id.ll_realtime).visibility =
            Util.isVisibleWhen(
                user != null
                        && storage.isLoggedIn()
            )
    }

    /**
     * Called on every successful load, so the info container is cleared before rows are added,
     * which keeps rows from doubling.
     */
    private fun setDetailInfoView() {
        creature?.let { creature ->
            findViewById<ImageView>(R.id.iv_icon_image).load(creature.iconImageUrl) {
                crossfade(true)
            }

            findViewById<ImageView>(R.id.iv_furniture_image).load(creature.furnitureImageUrl) {
                crossfade(true)
            }

            findViewById<LinearLayout>(R.id.ll_detail_info_container).removeAllViews()

            createDescViewGroup().apply {
                tvTitle.text = getString(R.string.title_size)
                tvContent.text = creature.size
                findViewById<LinearLayout>(R.id.ll_detail_info_container).addView(view)
            }

            createDescViewGroup().apply {
                tvTitle.text = getString(R.string.creature_where_how)
                tvContent.text = creature.whereHow
                findViewById<LinearLayout>(R.id.ll_detail_info_container).addView(view)
            }

            // Weather and speed rows are added only when they have text. Size, where/how, shadow
            // and unlock count are always added.
            if (!creature.weather.isNullOrEmpty()) {
                createDescViewGroup().apply {
                    tvTitle.text = getString(R.string.creature_weather)
                    tvContent.text = creature.weather
                    findViewById<LinearLayout>(R.id.ll_detail_info_container).addView(view)
                }
            }

            createDescViewGroup().apply {
                tvTitle.text = getString(R.string.creature_shadow)
                tvContent.text = creature.shadow
                findViewById<LinearLayout>(R.id.ll_detail_info_container).addView(view)
            }

            if (!creature.speed.isNullOrEmpty()) {
                createDescViewGroup().apply {
                    tvTitle.text = getString(R.string.creature_speed)
                    tvContent.text = creature.speed
                    findViewById<LinearLayout>(R.id.ll_detail_info_container).addView(view)
                }
            }

            createDescViewGroup().apply {
                tvTitle.text = getString(R.string.creature_unlock_count)
                tvContent.text = creature.unlockCount.toString()
                findViewById<LinearLayout>(R.id.ll_detail_info_container).addView(view)
            }
        }
    }

    private fun createDescViewGroup(): DescViewGroup {
        // Inflating with a null parent drops the layout_* attributes on the item's root. addView
        // then falls back to the LinearLayout's default layout params.
        val view = LayoutInflater.from(this).inflate(
            R.layout.item_detail_info,
            null
        )
        val tvTitle = view.findViewById<TextView>(R.id.tv_title)
        val tvContent = view.findViewById<TextView>(R.id.tv_content)
        val ivIcon = view.findViewById<ImageView>(R.id.iv_image)

        return DescViewGroup(
            view,
            tvTitle,
            tvContent,
            ivIcon
        )
    }

    /**
     * Each adapter gets the creature, and each label starts with the adapter's first item.
     */
    private fun setInhabitView() {
        creature?.let { creature ->
            northInhabitAdapter.setCreature(creature)
            southInhabitAdapter.setCreature(creature)

            findViewById<RoundBoldTextView>(R.id.tv_north_time).apply {
                text = northInhabitAdapter.getItemAt(0)
            }

            findViewById<RoundBoldTextView>(R.id.tv_south_time).apply {
                text = southInhabitAdapter.getItemAt(0)
            }
        }
    }

    /**
     * When a creature is present, the caller gets it as JSON under "creature" with RESULT_OK.
     * Otherwise no result is set, so the caller receives RESULT_CANCELED.
     */
    override fun onBackPressed() {
        creature?.let { creature ->
            val intent = Intent()
            intent.putExtra("creature", Gson().toJson(creature))
            setResult(Activity.RESULT_OK, intent)

        }

        super.onBackPressed()
    }

    override fun onResume() {
        super.onResume()
        // Forwards the resume to the time widget.
        timeWidgetModule.onResume()
    }

    override fun onDestroy() {
        // The widget and ad loader are shut down before super.onDestroy.
        timeWidgetModule.onDestroy()
        adLoader.onDestroy()
        super.onDestroy()
    }

}
