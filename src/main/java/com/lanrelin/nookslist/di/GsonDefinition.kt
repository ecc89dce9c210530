/*
 * Gives Koin a Gson instance with default settings, with no custom type adapters or naming policy.
 */
package com.lanrelin.nookslist.di

import com.google.gson.Gson
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

object GsonDefinition : ((Scope, DefinitionParameters) -> Gson) {
    override fun invoke(scope: Scope, parameters: DefinitionParameters): Gson {
        return Gson()
    }
}
