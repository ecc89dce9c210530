/*
 * Single-method callback for a permission request's outcome.
 */
package com.lanrelin.nookslist.domain.listener

/**
 * One-shot answer to a permission request; called without an argument when everything was
 * already granted.
 */
interface PermissionGranted {
    fun onGranted(isGranted: Boolean = true)
}
