/*
 * Factory for the app's alert and picker dialogs, reached through one shared instance. Each create
 * method builds its dialog without showing it and sends the user's choice to a DialogClick: the
 * main result to onDialogClick, and a cancel or second action to onDialogClickNegative. The
 * result's meaning depends on the dialog: a button's which value, a list index, a layout button's
 * view id, a reason code, or unix seconds from the pickers. The companion's reason list maps the
 * my-villager choices to their codes.
 */
package com.lanrelin.nookslist.presentation.resource.util

import android.app.Activity
import android.app.DatePickerDialog
import android.app.Dialog
import android.app.TimePickerDialog
import android.content.Context
import android.view.LayoutInflater
import android.widget.TextView

import androidx.appcompat.app.AlertDialog

import com.lanrelin.nookslist.R
import com.lanrelin.nookslist.domain.listener.DialogClick
import com.lanrelin.nookslist.extension.openBrowser

import java.util.Calendar

/**
 * Builds the app's dialogs; the callers show them. Each reports through DialogClick.
 */
class DialogManager private constructor() {

    companion object {
        /**
         * The class holds no state, so one instance serves every caller.
         */
        private val instance = DialogManager()

        @JvmStatic
        fun getInstance() = instance

        /**
         * Reason codes of the my-villager dialog with their labels, as sent to the server and
         * drawn back by the reason graph. 0 is not a reason: it unmarks.
         */
        private const val REASON_STARTING_RESIDENT = 1
        /**
         * Order here is the order of the dialog's list. When the starting-resident entry is
         * filtered out, every index shifts by one against its code.
         */
        private val REASONS = listOf(
            REASON_STARTING_RESIDENT to R.string.my_villager_reason1,
            2 to R.string.my_villager_reason2,
            3 to R.string.my_villager_reason3,
            4 to R.string.my_villager_reason4,
            5 to R.string.my_villager_reason5,
            6 to R.string.my_villager_reason6
        )
    }

    /**
     * Confirm reports the positive button, cancel onDialogClickNegative.
     */
    fun createConfirmDialog(context: Context, message: String, click: DialogClick<Int>): AlertDialog {
        // The positive callback gets which, AlertDialog's BUTTON_POSITIVE constant, not an index.
        return AlertDialog.Builder(context)
            .setMessage(message)
            .setPositiveButton(R.string.confirm) { _, which -> click.onDialogClick(which) }
            .setNegativeButton(R.string.cancel) { _, _ -> click.onDialogClickNegative() }
            .create()
    }

    /**
     * Tapping an item closes the dialog and reports its index.
     */
    fun createSingleChoiceDialog(context: Context, items: Array<String>, checked: Int, click: DialogClick<Int>): AlertDialog {
        // checked is the index shown as selected; -1 selects nothing.
        return AlertDialog.Builder(context)
            .setSingleChoiceItems(items, checked) { dialog, which ->
                dialog.dismiss()
                // The dialog is dismissed first, so it is already closing when the callback runs.
                click.onDialogClick(which)
            }
            .create()
    }

    /**
     * One button per label (up to three, on dialog_1/2/3_choice); a tap closes the dialog and
     * reports the button's view id (R.id.btn_1, btn_2 or btn_3).
     */
    fun createNChoiceDialog(context: Context, labels: Array<String>, click: DialogClick<Int>): AlertDialog {
        // Any count other than 1 or 2, including 0 or more than 3, uses the three-button layout,
        // and labels past the third are dropped.
        val layout = when (labels.size) {
            1 -> R.layout.dialog_1_choice
            2 -> R.layout.dialog_2_choice
            else -> R.layout.dialog_3_choice
        }
        val view = LayoutInflater.from(context).inflate(layout, null)
        val dialog = AlertDialog.Builder(context).setView(view).create()
        // getOrNull leaves a button blank when there are fewer labels than buttons, and a null
        // from findViewById skips ids that a smaller layout lacks.
        listOf(R.id.btn_1, R.id.btn_2, R.id.btn_3).forEachIndexed { i, id ->
            view.findViewById<TextView>(id)?.apply {
                text = labels.getOrNull(i)
                setOnClickListener {
                    dialog.dismiss()
                    // it.id is the clicked button's R.id value, so callers compare it with
                    // R.id.btn_1 to btn_3, not with an index.
                    click.onDialogClick(it.id)
                }
            }
        }
        return dialog
    }

