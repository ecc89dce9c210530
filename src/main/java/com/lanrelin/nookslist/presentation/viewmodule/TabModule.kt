/*
 * Builds a fixed, full-width TabLayout with one inflated custom view per label and styles it by
 * hand instead of using the built-in indicator. A selection change recolours the title and
 * underline in the tab views that lost and gained the selection, then passes the new position to
 * the optional listener. select() changes the tab from code through the same path.
 */
package com.lanrelin.nookslist.presentation.viewmodule

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.widget.TextView
import androidx.core.content.ContextCompat
import com.lanrelin.nookslist.R
import com.google.android.material.tabs.TabLayout

class TabModule(
    val context: Context,
    private val tabLayout: TabLayout,
    private val labels: ArrayList<String>,
    private val selectedListener: OnTabSelectedListener?
) {

    init {
        with(tabLayout) {
            tabMode = TabLayout.MODE_FIXED
            // Clears existing tabs so that building on a layout that already has tabs doesn't
            // duplicate them.
            removeAllTabs()
            tabGravity = TabLayout.GRAVITY_FILL
            // Hides the built-in indicator, because each custom view's view_line draws the
            // underline instead.
            setSelectedTabIndicatorColor(ContextCompat.getColor(context, R.color.transparent))
        }

        labels.forEachIndexed { i, label ->
            val tab = tabLayout.newTab()
            val tabView = LayoutInflater.from(context).inflate(R.layout.view_tab, null)

            tabView.findViewById<TextView>(R.id.tv_title).text = label
            // TabLayout selects the first tab added to an empty layout, but the listener is
            // registered only after this loop. That initial selection fires no callback, so tab
            // 0's active style must be set here.
            updateTabView(i == 0, tabView)
            tab.customView = tabView
            tabLayout.addTab(tab)
        }

        tabLayout.addOnTabSelectedListener(object : TabLayout.OnTabSelectedListener {
            override fun onTabUnselected(tab: TabLayout.Tab?) {
                updateTabView(false, tab?.customView)
            }

            override fun onTabReselected(tab: TabLayout.Tab?) {
            }

            override fun onTabSelected(tab: TabLayout.Tab?) {
                updateTabView(true, tab?.customView)

                // A null tab is reported as position 0.
                selectedListener?.onSelected(tab?.position ?: 0)
            }

        })

        tabLayout.scrollX = 0
    }

    fun select(tabIndex: Int) {
        // Out-of-range indices are ignored, including -1 and values at or above tabCount.
        // Selecting the tab that is already selected reaches the empty onTabReselected, so the
        // listener isn't called.
        if (tabIndex > -1 && tabIndex < tabLayout.tabCount) {
            tabLayout.getTabAt(tabIndex)?.select()
        }
    }

    /**
     * Every lookup is null-safe, so a null view or one without these ids leaves things unchanged.
     */
    private fun updateTabView(isActive: Boolean, view: View?) {
        val tvTitle = view?.findViewById<TextView>(R.id.tv_title)
        val viewLine = view?.findViewById<View>(R.id.view_line)

        val textColor = if (isActive) R.color.a222222 else R.color.aaaaaa
        val lineColor = if (isActive) R.color.ee586d else R.color.transparent

        tvTitle?.setTextColor(ContextCompat.getColor(context, textColor))
        viewLine?.setBackgroundColor(ContextCompat.getColor(context, lineColor))
    }

    interface OnTabSelectedListener {
        fun onSelected(position: Int)
    }
}
