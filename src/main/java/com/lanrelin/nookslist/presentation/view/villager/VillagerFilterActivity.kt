/*
 * Lets the user narrow a villager search by gender, species and personality, and hands the result
 * back as an activity result. On creation it takes a VillagerSearchOption from the event bus,
 * works on a Gson copy of it, and builds three-column checkbox grids whose first states come from
 * that copy. Checkbox listeners keep the filter's species and personality arrays in step with the
 * boxes. A shared isManualCheck flag stops the all box and the single boxes from re-triggering
 * each other. Apply reads the gender radio group, resets keyword and page, and returns the option
 * as JSON under the "searchOption" extra; Back leaves through onBackPressed instead.
 */
package com.lanrelin.nookslist.presentation.view.villager

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.os.SystemClock
import android.view.View
import android.view.ViewGroup
import android.widget.CheckBox
import android.widget.LinearLayout
import android.widget.RadioGroup
import android.widget.TextView

import butterknife.BindView
import butterknife.ButterKnife
import butterknife.OnClick

import com.lanrelin.nookslist.R
import com.lanrelin.nookslist.domain.model.item.ItemType
import com.lanrelin.nookslist.domain.model.villager.VillagerFilter
import com.lanrelin.nookslist.domain.model.villager.VillagerSearchOption
import com.lanrelin.nookslist.presentation.resource.AdLoader
import com.lanrelin.nookslist.presentation.resource.ui.RegularCheckBox
import com.lanrelin.nookslist.presentation.resource.util.EventBusManager
import com.lanrelin.nookslist.presentation.view.base.BaseActivity
import com.google.android.gms.ads.AdView
import com.google.gson.Gson

import java.lang.ref.WeakReference

class VillagerFilterActivity : BaseActivity() {

    @BindView(R.id.tv_action_bar_title) lateinit var tvActionbarTitle: TextView

    @BindView(R.id.rg_gender) lateinit var rgGender: RadioGroup

    @BindView(R.id.ll_species_container) lateinit var llSpeciesContainer: LinearLayout
    @BindView(R.id.ll_personality_container) lateinit var llPersonalityContainer: LinearLayout

    @BindView(R.id.ad_view) lateinit var adView: AdView

    private var adLoader: AdLoader? = null
    /**
     * Starts as a default option and is replaced in onCreate when the event bus holds one; every
     * listener edits this instance.
     */
    private var searchOption = VillagerSearchOption()

    /**
     * Type 0 is the all entry and must stay first, since setCheckboxes treats index 0 as the all
     * toggle; only the other types are ever stored in the filter.
     */
    private var personalityList = arrayListOf(
            ItemType("전체", 0),
            ItemType("느끼함", 1),
            ItemType("단순활발", 2),
            ItemType("먹보", 3),
            ItemType("무뚝뚝", 4),
            ItemType("친절함", 5),
            ItemType("성숙함", 6),
            ItemType("아이돌", 7),
            ItemType("운동광", 8)
    )

    /**
     * Same layout as personalityList: the all entry at index 0, then one type per species, 34 in
     * all.
     */
    private var speciesList = arrayListOf(
            ItemType("전체", 0),
            ItemType("강아지", 1),
            ItemType("개구리", 2),
            ItemType("개미핥기", 3),
            ItemType("고릴라", 4),
            ItemType("고양이", 5),
            ItemType("곰", 6),
            ItemType("늑대", 7),
            ItemType("다람쥐", 8),
            ItemType("닭", 9),
            ItemType("독수리", 10),
            ItemType("돼지", 11),
            ItemType("말", 12),
            ItemType("문어", 13),
            ItemType("사슴", 14),
            ItemType("사자", 15),
            ItemType("새", 16),
            ItemType("소", 17),
            ItemType("아기곰", 18),
            ItemType("악어", 19),
            ItemType("양", 20),
            ItemType("염소", 21),
            ItemType("오리", 22),
            ItemType("원숭이", 23),
            ItemType("쥐", 24),
            ItemType("캥거루", 25),
            ItemType("코끼리", 26),
            ItemType("코뿔소", 27),
            ItemType("코알라", 28),
            ItemType("타조", 29),
            ItemType("토끼", 30),
            ItemType("펭귄", 31),
            ItemType("하마", 32),
            ItemType("햄스터", 33),
            ItemType("호랑이", 34)
    )