    fun createLoadingDialog(context: Context): AlertDialog {
        // Not cancelable, so back presses and outside taps leave it open; the caller must dismiss
        // it.
        return AlertDialog.Builder(context)
            .setView(R.layout.dialog_loading)
            .setCancelable(false)
            .create()
    }

    /**
     * Skip reports onDialogClick with its view id. Update opens the store page and reports
     * onDialogClickNegative; the dialog stays until the user skips.
     */
    fun createUpdateDialog(context: Context, click: DialogClick<Int>): AlertDialog {
        val view = LayoutInflater.from(context).inflate(R.layout.dialog_update, null)
        // Neither button calls dismiss, so closing the dialog after skip is up to the callback.
        val dialog = AlertDialog.Builder(context).setView(view).setCancelable(false).create()
        view.findViewById<TextView>(R.id.btn_skip).setOnClickListener { click.onDialogClick(it.id) }
        view.findViewById<TextView>(R.id.btn_update).setOnClickListener {
            // The store page is found by this app's package name and opened through openBrowser's
            // ACTION_VIEW intent.
            context.openBrowser("https://play.google.com/store/apps/details?id=${context.packageName}")
            click.onDialogClickNegative()
        }
        return dialog
    }

    /**
     * Asks how the villager came to the island and reports the reason code. The starting-resident
     * reason is offered only when hideStartingResident is false; selected is the index checked first.
     */
    fun createMyVillagerDialog(context: Context, title: String, hideStartingResident: Boolean, selected: Int, click: DialogClick<Int>): AlertDialog {
        // Filtering keeps the order, so with hideStartingResident true the list starts at code 2,
        // and index 0 means code 2.
        val reasons = REASONS.filter { !hideStartingResident || it.first != REASON_STARTING_RESIDENT }
        val labels = reasons.map { context.getString(it.second) }.toTypedArray()
        // coerceIn keeps the selection inside the list: with five reasons, selected 7 becomes 4
        // and -1 becomes 0, so one item is always checked. The list always has at least five
        // entries, so the range is never empty.
        var checked = selected.coerceIn(0, reasons.size - 1)
        // checked changes on every tap but is read only when confirm is pressed, so tapping an
        // item alone reports nothing.
        return AlertDialog.Builder(context)
            .setTitle(title)
            .setSingleChoiceItems(labels, checked) { _, which -> checked = which }
            .setPositiveButton(R.string.confirm) { _, _ -> click.onDialogClick(reasons[checked].first) }
            .setNegativeButton(R.string.cancel) { _, _ -> click.onDialogClickNegative() }
            .create()
    }

    /**
     * Reports the picked day at the same time of day, in unix seconds.
     */
    fun createDatePickerDialog(activity: Activity, unixSeconds: Long, click: DialogClick<Long>): Dialog {
        // The calendar from Moment.getCalendar seeds the picker and keeps the time of day that the
        // chosen date is merged into.
        val calendar = Moment.getCalendar(unixSeconds)
        return DatePickerDialog(activity, { _, year, month, dayOfMonth ->
            calendar.set(year, month, dayOfMonth)
            // set(year, month, dayOfMonth) changes only the date fields, and month is zero-based
            // as Calendar expects. Dividing by 1000 truncates to whole seconds.
            click.onDialogClick(calendar.timeInMillis / 1000)
        }, calendar.get(Calendar.YEAR), calendar.get(Calendar.MONTH), calendar.get(Calendar.DAY_OF_MONTH))
    }

    /**
     * Reports the picked time on the same day, in unix seconds.
     */
    fun createTimePickerDialog(activity: Activity, unixSeconds: Long, click: DialogClick<Long>): Dialog {
        val calendar = Moment.getCalendar(unixSeconds)
        // The seconds from unixSeconds survive the change, and the final false gives the picker a
        // 12-hour clock.
        return TimePickerDialog(activity, { _, hourOfDay, minute ->
            calendar.set(Calendar.HOUR_OF_DAY, hourOfDay)
            calendar.set(Calendar.MINUTE, minute)
            click.onDialogClick(calendar.timeInMillis / 1000)
        }, calendar.get(Calendar.HOUR_OF_DAY), calendar.get(Calendar.MINUTE), false)
    }
}
