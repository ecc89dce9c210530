/*
 * Holds one mutable host string that any caller can read or reassign at runtime.
 */
package com.lanrelin.nookslist.presentation.resource.util

object RemoteConfig {
    var host = "https://api.service-host.example/"
}
