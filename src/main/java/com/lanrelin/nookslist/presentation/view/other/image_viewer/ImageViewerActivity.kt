/*
 * Shows the image strings passed in the launching intent in a swipeable pager, starting at a
 * chosen page. A "current / total" counter is kept in step with the selected page. onCreate reads
 * the extras, and init then sets up the adapter and listener and moves to the first page before
 * the counter is drawn.
 */
package com.lanrelin.nookslist.presentation.view.other.image_viewer

import android.os.Bundle
import android.view.View
import android.widget.TextView
import androidx.viewpager.widget.ViewPager
import butterknife.BindView
import butterknife.ButterKnife
import butterknife.OnClick
import com.lanrelin.nookslist.R
import com.lanrelin.nookslist.presentation.view.base.BaseActivity

class ImageViewerActivity : BaseActivity() {

    /**
     * These are the intent extra names: callers put a string ArrayList under KEY and an Int
     * position under INITIAL_INDEX.
     */
    companion object {
        const val KEY = "images"
        const val INITIAL_INDEX = "initial_index"
    }

    @BindView(R.id.tv_count) lateinit var tvCount: TextView
    @BindView(R.id.pager) lateinit var pager: ViewPager

    private lateinit var pagerAdapter: ImageViewerAdapter
    private var items: ArrayList<String> = ArrayList()
    private var index: Int = 0

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_image_viewer)
        ButterKnife.bind(this)
        // A missing list becomes empty and a missing index becomes 0.
        this.items = intent.getStringArrayListExtra(KEY) ?: ArrayList()
        this.index = intent.getIntExtra(INITIAL_INDEX, 0)
        init()
    }

    private fun init() {
        pagerAdapter = ImageViewerAdapter(mActivity)
        pagerAdapter.setList(items)
        pager.adapter = pagerAdapter
        pager.setOnPageChangeListener(object : ViewPager.OnPageChangeListener {
            override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) { }

            override fun onPageSelected(position: Int) {
                updateCounter()
            }

            override fun onPageScrollStateChanged(state: Int) { }
        })

        pager.currentItem = index
        // Moving to the page already shown fires no selection callback, so the counter is also
        // drawn here directly.
        updateCounter()
    }

    private fun updateCounter() {
        // The position is shown one-based, so page index 2 of 5 items reads "3 / 5".
        tvCount.text = "${(pager.currentItem + 1)} / ${items.size}"
    }

    @OnClick(R.id.btn_back)
    fun onClick(v: View) {
        when(v.id) {
            R.id.btn_back -> {
                onBackPressed()
            }
        }
    }


}
