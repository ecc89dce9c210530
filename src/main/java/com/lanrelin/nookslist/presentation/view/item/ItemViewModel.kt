/*
 * Marks a named item as complete or not complete for the user id from storage, by calling the use
 * case on the IO dispatcher inside viewModelScope. Any exception, including one from a null name,
 * is only printed.
 */
package com.lanrelin.nookslist.presentation.view.item

import android.app.Application

import androidx.lifecycle.viewModelScope

import com.lanrelin.nookslist.domain.usecase.ItemInteractions
import com.lanrelin.nookslist.presentation.view.base.BaseViewModel

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class ItemViewModel(
    application: Application,
    private val interactions: ItemInteractions,
) : BaseViewModel(application) {

    fun toggleComplete(name: String?) {
        viewModelScope.launch(Dispatchers.IO) {
            try {
                // A null name throws here and is caught by the handler below.
                interactions.toggleCompleteUseCase(storage.uid, name!!)
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
    }
}
