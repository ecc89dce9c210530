/*
 * Creates VersionInfo from the Android Application that Koin holds; androidApplication() needs
 * Koin to have been started with an Android context, and otherwise this call throws.
 */
package com.lanrelin.nookslist.di

import com.lanrelin.nookslist.data.model.VersionInfo

import org.koin.android.ext.koin.androidApplication
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

internal object VersionInfoFactory : (Scope, DefinitionParameters) -> VersionInfo {
    override fun invoke(scope: Scope, parameters: DefinitionParameters): VersionInfo {
        return VersionInfo(scope.androidApplication())
    }
}
