/*
 * Lets the user edit a creature search option and hand it back to the caller. On create it copies
 * any option posted on the event bus and builds the type checkboxes and the date/time picker from
 * that option's filter. It then checks the matching radio buttons and, when logged in, loads the
 * profile to learn the user's own time offset. Apply reads every control back into the option
 * through parseCreatureFilter and returns it as JSON under "searchOption" with RESULT_OK. Back
 * only calls onBackPressed and sets no result here.
 */
package com.lanrelin.nookslist.presentation.view.creature

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.os.SystemClock

import androidx.lifecycle.Observer

import com.lanrelin.nookslist.R
import com.lanrelin.nookslist.domain.model.CreatureSearchOption
import com.lanrelin.nookslist.domain.model.LoadingState
import com.lanrelin.nookslist.domain.model.item.ItemType
import com.lanrelin.nookslist.presentation.resource.AdLoader
import com.lanrelin.nookslist.presentation.resource.util.EventBusManager
import com.lanrelin.nookslist.presentation.resource.util.Util
import com.lanrelin.nookslist.presentation.view.base.BaseActivity
import com.lanrelin.nookslist.presentation.view.user_profile.UserProfileViewModel
import com.lanrelin.nookslist.presentation.viewmodule.DateTimePickerModule
import com.lanrelin.nookslist.presentation.viewmodule.MultipleCheckBoxModule
import com.google.gson.Gson

import java.lang.ref.WeakReference

import kotlinx.android.synthetic.main.activity_creature_filter.*
import kotlinx.android.synthetic.main.include_action_bar_title.*

import org.koin.androidx.viewmodel.ext.android.viewModel

class CreatureFilterActivity() : BaseActivity() {
    private val userProfileViewModel: UserProfileViewModel by viewModel()

    private lateinit var dateTimePickerModule: DateTimePickerModule
    /**
     * Type choices for the checkbox module, with ids 0 to 3. They are filled in the init block, so
     * they exist before onCreate passes them on.
     */
    private var typeList: ArrayList<ItemType>
    private lateinit var multipleCheckBoxModule: MultipleCheckBoxModule

    private var searchOption = CreatureSearchOption()
    /**
     * Stays 0 until the profile load succeeds, so pressing the load-my-time button before then
     * writes an offset of 0.
     */
    private var myTimeDelta: Long = 0
    private var adLoader: AdLoader? = null

    init {
        typeList = ArrayList()
        typeList.add(ItemType("전체", 0))
        typeList.add(ItemType("곤충", 1))
        typeList.add(ItemType("물고기", 2))
        typeList.add(ItemType("해산물", 3))
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_creature_filter)

        // Takes a copy of the search option posted on the event bus for this screen, so only Apply
        // changes the list's own; if the result isn't a CreatureSearchOption, the defaults stay in place.
        val searchOptionEvent = EventBusManager.getInstance().clearAccept(CreatureSearchOption::class.java)
        if (searchOptionEvent is CreatureSearchOption) {
            searchOption = Gson().fromJson(Gson().toJson(searchOptionEvent), CreatureSearchOption::class.java)
        }

        // Order matters. init builds both modules from searchOption, so the copy above must come
        // first, and setFilterView and the listeners then use the views and modules init set up.
        init()
        subscribeObservers()
        setClickListeners()
        setFilterView()
        if (storage.isLoggedIn) {
            userProfileViewModel.getMyProfile()
        }
        btn_load_my_time.visibility = Util.isVisibleWhen(storage.isLoggedIn)
    }

    private fun subscribeObservers() {
        userProfileViewModel.user.observe(this, Observer {
            if (it.status === LoadingState.Status.SUCCESS) {
                // A successful load with no profile data also gives 0.
                myTimeDelta = it.data?.timeDelta ?: 0
            }
        })
    }

    private fun init() {
        adLoader = AdLoader(mActivity, WeakReference(ad_view))

        // The saved types pre-check the boxes, and the module's result is read back when Apply is
        // pressed.
        multipleCheckBoxModule = MultipleCheckBoxModule(this, ll_type_container, typeList, searchOption.filter.types)

        dateTimePickerModule = DateTimePickerModule(this, et_date, et_time, searchOption.filter.timeDelta)

        tv_action_bar_title.text = getString(R.string.creature_filter)
    }

    private fun setClickListeners() {
        btn_back.setOnClickListener {
            if (SystemClock.elapsedRealtime() - mLastClickTime < 1000) { // DoubleClick 방지
                return@setOnClickListener
            }
            mLastClickTime = SystemClock.elapsedRealtime()
            onBackPressed()
        }
        btn_apply.setOnClickListener {
            if (SystemClock.elapsedRealtime() - mLastClickTime < 1000) { // DoubleClick 방지
                return@setOnClickListener
            }
            mLastClickTime = SystemClock.elapsedRealtime()
            parseCreatureFilter()
            // The whole option is serialised, so the caller must parse it back as
            // CreatureSearchOption.
            val intent = Intent().apply {
                putExtra("searchOption", Gson().toJson(searchOption))
            }
            setResult(Activity.RESULT_OK, intent)
            finish()
        }
        btn_load_my_time.setOnClickListener {
            // Fills the date and time fields from the profile offset but leaves the radio group
            // alone. The value is only used if the manual button is checked when Apply is pressed.
            dateTimePickerModule.updateTime(myTimeDelta)
        }
    }

    private fun setFilterView() {
        // A value outside the listed cases checks no button here, leaving the group as the layout
        // set it.
        when (searchOption.filter.completed) {
            0 -> rb_completed_0.isChecked = true
            1 -> rb_completed_1.isChecked = true
            2 -> rb_completed_2.isChecked = true
        }
        when (searchOption.filter.location) {
            -1 -> rb_location.isChecked = true
            0 -> rb_location_0.isChecked = true
            1 -> rb_location_1.isChecked = true
        }
        // -1 selects all times and 0 selects real time. Any other value, for example 3600000,
        // selects manual.
        when (searchOption.filter.timeDelta) {
            -1L -> rb_time_delta_all.isChecked = true
            0L -> rb_time_delta_realtime.isChecked = true
            else -> rb_time_delta_manual.isChecked = true
        }
    }

    private fun parseCreatureFilter() {
        // Clearing the keyword and resetting to page 1 makes the new filter start from the first
        // page of results.
        searchOption.keyword = ""
        searchOption.page = 1
        searchOption.filter.types = multipleCheckBoxModule.result
        // With no button or an unlisted one checked, completed falls back to 0, location to -1 and
        // time to -1.
        searchOption.filter.completed = when (rg_completed.checkedRadioButtonId) {
            R.id.rb_completed_1 -> 1
            R.id.rb_completed_2 -> 2
            else -> 0
        }
        searchOption.filter.location = when (rg_location.checkedRadioButtonId) {
            R.id.rb_location_0 -> 0
            R.id.rb_location_1 -> 1
            else -> -1
        }
        searchOption.filter.timeDelta = when (rg_time_delta.checkedRadioButtonId) {
            // Only the manual choice reads the picker; with any other choice the picked date and
            // time are dropped.
            R.id.rb_time_delta_manual -> dateTimePickerModule.getTimeDelta()
            R.id.rb_time_delta_realtime -> 0L
            else -> -1L
        }
    }

    override fun onResume() {
        super.onResume()
        dateTimePickerModule.onResume()
    }

    override fun onDestroy() {
        // The picker module is shut down before the activity's own onDestroy runs.
        dateTimePickerModule.onDestroy()
        super.onDestroy()
    }

    companion object {
        const val REQUEST_FILTER = 9112
    }
}
