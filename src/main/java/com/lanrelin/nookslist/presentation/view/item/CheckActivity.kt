/*
 * Lets the user pick one item category from a grid of checkboxes and send it to completeType, with
 * isDelete 0 for the check button and 1 for the uncheck button. Categories are first parsed from
 * JSON cached in storage under "itemTypeList" to build the grid at once. getTypes then refreshes
 * the cache and builds the grid only if it is still empty. The checkboxes act as a single choice
 * through prevCheckBox and type, where type 0 means nothing is selected. Apply shows a loading
 * dialog and an interstitial ad, runs check from the ad callback, and dismisses the dialog in
 * check's response.
 */
package com.lanrelin.nookslist.presentation.view.item

import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import android.widget.CheckBox
import android.widget.LinearLayout

import butterknife.ButterKnife
import butterknife.OnClick

import com.lanrelin.nookslist.R
import com.lanrelin.nookslist.domain.model.item.ItemType
import com.lanrelin.nookslist.domain.model.response.SingleResponse
import com.lanrelin.nookslist.presentation.resource.AdLoader
import com.lanrelin.nookslist.presentation.resource.ui.RegularCheckBox
import com.lanrelin.nookslist.presentation.resource.ui.RoundBoldTextView
import com.lanrelin.nookslist.presentation.resource.util.DialogManager
import com.lanrelin.nookslist.presentation.resource.util.Toaster
import com.lanrelin.nookslist.presentation.view.base.BaseActivity
import com.google.android.gms.ads.AdView
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken

import java.lang.ref.WeakReference

class CheckActivity : BaseActivity() {

    /**
     * Filtered to drop type 0 when the grid is built. After a network refresh it may hold more
     * types than the boxes on screen.
     */
    private var typeList: List<ItemType> = ArrayList()

    private var adLoader: AdLoader? = null

