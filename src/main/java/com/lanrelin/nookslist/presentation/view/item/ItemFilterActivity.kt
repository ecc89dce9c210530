/*
 * Lets the user edit an ItemSearchOption, which it takes from the event bus if one is waiting
 * there, and returns it as JSON in the activity result when apply is pressed. Item types are first
 * read from a JSON cache in storage and later refreshed through mMainViewModel.getTypes, while
 * sources come from a fixed list; each gets a three-column grid of checkboxes whose changes
 * rewrite the filter's arrays at once. Radio groups are preset from the filter and read back only
 * on apply. The isManualCheck flag stops listeners from reacting while code itself sets boxes.
 */
package com.lanrelin.nookslist.presentation.view.item

import android.content.Intent
import android.os.Bundle
import android.os.SystemClock
import android.view.View
import android.widget.CheckBox
import android.widget.LinearLayout
import android.widget.RadioGroup

import butterknife.ButterKnife
import butterknife.OnClick

import com.lanrelin.nookslist.R
import com.lanrelin.nookslist.domain.model.item.ItemFilter
import com.lanrelin.nookslist.domain.model.item.ItemSearchOption
import com.lanrelin.nookslist.domain.model.item.ItemType
import com.lanrelin.nookslist.domain.model.response.SingleResponse
import com.lanrelin.nookslist.presentation.resource.AdLoader
import com.lanrelin.nookslist.presentation.resource.ui.RegularCheckBox
import com.lanrelin.nookslist.presentation.resource.ui.RoundBoldTextView
import com.lanrelin.nookslist.presentation.resource.util.EventBusManager
import com.lanrelin.nookslist.presentation.view.base.BaseActivity
import com.google.android.gms.ads.AdView
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken

import java.lang.ref.WeakReference

class ItemFilterActivity : BaseActivity() {

    private var adLoader : AdLoader? = null

    /**
     * True only while code is setting checkboxes itself, so their listeners neither rebuild the
     * filter nor flip every box again.
     */
    private var isManualCheck:Boolean = false

    private var searchOption : ItemSearchOption = ItemSearchOption()

    private var typeList : MutableList<ItemType> = mutableListOf()
    private var typeCheckBoxes : MutableList<CheckBox> = mutableListOf()
    private var sourceCheckBoxes : MutableList<CheckBox> = mutableListOf()
    /**
     * Entry 0 (type 0) acts as the "All" box; the list size, all entry included, becomes
     * maxSourceLength on apply.
     */
    private var sourceList : ArrayList<ItemType> = arrayListOf(
        ItemType("전체", 0),
        ItemType("6월의 신부", 1),
        ItemType("고숙이", 2),
        ItemType("곤충채집대회", 3),
        ItemType("눈사람", 4),
        ItemType("도도항공", 5),
        ItemType("레온", 6),
        ItemType("사하라", 7),
        ItemType("엄마", 8),
        ItemType("재활용함", 9),
        ItemType("저스틴", 10),
        ItemType("부옥이", 11),
        ItemType("죠니", 12),
        ItemType("패트릭", 13),
        ItemType("해피 홈 아카데미", 14),
        ItemType("너굴상점", 15),
        ItemType("옷가게", 16),
        ItemType("낚시대회", 17)
    )

    companion object {
        const val REQUEST_FILTER = 9110
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_filter)
        ButterKnife.bind(this)

        // Only a value that is an ItemSearchOption replaces the default, so the checkboxes and
        // radio groups below start from the caller's filter.
        EventBusManager.getInstance().clearAccept(ItemSearchOption::class.java)
            .let {
                if(it is ItemSearchOption){
                    searchOption = it
                }
            }

