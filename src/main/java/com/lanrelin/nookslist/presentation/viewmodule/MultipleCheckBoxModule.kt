/*
 * Builds a grid of check boxes, three per row, one per ItemType in the list, and keeps `result` as
 * the type values of the checked boxes. The box for list element 0 works as a select-all box:
 * toggling it sets every box, and toggling any other box rebuilds `result` and then re-checks box
 * 0 when `result` holds at least list.size - 1 entries. isManualCheck is raised while code itself
 * sets boxes, so listeners fired by those changes do no further work. A type of 0 is never added
 * to `result`.
 */
package com.lanrelin.nookslist.presentation.viewmodule

import android.content.Context
import android.widget.CheckBox
import android.widget.LinearLayout
import com.lanrelin.nookslist.domain.model.item.ItemType
import com.lanrelin.nookslist.presentation.resource.ui.RegularCheckBox

class MultipleCheckBoxModule(
    private val context: Context,
    private val container: LinearLayout,
    private val list: ArrayList<ItemType>,
    val result: MutableList<Int> = arrayListOf()
) {

    private var checkBoxes = mutableListOf<CheckBox>()
    private var isManualCheck = false

    init {
        setCheckboxes()
    }

    private fun setCheckboxes() {
        // Pad the cell count up to a multiple of three so every row has three cells
        var numToAdd = 3 - list.size % 3
        // Worked example: 4 items gives 3 - 1 = 2, plus 4 = 6 cells, that is two rows with two
        // spacers. 6 items stays at 6.
        numToAdd = if (list.size % 3 == 0) list.size else numToAdd + list.size

        val layoutParams = LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT, 1f)

        var layout: LinearLayout? = null
        container.removeAllViews()
        for (i in 0..numToAdd) {
            if (i % 3 == 0) {
                layout = LinearLayout(context)
                layout.layoutParams = LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams
                    .WRAP_CONTENT, 1f)
                layout.orientation = LinearLayout.HORIZONTAL
            }

            if (i < list.size) {
                val id = list[i].type
                val checkBox = RegularCheckBox(context)
                checkBox.layoutParams = layoutParams
                checkBox.text = list[i].name
                // An empty `result` means nothing was preselected, so every box starts checked.
                checkBox.isChecked = result.isEmpty() || result.contains(id)

                if (i == 0) {
                    // Box 0 starts checked when all other types are selected. If it is checked
                    // because `result` was empty, `result` is filled with every non-zero type to
                    // match the boxes shown as checked.
                    checkBox.isChecked = result.isEmpty() || result.size >= list.size - 1
                    if (checkBox.isChecked && result.isEmpty()) {
                        result.clear()
                        result.addAll(list.filter { it.type != 0 }.map { it.type })
                    }
                }
                checkBox.tag = id
                // The listener is attached after the initial isChecked values are set, so building
                // the grid fires no callbacks.
                checkBox.setOnCheckedChangeListener { _, isChecked ->
                    if (i == 0)
                        onCheckedChangeTypeAllCheckBox(isChecked)
                    else {
                        if (!isManualCheck) {
                            parseCheckBox()
                            if (checkBoxes.size > 0) {
                                isManualCheck = true
                                // Box 0 is set while isManualCheck is true, so its own listener
                                // returns at once instead of checking or unchecking every box.
                                checkBoxes[0].isChecked = result.size >= list.size - 1
                                isManualCheck = false
                            }
                        }
                    }
                }
                checkBoxes.add(checkBox)
                layout?.addView(checkBox)
            } else {
                val spacer = LinearLayout(context)
                spacer.layoutParams = layoutParams
                layout?.addView(spacer)
            }

            if ((i + 1) % 3 == 0)
                container.addView(layout)
        }
    }

    private fun onCheckedChangeTypeAllCheckBox(isChecked: Boolean) {
        if (!isManualCheck) {
            isManualCheck = true
            // The loop includes box 0 itself, and setting it to its current value changes nothing.
            // Because isManualCheck is true, the other boxes' listeners skip parseCheckBox, and
            // `result` is rebuilt once afterwards.
            checkBoxes.forEach { checkBox ->
                checkBox.isChecked = isChecked
            }
            isManualCheck = false
            parseCheckBox()
        }
    }

    private fun parseCheckBox() {
        // Rebuilds `result` in place rather than replacing it, so a caller holding the same list
        // sees the change.
        result.clear()
        checkBoxes.forEach { checkBox ->
            val id = checkBox.tag as? Int ?: 0
            if (checkBox.isChecked && id != 0 && !result.contains(id)) result.add(id)
        }
    }
}