    /**
     * The box currently checked, which is unchecked when another box is chosen.
     */
    private var prevCheckBox: CheckBox? = null
    /**
     * The selected category value, where 0 means none is selected.
     */
    private var type = 0

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_check)
        ButterKnife.bind(this)
        init()
        loadTypes()
    }

    private fun init() {
        adLoader = AdLoader(mActivity, WeakReference(findViewById<AdView>(R.id.ad_view)))
        findViewById<RoundBoldTextView>(R.id.tv_action_bar_title).text = getString(R.string.check_title)


        // A TypeToken keeps the List element type, which a plain class literal would lose. Any
        // parse exception leaves the list empty, so the grid waits for the network.
        val typeToken = object : TypeToken<List<ItemType>>() {}.type
        try {
            typeList = Gson().fromJson(storage.getString("itemTypeList"), typeToken)
        } catch (e: Exception) {
            // Do nothing
        }

        if (!typeList.isEmpty()) {
            setTypeCheckboxes()
        }
    }

    private fun loadTypes() {
        mMainViewModel.getTypes(object : SingleResponse<List<ItemType>>() {
            override fun onSuccess(t: List<ItemType>) {
                super.onSuccess(t)
                typeList = t
                storage.put("itemTypeList", Gson().toJson(t))

                // If the cache already built the grid, the fresh list only updates typeList and
                // the cache, and the shown boxes and current selection stay as they are.
                if (findViewById<LinearLayout>(R.id.ll_type_container).childCount == 0) {
                    setTypeCheckboxes()
                }
            }
        })
    }

    private fun setTypeCheckboxes() {
        // 0 is the "nothing selected" value, so it cannot be offered as a category.
        typeList = typeList.filter { it.type != 0 }

        // The resulting value is the last cell index, not a row count. With 7 types, 7 / 3 = 2 and
        // 7 % 3 is not 0, so the bound is (2 + 1) * 3 = 9. Cells 0–6 get checkboxes, 7 and 8 get
        // empty fillers, and rows are attached at i = 2, 5 and 8.
        var rowCount: Int = typeList.size / 3
        rowCount = if (typeList.size % 3 == 0) typeList.size else (rowCount + 1) * 3

        var rowLayout: LinearLayout? = null

        // Weight 1 gives the three cells of a row equal widths, and one params object is shared by
        // every cell.
        val lParams = LinearLayout.LayoutParams(
            ViewGroup.LayoutParams.MATCH_PARENT,
            ViewGroup.LayoutParams.WRAP_CONTENT, 1f
        )

        // Cleared first so that a rebuild does not add rows twice.
        findViewById<LinearLayout>(R.id.ll_type_container).removeAllViews()

        var i = 0
        while (i <= rowCount) {
            // A new horizontal row starts at every third cell.
            if (i % 3 == 0) {
                rowLayout = LinearLayout(this)
                rowLayout.layoutParams = LinearLayout.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT,
                    1f
                )
                rowLayout.orientation = LinearLayout.HORIZONTAL
            }

            if (i < typeList.size) {
                val typeValue = typeList[i].type
                val checkBox = RegularCheckBox(this)
                checkBox.layoutParams = lParams
                checkBox.text = typeList[i].name
                // Checking a box unchecks the previous one, whose listener then runs with false. A
                // box being unchecked resets type only if it holds the selected value, and the new
                // value is assigned after that reset.
                checkBox.setOnCheckedChangeListener { _, isChecked ->
                    if (isChecked) {
                        prevCheckBox?.isChecked = false
                        type = typeValue
                        prevCheckBox = checkBox
                    } else if (type == typeValue) {
                        type = 0
                    }
                }
                rowLayout?.addView(checkBox)

            } else {
                // An empty filler keeps the last row's columns aligned when the type count is not
                // a multiple of three.
                val empLayout = LinearLayout(this)
                empLayout.layoutParams = lParams

                rowLayout?.addView(empLayout)
            }
            // A row is attached after its third cell is added.
            if ((i + 1) % 3 == 0) {
                findViewById<LinearLayout>(R.id.ll_type_container).addView(rowLayout)
            }
            ++i
        }
    }

    @OnClick(R.id.btn_back, R.id.btn_check_apply, R.id.btn_uncheck_apply)
    fun onClick(v: View) {
        when (v.id) {
            R.id.btn_back -> {
                onBackPressed()
            }

            R.id.btn_check_apply, R.id.btn_uncheck_apply -> {
                if (type == 0) {
                    Toaster.show(mContext, R.string.toast_select_category)
                    return
                }
                mDialog = DialogManager.getInstance().createLoadingDialog(mContext)
                mDialog?.show()
                // The loading dialog stays up through the ad. check runs only when the ad callback
                // calls onNext.
                adLoader?.showFanInterstitial(60, object: AdLoader.AdCallback {
                    override fun onNext() {
                        if (v.id == R.id.btn_check_apply) {
                            check()
                        } else {
                            check(1)
                        }
                    }
                })
            }
        }

    }

    /**
     * The isDelete default of 0 serves the check button, and 1 serves uncheck. Both outcomes close
     * the loading dialog. A 400 shows the server's message, and any other code shows a generic
     * error with the code.
     */
    fun check(isDelete: Int? = 0) {
        mMainViewModel.completeType(type, isDelete, object: SingleResponse<Any?>() {
            override fun onSuccess(t: Any?) {
                super.onSuccess(t)
                mDialog?.dismiss()
                Toaster.show(mContext, R.string.toast_completed)
            }

            override fun onFailure(throwable: Throwable, code: Int) {
                super.onFailure(throwable, code)
                mDialog?.dismiss()
                if (code == 400) {
                    Toaster.show(mContext, throwable.message)
                } else {
                    Toaster.show(mContext, R.string.error_unknown, code)
                }
            }
        })
    }

    override fun onDestroy() {
        // The ad loader is released before the activity is torn down.
        adLoader?.onDestroy()
        super.onDestroy()
    }
}
