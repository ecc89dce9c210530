/*
 * Shows the current time, shifted by timeDelta, in separate AM/PM, clock, date and weekday views,
 * along with a location label chosen from location. The constructor renders the views once.
 * onResume starts a timer that re-renders every 10 seconds on the UI thread, and onDestroy cancels
 * it. With useTimer false, both calls do nothing.
 */
package com.lanrelin.nookslist.presentation.viewmodule

import android.app.Activity
import android.widget.TextView
import com.lanrelin.nookslist.R
import com.lanrelin.nookslist.presentation.resource.util.Moment
import java.util.Timer
import java.util.TimerTask

class TimeWidgetModule constructor(
    val activity: Activity,
    private val tvLocation: TextView,
    private val tvAmPm: TextView,
    private val tvTime: TextView,
    private val tvDate: TextView,
    private val tvWeekDay: TextView,
    private var location: Int = -1,
    private var timeDelta: Long = 0L,
    private val useTimer: Boolean = true
) {

    private var timer: Timer? = null

    init {
        updateTime()
    }

    /**
     * Keeps the new location and offset in fields, so later timer ticks render with them too.
     */
    fun updateTime(location: Int, timeDelta: Long) {
        this.location = location
        this.timeDelta = timeDelta
        updateTime()
    }

    fun updateTime() {
       val unixTime = Moment.getUnixTime(timeDelta)
        tvLocation.text = activity.getString(
            when (location) {
                0 -> R.string.my_profile_location_north
                1 -> R.string.my_profile_location_south
                else -> R.string.all
            }
        )
        tvAmPm.text = Moment.getFormattedTime(unixTime, "a")
        tvTime.text = Moment.getFormattedTime(unixTime, "hh:mm")
        tvDate.text = Moment.getFormattedTime(unixTime, "yyyy년 MM월 dd일")
        tvWeekDay.text = Moment.getFormattedTime(unixTime, "EE")
    }

    fun onResume() {
        // Cancels any running timer first, so repeated onResume calls never leave two timers
        // running.
        onDestroy()

        if (useTimer) {
            timer = Timer()
            // Runs immediately (delay 0) and then every 10,000 ms. TimerTask runs on a background
            // thread, so the view updates are posted to the UI thread.
            timer?.scheduleAtFixedRate(object : TimerTask() {
                override fun run() {
                    activity.runOnUiThread {
                        updateTime()
                    }
                }
            }, 0, 10000)
        }
    }

    fun onDestroy() {
        if (useTimer) {
            timer?.cancel()
            // A cancelled Timer can't be scheduled again, so it is dropped and onResume creates a
            // new one.
            timer = null
        }
    }
}
