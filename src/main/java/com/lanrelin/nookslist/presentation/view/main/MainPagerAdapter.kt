/*
 * Supplies the main pager with one fragment per tab position, in the same order as MainActivity's
 * tabs, and reports the page count given by its creator.
 */
package com.lanrelin.nookslist.presentation.view.main

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentStatePagerAdapter

import com.lanrelin.nookslist.presentation.view.creature.CreatureFragment
import com.lanrelin.nookslist.presentation.view.dream_island.DreamIslandFragment
import com.lanrelin.nookslist.presentation.view.item.ItemsFragment
import com.lanrelin.nookslist.presentation.view.other.MoreFragment
import com.lanrelin.nookslist.presentation.view.villager.VillagerFragment

class MainPagerAdapter(fm: FragmentManager, private val tabSize: Int) : FragmentStatePagerAdapter(fm) {
    override fun getItem(position: Int): Fragment {
        // FragmentStatePagerAdapter calls this when it needs a page it holds no fragment for, so
        // each call builds a new instance; positions past 4 also get a More page.
        return when(position) {
            0 -> ItemsFragment.create()
            1 -> VillagerFragment.create()
            2 -> CreatureFragment()
            3 -> DreamIslandFragment()
            4 -> MoreFragment.create()
            else -> MoreFragment.create()
        }
    }

    override fun getCount(): Int {
        // Positions 0 to tabSize - 1 are requested, so a tabSize above 5 shows extra More pages.
        return tabSize
    }
}
