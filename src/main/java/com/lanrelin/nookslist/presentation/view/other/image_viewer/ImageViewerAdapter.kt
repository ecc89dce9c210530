/*
 * Feeds a ViewPager one ImageView per image URL, each filling the pager and scaled to fit without
 * cropping. setList replaces the whole list and tells the pager to rebuild its pages.
 * instantiateItem creates a page and adds it to the container. It returns the view itself as the
 * page key, which isViewFromObject compares by identity and destroyItem removes.
 */
package com.lanrelin.nookslist.presentation.view.other.image_viewer

import android.app.Activity
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView

import androidx.viewpager.widget.PagerAdapter

import com.bumptech.glide.Glide
import com.lanrelin.nookslist.R

/**
 * One full-screen image page per URL.
 */
class ImageViewerAdapter(private val activity: Activity) : PagerAdapter() {
    private val list = ArrayList<String>()

    fun setList(list: List<String>) {
        this.list.clear()
        // The URLs are copied into this adapter's own list. Later changes to the caller's list
        // don't reach the pager until setList runs again.
        this.list.addAll(list)
        notifyDataSetChanged()
    }

    override fun getCount(): Int = list.size

    override fun isViewFromObject(view: View, `object`: Any): Boolean = view === `object`

    override fun instantiateItem(container: ViewGroup, position: Int): Any {
        val imageView = ImageView(activity).apply {
            layoutParams = ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
            scaleType = ImageView.ScaleType.FIT_CENTER
        }
        Glide.with(activity).load(list[position]).placeholder(R.drawable.nook_placeholder).into(imageView)
        container.addView(imageView)
        return imageView
    }

    override fun destroyItem(container: ViewGroup, position: Int, `object`: Any) {
        container.removeView(`object` as View)
    }
}
