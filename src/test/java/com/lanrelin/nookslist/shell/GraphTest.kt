/*
 * Drives the completion graph screens and the image viewer under Robolectric, reading the views
 * each screen draws. The first test walks from MainActivity's drawer into CompletionActivity,
 * checks the three pages and the refresh cycle, then starts GraphActivity on its own. The second
 * hosts a single GraphFragment in a bare activity and feeds it hand-made GraphCompletion data, so
 * the percentile, description and chart can be checked against worked numbers. The third pages an
 * ImageViewerActivity built from an intent of three image URLs on the test server.
 */
package com.lanrelin.nookslist.shell

import android.view.View
import android.widget.TextView
import androidx.fragment.app.FragmentActivity
import androidx.viewpager.widget.ViewPager
import com.github.mikephil.charting.charts.BarChart
import com.lanrelin.nookslist.AppTest
import com.lanrelin.nookslist.R
import com.lanrelin.nookslist.domain.model.GraphCompletion
import com.lanrelin.nookslist.domain.model.GraphCompletion.GraphValues
import com.lanrelin.nookslist.presentation.view.completion_graph.CompletionActivity
import com.lanrelin.nookslist.presentation.view.completion_graph.GraphActivity
import com.lanrelin.nookslist.presentation.view.completion_graph.GraphFragment
import com.lanrelin.nookslist.presentation.view.item.ItemsFragment
import com.lanrelin.nookslist.presentation.view.main.MainActivity
import com.lanrelin.nookslist.presentation.view.other.image_viewer.ImageViewerActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Robolectric
import org.robolectric.shadows.ShadowDialog

/** The completion graphs (drawer -> CompletionActivity, GraphActivity, GraphFragment) and the image viewer. */
class GraphTest : AppTest() {
    /**
     * Reads a TextView under this view as a plain String, so the assertions can compare with
     * literals.
     */
    private fun View.text(id: Int) = findViewById<TextView>(id).text.toString()

    /** The view of the page showing graph [type]. */
    private fun page(activity: FragmentActivity, type: Int) = activity.supportFragmentManager.fragments
        .first { it is GraphFragment && it.requireArguments().getInt("graphType") == type }.requireView()

    @Test
    fun drawerOpensTheCompletionGraphsWhichPageAndRefresh() {
        val main = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        // The Items tab loads asynchronously; its button is only clicked once the fragment has a
        // view.
        waitUntil { main.supportFragmentManager.fragments.any { it is ItemsFragment && it.view != null } }
        val items = main.supportFragmentManager.fragments.first { it is ItemsFragment }.requireView()
        // The left-top button opens a menu dialog whose first button leads to the completion
        // graphs.
        items.findViewById<View>(R.id.iv_left_top).performClick()
        ShadowDialog.getLatestDialog().findViewById<TextView>(R.id.btn_1).apply {
            assertEquals(main.getString(R.string.tab_completion), text.toString())
        }.performClick()
        // A condition that already holds, used so the click's queued work runs before the started
        // activity is looked up.
        waitUntil { true }
        val completion = follow(main, CompletionActivity::class.java)

        val pager = completion.findViewById<ViewPager>(R.id.pager)
        val loading = completion.findViewById<View>(R.id.ll_loading)
        // The pager is usable only once it has an adapter and the loading view is gone; asserting
        // sooner would race the load.
        waitUntil { pager.adapter != null && loading.visibility == View.GONE }
        assertEquals(View.VISIBLE, pager.visibility)
        // One page for each graph type, 0 to 2.
        assertEquals(3, pager.adapter!!.count)
        assertEquals(View.GONE, completion.findViewById<View>(R.id.banner_container).visibility)
        // A new user has completed nothing: 0 %, and everyone has at least as many.
        val first = page(completion, 0)
        assertEquals("가구", first.text(R.id.tv_title))
        assertEquals("완성도 0%", first.text(R.id.tv_label_completion))
        assertEquals("상위 100%", first.text(R.id.tv_percentile))
        // The total must be a positive number with no leading zero, whatever the catalogue size
        // is.
        assertTrue(first.text(R.id.tv_count).matches(Regex("0/[1-9][0-9]*")))

        // Refresh hides the pager and shows the loading view until the reload ends, then swaps
        // them back.
        completion.findViewById<View>(R.id.btn_right_top).performClick()
        assertEquals(View.VISIBLE, loading.visibility)
        assertEquals(View.GONE, pager.visibility)
        waitUntil { loading.visibility == View.GONE }
        assertEquals(View.VISIBLE, pager.visibility)

        // Moving to page 2 makes the pager create that page's fragment, which page() then finds by
        // its graphType argument.
        pager.currentItem = 2
        waitUntil { true }
        assertEquals("음악·기타", page(completion, 2).text(R.id.tv_title))

        // GraphActivity, which nothing opens, shows the graphs when started directly.
        val graph = Robolectric.buildActivity(GraphActivity::class.java).setup().get()
        // GraphActivity exposes its pager and loading view as properties, so they are read
        // directly.
        waitUntil { graph.pager.adapter != null }
        assertEquals(View.GONE, graph.llLoading.visibility)
        assertEquals("가구", page(graph, 0).text(R.id.tv_title))
    }

