/*
 * Supplies three pages to a ViewPager, each a GraphFragment built from its page index and the same
 * GraphCompletion.
 */
package com.lanrelin.nookslist.presentation.view.creature

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentStatePagerAdapter
import com.lanrelin.nookslist.domain.model.GraphCompletion
import com.lanrelin.nookslist.presentation.view.completion_graph.GraphFragment

class GraphPagerAdapter(fm: FragmentManager, val graphCompletion: GraphCompletion) : FragmentStatePagerAdapter(fm) {

    override fun getItem(position: Int): Fragment {
        return GraphFragment.create(position, graphCompletion)
    }

    /**
     * The pager therefore asks getItem only for positions 0, 1 and 2, and those are the indices
     * GraphFragment.create receives.
     */
    override fun getCount() = 3
}