        init()
        loadTypes()
    }

    private fun init() {
        adLoader = AdLoader(mActivity, findViewById(R.id.banner_container), WeakReference(findViewById<AdView>(R.id.ad_view)))
        findViewById<RoundBoldTextView>(R.id.tv_action_bar_title).text = getString(R.string.item_filter)

        val itemTypeListType = object : TypeToken<List<ItemType>>() {}.type
        try{
            // If the cache can't be parsed, typeList stays empty, no type grid is built here, and
            // loadTypes builds it later.
            typeList = Gson().fromJson(storage.getString("itemTypeList"), itemTypeListType)
        }catch (e : Exception){

        }
        if(typeList.isNotEmpty()){
            setCheckboxes(typeList, typeCheckBoxes, findViewById(R.id.ll_type_container), ItemFilter.CODE_TYPE)
        }
        setCheckboxes(sourceList, sourceCheckBoxes, findViewById(R.id.ll_source_container), ItemFilter.CODE_SOURCE)

        // The radio id is found by name from the stored code, e.g. catalog 2 looks up
        // "rb_catalog2"; parseItemFilter maps the ids back to codes.
        findViewById<RadioGroup>(R.id.rg_catalog)
            .check(resources.getIdentifier("rb_catalog"+searchOption.filter.catalog, "id", packageName))

        findViewById<RadioGroup>(R.id.rg_completed)
            .check(resources.getIdentifier("rb_completed"+searchOption.filter.completed, "id", packageName))

        findViewById<RadioGroup>(R.id.rg_diy)
            .check(resources.getIdentifier("rb_diy"+searchOption.filter.diy, "id", packageName))

        findViewById<RadioGroup>(R.id.rg_reform)
            .check(resources.getIdentifier("rb_reform"+searchOption.filter.reform, "id", packageName))
    }

    /**
     * Builds rows of three checkboxes from list into container, adds each box to checkBoxList, and
     * wires listeners that keep the filter array for code in step with the boxes.
     */
    private fun setCheckboxes(list: MutableList<ItemType>, checkBoxList: MutableList<CheckBox>, container: LinearLayout, code: Int){
        val columnSize = 3
        val remainder = columnSize - (list.size % columnSize)
        // Pads the count up to a multiple of three, e.g. 7 types give remainder 2 and endPosition
        // 9, so indices 7 and 8 become empty cells and the third row is added when i is 8.
        val endPosition = if(list.size % columnSize == 0) {list.size} else {remainder + list.size}
        val layoutParams = LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT, 1.0f)
        // Cleared first, so a second build of the same container doesn't stack rows.
        container.removeAllViews()
        var linearEvenLayout : LinearLayout? = null
        for(i in 0..endPosition) {

            // Start a new row
            if(i % columnSize == 0) {
                linearEvenLayout = LinearLayout(this)
                linearEvenLayout.layoutParams = LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT, 1.0f)
                linearEvenLayout.orientation = LinearLayout.HORIZONTAL
            }

            if(i < list.size) {
                val tag = list[i].type
                val checkbox = RegularCheckBox(this)
                checkbox.layoutParams = layoutParams
                checkbox.text = list[i].name
                // An empty array means no restriction, so every box starts checked; otherwise only
                // boxes whose tag is in the array do.
                checkbox.isChecked = (searchOption.filter.getArray(code).size == 0 || searchOption.filter.getArray(code).contains(tag))
                if(i == 0){ // The "All" checkbox; an empty filter is filled with every type.
                    // Checked when every non-zero entry is selected, e.g. 17 chosen out of the 18
                    // sources.
                    checkbox.isChecked = (searchOption.filter.getArray(code).size == 0) || (searchOption.filter.getArray(code).size >= (list.size -1))
                    if(checkbox.isChecked && searchOption.filter.getArray(code).size == 0){
                        searchOption.filter.getArray(code).clear()
                        searchOption.filter.getArray(code).addAll(list.filter { r->r.type != 0 }.map {m->m.type})
                    }
                }
                checkbox.tag = tag
                // Box 0 sets all the others; any other box rebuilds the array and then sets box 0
                // under isManualCheck, so box 0's listener doesn't push its state to every box.
                checkbox.setOnCheckedChangeListener{ _, isChecked ->
                    if(i == 0) {
                        onCheckedChangeTypeAllCheckBox(isChecked, code)
                    }else if(!isManualCheck){
                        parseCheckBox(code)
                        if(checkBoxList.size > 0){
                            isManualCheck = true
                            checkBoxList[0].isChecked = (searchOption.filter.getArray(code).size >= (list.size -1))
                            isManualCheck = false
                        }
                    }
                }
                checkBoxList.add(checkbox)
                linearEvenLayout?.addView(checkbox)
            }else{ // Make empty spaces.
                val empty = LinearLayout(this)
                empty.layoutParams = layoutParams
                linearEvenLayout?.addView(empty)
            }
            if ((i + 1) % columnSize == 0) {
                container.addView(linearEvenLayout)
            }
        }
    }

    /**
     * Skipped while isManualCheck is set, so syncing box 0 from another box's listener doesn't
     * cascade. Otherwise it sets every box, itself included, under the guard, then rebuilds the
     * array once instead of once per box.
     */
    private fun onCheckedChangeTypeAllCheckBox(isChecked: Boolean, code: Int) {
        val checkBoxList = if(code == ItemFilter.CODE_TYPE) {typeCheckBoxes}else{ sourceCheckBoxes }
        if(!isManualCheck){
            isManualCheck = true
            checkBoxList.forEach { it.isChecked = isChecked }
            isManualCheck = false

            parseCheckBox(code)
        }
    }

    /**
     * Rebuilds the filter array for code from the current boxes. Tag 0, or a tag that isn't an Int
     * and so falls back to 0, is never added, and a tag is never added twice.
     */
    private fun parseCheckBox(code: Int){
        searchOption.filter.getArray(code).clear()
        val checkBoxList = if(code == ItemFilter.CODE_TYPE) {typeCheckBoxes}else{ sourceCheckBoxes }
        checkBoxList.forEach { checkbox->
            val tag = checkbox.tag as? Int?:0
            if(checkbox.isChecked && tag != 0 && !searchOption.filter.getArray(code).contains(tag)){
                searchOption.filter.getArray(code).add(tag)
            }
        }
    }

    /**
     * On success it replaces typeList and rewrites the cache, but builds the type grid only if the
     * container is still empty, so when a cached list was shown, the fresh types appear only on
     * the next open.
     */
    private fun loadTypes() {
        mMainViewModel.getTypes(object : SingleResponse<List<ItemType>>() {
            override fun onSuccess(t: List<ItemType>) {
                super.onSuccess(t)

                typeList = t.toMutableList()

                storage.put("itemTypeList", Gson().toJson(t))
                if(findViewById<LinearLayout>(R.id.ll_type_container).childCount == 0){
                    setCheckboxes(typeList, typeCheckBoxes, findViewById(R.id.ll_type_container), ItemFilter.CODE_TYPE)
                }
            }
        })
    }

    /**
     * Called on apply; it resets keyword and page to 1, and any radio id not matched below becomes
     * 0.
     */
    private fun parseItemFilter() {
        searchOption.keyword = ""
        searchOption.page = 1

        searchOption.filter.catalog = when(findViewById<RadioGroup>(R.id.rg_catalog).checkedRadioButtonId){
            R.id.rb_catalog1 -> 1
            R.id.rb_catalog2 -> 2
            else -> 0
        }

        searchOption.filter.completed = when(findViewById<RadioGroup>(R.id.rg_completed).checkedRadioButtonId){
            R.id.rb_completed1 -> 1
            R.id.rb_completed2 -> 2
            R.id.rb_completed3 -> 3
            R.id.rb_completed4 -> 4
            else -> 0
        }

        searchOption.filter.diy = when(findViewById<RadioGroup>(R.id.rg_diy).checkedRadioButtonId){
            R.id.rb_diy1 -> 1
            R.id.rb_diy2 -> 2
            else -> 0
        }

        searchOption.filter.reform = when(findViewById<RadioGroup>(R.id.rg_reform).checkedRadioButtonId){
            R.id.rb_reform1 -> 1
            R.id.rb_reform2 -> 2
            else -> 0
        }
        searchOption.filter.maxSourceLength = sourceList.size
    }

    @OnClick(R.id.btn_back, R.id.btn_apply)
    fun onClick(view: View) {

        // Clicks within 1000 ms of the last accepted click are ignored.
        if(SystemClock.elapsedRealtime() - mLastClickTime < 1000){
            return
        }
        mLastClickTime = SystemClock.elapsedRealtime()

        when(view.id) {
            R.id.btn_back -> {
                onBackPressed()
            }
            R.id.btn_apply-> {
                parseItemFilter()

                val intent = Intent()
                // The caller reads the edited option from the "searchOption" extra as JSON.
                intent.putExtra("searchOption", Gson().toJson(searchOption))
                setResult(RESULT_OK, intent)
                finish()
            }
        }
    }

    override fun onDestroy() {
        // The ad loader is released before the base class tears down the activity.
        adLoader?.onDestroy()
        super.onDestroy()
    }
}
