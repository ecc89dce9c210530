/*
 * Shows a moment, held as an offset that Moment.getUnixTime turns into a unix time, in a date
 * field and a time field, and lets the user change it with picker dialogs. Tapping either field
 * opens a DialogManager picker seeded with the current moment. The picked unix time is turned back
 * into an offset with Moment.getTimeDelta, and both fields are redrawn. onResume starts a timer
 * that redraws both fields every 10 seconds. onDestroy stops that timer and dismisses the last
 * opened dialog.
 */
package com.lanrelin.nookslist.presentation.viewmodule

import android.app.Activity
import android.app.Dialog
import android.widget.EditText
import com.lanrelin.nookslist.domain.listener.DialogClick
import com.lanrelin.nookslist.presentation.resource.util.DialogManager
import com.lanrelin.nookslist.presentation.resource.util.Moment
import java.util.Timer
import java.util.TimerTask

class DateTimePickerModule(
    private val activity: Activity,
    private val etDate: EditText,
    private val etTime: EditText,
    private var timeDelta: Long = 0
) {
    private var timer: Timer? = null
    private var dialog: Dialog? = null

    init {
        // A passed offset of -1 is stored as 0, so later calls to Moment never see -1.
        if (timeDelta == -1L) timeDelta = 0
        updateTime()

        etDate.setOnClickListener {
            dialog = DialogManager.getInstance().createDatePickerDialog(
                activity,
                Moment.getUnixTime(timeDelta),
                object : DialogClick<Long> {
                    override fun onDialogClick(unixTime: Long) {
                        timeDelta = Moment.getTimeDelta(unixTime)
                        updateTime()
                    }
                })
            dialog?.show()
        }

        etTime.setOnClickListener {
            dialog = DialogManager.getInstance().createTimePickerDialog(
                activity,
                Moment.getUnixTime(timeDelta),
                object : DialogClick<Long> {
                    override fun onDialogClick(unixTime: Long) {
                        timeDelta = Moment.getTimeDelta(unixTime)
                        updateTime()
                    }
                })
            dialog?.show()
        }
    }

    fun getTimeDelta(): Long = timeDelta

    fun updateTime(timeDelta: Long) {
        this.timeDelta = timeDelta
        updateTime()
    }

    /**
     * Both fields are always written from the same unix time, so the date and time never disagree.
     */
    private fun updateTime() {
        val unixTime = Moment.getUnixTime(timeDelta)
        etDate.setText(Moment.getFormattedTime(unixTime, "yyyy/MM/dd"))
        etTime.setText(Moment.getFormattedTime(unixTime, "hh:mm a"))
    }

    fun onResume() {
        // Cancels any running timer first, so calling onResume twice never leaves two timers
        // redrawing at once.
        onDestroy()

        timer = Timer()
        timer?.scheduleAtFixedRate(object : TimerTask() {
            override fun run() {
                // TimerTask runs on the Timer's background thread, and EditText may only be
                // touched on the UI thread, so the redraw is posted there.
                activity.runOnUiThread {
                    updateTime()
                }
            }
        }, 0, 10000L)
    }

    fun onDestroy() {
        // A cancelled Timer cannot be scheduled again, so it is nulled here and onResume builds a
        // new one.
        timer?.cancel()
        timer = null
        // Only the most recently opened picker is referenced, so only that one is dismissed.
        dialog?.dismiss()
    }
}
