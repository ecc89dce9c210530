/*
 * A ViewPager that never pages by touch; pages change only when code calls setCurrentItem.
 */
package com.lanrelin.nookslist.presentation.resource.ui

import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent

import androidx.viewpager.widget.ViewPager

/**
 * The main tab pager. Tabs switch only through the bottom buttons, so swiping is off; touches
 * still reach the pages.
 */
class ParentViewPager : ViewPager {
    constructor(context: Context) : super(context)
    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs)

    /**
     * Never intercepting leaves every gesture, horizontal swipes included, to the child pages.
     */
    override fun onInterceptTouchEvent(ev: MotionEvent?): Boolean = false

    /**
     * Returning false also keeps the pager from consuming touches that reach it directly.
     */
    override fun onTouchEvent(ev: MotionEvent?): Boolean = false
}
