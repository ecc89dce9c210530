/*
 * Creates AppStorage around the Android Application taken from the container. The definition
 * parameters are unused.
 */
package com.lanrelin.nookslist.di

import com.lanrelin.nookslist.presentation.resource.AppStorage
import org.koin.android.ext.koin.androidApplication
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

internal object AppStorageDefinition : Function2<Scope, DefinitionParameters, AppStorage> {
    override fun invoke(scope: Scope, it: DefinitionParameters): AppStorage {
        // Needs Koin to have been started with an Android context.
        val app = scope.androidApplication()
        return AppStorage(app)
    }
}
