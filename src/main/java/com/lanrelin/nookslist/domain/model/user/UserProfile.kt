/*
 * Combines a user with villager lists, dream islands and completion data; Gson reads the user from
 * the JSON key userProfile.
 */
package com.lanrelin.nookslist.domain.model.user

import com.lanrelin.nookslist.domain.model.GraphCompletion
import com.lanrelin.nookslist.domain.model.dream_island.DreamIsland
import com.lanrelin.nookslist.domain.model.villager.Villager
import com.google.gson.annotations.SerializedName

data class UserProfile(
    @SerializedName("userProfile") val user: User?,
    val myVillagers: List<Villager> = mutableListOf(),
    val wishVillagers: List<Villager> = mutableListOf(),
    val dreamIslands: List<DreamIsland> = mutableListOf(),
    val completion: GraphCompletion,
    val isMine: Int = 0,
    val wishCompletion: Int = 0
)