    /**
     * Filled by setCheckboxes in list order, so index 0 of each list is that group's all box.
     */
    private var personalityCheckBoxes = mutableListOf<CheckBox>()
    private var speciesCheckBoxes = mutableListOf<CheckBox>()

    companion object {
        const val REQUEST_FILTER = 9111
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_villager_filter)
        ButterKnife.bind(this)

        (EventBusManager.getInstance()
                .clearAccept(VillagerSearchOption::class.java) as? VillagerSearchOption)
                ?.let { searchOption = Gson().fromJson(Gson().toJson(it), VillagerSearchOption::class.java) } // a copy: only Apply changes the list's own
        // If the bus holds no VillagerSearchOption, the default option from the field is used,
        // whose empty arrays the grids read as no restriction.
        init()
    }

    private fun init() {
        adLoader = AdLoader(mActivity, WeakReference(adView))
        tvActionbarTitle.text = getString(R.string.villager_filter)

        // The gender value is spliced into the id name, so gender 1 selects rb_gender1, and each
        // gender value needs a matching rb_gender id in the layout.
        rgGender.check(resources.getIdentifier("rb_gender${searchOption.filter.gender}", "id", packageName))

        setCheckboxes(speciesList, speciesCheckBoxes, llSpeciesContainer, VillagerFilter.CODE_SPECIES)
        setCheckboxes(personalityList, personalityCheckBoxes, llPersonalityContainer, VillagerFilter.CODE_PERSONALITIES)
    }

    /**
     * Only gender is read here; the species and personality arrays are already kept current by the
     * checkbox listeners. Keyword and page are reset so the applied filter starts a fresh search
     * from page 1.
     */
    private fun parseVillagerFilter() {
        searchOption.keyword = ""
        searchOption.page = 1

        searchOption.filter.gender = when (rgGender.checkedRadioButtonId) {
            R.id.rb_gender1 -> 1
            R.id.rb_gender2 -> 2
            else -> 0
        }
    }

    private fun setCheckboxes(list: ArrayList<ItemType>, checkBoxList: MutableList<CheckBox>, container: LinearLayout, code: Int) {
        // Pads the cell count up to a multiple of three so every row is full: 35 species give 35 %
        // 3 = 2, so 3 - 2 + 35 = 36 cells, the last one an empty spacer; 9 personalities stay at
        // 9.
        val fillsWholeRows = list.size % 3 == 0

        val cellCount = when (fillsWholeRows) {
            true -> list.size
            else -> (3 - (list.size % 3)) + list.size
        }

        val param = LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, 1f)

        var linearLayout: LinearLayout? = null

        container.removeAllViews()

        // A new horizontal row starts at each index divisible by 3 and is added to the container
        // after its third cell, when (i + 1) % 3 == 0.
        for (i in 0..cellCount) {
            if (i % 3 == 0) {
                linearLayout = LinearLayout(this@VillagerFilterActivity)
                linearLayout!!.layoutParams = LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, 1f)
                linearLayout!!.orientation = LinearLayout.HORIZONTAL
            }

            if (i < list.size) {
                val type = list[i].type
                val chkView = RegularCheckBox(this@VillagerFilterActivity)
                chkView.layoutParams = param
                chkView.text = list[i].name
                // A box starts checked when the array is empty, which stands for no restriction,
                // or when the array already holds its type.
                chkView.isChecked = searchOption.filter.getArray(code).size == 0 || searchOption.filter.getArray(code).contains(type)

                // 첫번째 체크박스는 전체
                if (i == 0) {
                    // The all box is checked when nothing is restricted or every non-zero type is
                    // selected; for personalities that means at least 8 of the 9 entries.
                    chkView.isChecked = searchOption.filter.getArray(code).size == 0 || searchOption.filter.getArray(code).size >= list.size - 1

                    // An empty array is filled with every non-zero type, so later edits start from
                    // an explicit full list instead of the empty no-restriction state.
                    if (chkView.isChecked && searchOption.filter.getArray(code).size == 0) {
                        searchOption.filter.getArray(code).apply {
                            clear()
                            addAll(list.filter { it.type != 0 }.map { it.type })
                        }
                    }
                }

                chkView.tag = type
                // Single boxes rebuild the array, then set the all box with isManualCheck raised,
                // so that change does not reach onCheckedChangeTypeAllCheckBox and re-toggle every
                // box.
                chkView.setOnCheckedChangeListener { _, isChecked ->
                    if (i == 0) {
                        onCheckedChangeTypeAllCheckBox(isChecked, code)
                    } else if (!isManualCheck) {
                        parseCheckBox(code)

                        if (checkBoxList.size > 0) {
                            isManualCheck = true
                            checkBoxList[0].isChecked = searchOption.filter.getArray(code).size >= list.size - 1
                            isManualCheck = false
                        }
                    }
                }

                // Added in list order, which makes checkBoxList[0] the all box that the listener
                // above updates.
                checkBoxList.add(chkView)

                if (linearLayout != null) {
                    linearLayout!!.addView(chkView)
                }
            } else {
                // 빈 칸을 채워 행의 너비를 맞춤
                val view = LinearLayout(this@VillagerFilterActivity)
                // Spacers carry the same weight as the checkboxes, so the boxes in a short last
                // row keep a third of the width each.
                view.layoutParams = param

                if (linearLayout != null) {
                    linearLayout!!.addView(view)
                }
            }

            if ((i + 1) % 3 == 0) {
                container.addView(linearLayout)
            }
        }
    }

    /**
     * Raised while the code changes boxes itself; the listeners check it so those changes are not
     * handled as user clicks.
     */
    private var isManualCheck = false

    //  all type 버튼을 누르면
    private fun onCheckedChangeTypeAllCheckBox(isChecked: Boolean, code: Int) {
        if (!isManualCheck) {
            val list = when (code) {
                VillagerFilter.CODE_SPECIES -> speciesCheckBoxes
                else -> personalityCheckBoxes
            }

            // While the flag is up, every box, the all box included, follows the new state and the
            // single-box listeners skip parseCheckBox; the array is rebuilt once afterwards.
            isManualCheck = true
            for (checkBox in list) {
                checkBox.isChecked = isChecked
            }
            isManualCheck = false

            parseCheckBox(code)
        }
    }

    /**
     * Rebuilds the array for code from scratch: each checked box adds its tag, type 0 and untagged
     * boxes (read as 0) are skipped, and duplicates are dropped. Unchecking every box leaves the
     * array empty, which the next setCheckboxes reads as no restriction.
     */
    private fun parseCheckBox(code: Int) {
        searchOption.filter.getArray(code).clear()

        val list = when (code) {
            VillagerFilter.CODE_PERSONALITIES -> personalityCheckBoxes
            else -> speciesCheckBoxes
        }

        for (checkBox in list) {
            val type = (checkBox.tag as? Int) ?: 0
            if (checkBox.isChecked && type != 0 && !searchOption.filter.getArray(code).contains(type)) {
                searchOption.filter.getArray(code).add(type)
            }
        }
    }

    @OnClick(R.id.btn_back, R.id.btn_apply)
    fun onClick(v: View) {

        // Ignores clicks within 1000 ms of the last accepted one, so a double tap cannot apply or
        // finish twice.
        if (SystemClock.elapsedRealtime() - mLastClickTime < 1000) {
            return
        }
        mLastClickTime = SystemClock.elapsedRealtime()

        when (v.id) {
            R.id.btn_back -> {
                onBackPressed()
            }
            R.id.btn_apply -> {
                parseVillagerFilter()
                val intent = Intent()
                // Serialized as JSON under the "searchOption" key, so the receiver needs that key
                // to parse it back into a VillagerSearchOption.
                intent.putExtra("searchOption", Gson().toJson(searchOption))
                setResult(Activity.RESULT_OK, intent)
                finish()
            }
        }
    }

    override fun onDestroy() {
        // Releases the ad loader before the base class tears down the activity.
        adLoader?.onDestroy()
        super.onDestroy()
    }

}