    @Test
    fun graphShowsCompletionPercentileAmongUsersAndTheDistribution() {
        // A bare FragmentActivity hosts the fragment, so only GraphFragment's own drawing is
        // tested.
        val host = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        // Fills only graph type 1; each call replaces the previous fragment in the content view.
        fun show(current: Int, total: Int, x: List<Int>, y: List<Int>): View {
            val graph = GraphCompletion(GraphCompletion.CompletionData(graphType1 = current, graphType1Total = total),
                GraphCompletion.GraphData(graphType1 = GraphValues(x, y)))
            val fragment = GraphFragment.create(1, graph)
            // commitNow creates the view synchronously, so requireView can be read at once.
            host.supportFragmentManager.beginTransaction().replace(android.R.id.content, fragment).commitNow()
            return fragment.requireView()
        }

        // Buckets come highest count first: at 10 of 40, 2 + 3 of 10 users have as many or more.
        var view = show(10, 40, listOf(20, 10, 0), listOf(2, 3, 5))
        assertEquals("패션", view.text(R.id.tv_title))
        assertEquals("완성도 25%", view.text(R.id.tv_label_completion))
        assertEquals("상위 50%", view.text(R.id.tv_percentile))
        assertEquals("10/40", view.text(R.id.tv_count))
        // A completion of 25 % maps to the completion_20 description.
        assertEquals(host.getString(R.string.completion_20), view.text(R.id.tv_completion_desc))
        val chart = view.findViewById<BarChart>(R.id.chart)
        // Bucket counts become percentages of the total on the x axis: 20/40 = 50, 10/40 = 25,
        // 0/40 = 0; y keeps the user counts.
        assertEquals(listOf(50f, 25f, 0f), chart.data.dataSets[0].entries.map { it.x })
        assertEquals(listOf(2f, 3f, 5f), chart.data.dataSets[0].entries.map { it.y })
        // The axis is pinned to 0..100 whatever buckets are present.
        assertEquals(0f, chart.xAxis.mAxisMinimum)
        assertEquals(100f, chart.xAxis.mAxisMaximum)

        // Everyone in the caller's bucket: top 100 %, never more.
        view = show(40, 40, listOf(40), listOf(4))
        assertEquals("상위 100%", view.text(R.id.tv_percentile))
        assertEquals(host.getString(R.string.completion_100), view.text(R.id.tv_completion_desc))

        // No bucket holds the caller's count.
        view = show(3, 40, listOf(5), listOf(1))
        assertEquals("상위 0%", view.text(R.id.tv_percentile))
        // 3 of 40 is 7.5 %, which maps to the completion_0 description.
        assertEquals(host.getString(R.string.completion_0), view.text(R.id.tv_completion_desc))
    }

    @Test
    fun imageViewerPagesThroughItsImagesAndCloses() {
        // Three image URLs on the local test server, so the viewer can load them without the
        // network.
        val urls = arrayListOf("a", "b", "c").map { "http://127.0.0.1:${server.port}/uploads/dream_islands/$it.jpg" }
        val intent = android.content.Intent(context, ImageViewerActivity::class.java)
            .putStringArrayListExtra(ImageViewerActivity.KEY, ArrayList(urls))
        val viewer = Robolectric.buildActivity(ImageViewerActivity::class.java, intent).setup().get()
        assertEquals(3, viewer.pager.adapter!!.count)
        // The counter is 1-based: page 0 of 3 reads "1 / 3".
        assertEquals("1 / 3", viewer.tvCount.text.toString())
        // Setting the page updates the counter at once, with no wait needed.
        viewer.pager.currentItem = 2
        assertEquals("3 / 3", viewer.tvCount.text.toString())
        viewer.findViewById<View>(R.id.btn_back).performClick()
        assertTrue(viewer.isFinishing)
    }
}
