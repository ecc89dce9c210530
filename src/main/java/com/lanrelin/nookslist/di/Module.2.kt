package com.lanrelin.nookslist.di

import org.koin.core.module.Module
import org.koin.dsl.module

val viewModelModule: Module = module {
}

/**
 * single keeps one instance for the whole Koin context, while factory builds a new one on every
 * lookup, so no use case instance is shared.
 */
val appModule: Module = module {
    single(definition = HttpClientFactory)
    single(definition = VersionInfoFactory)

    factory(definition = CreatureInteractionsFactory)
    factory(definition = GetUserProfileUseCaseFactory)
    factory(definition = UpdateUserProfileUseCaseFactory)
    factory(definition = ToggleCompleteUseCaseFactory)
    factory(definition = ResetUseCaseFactory)
    factory(definition = SignUpUseCaseFactory)
    factory(definition = CompleteAllCreatureUseCaseFactory)
    factory(definition = ToggleCompleteCreatureUseCaseFactory)
    factory(definition = ResetCreatureCompleteUseCaseFactory)
    factory(definition = GetCreatureDetailUseCaseFactory)
    factory(definition = GetCreaturesUseCaseFactory)
    factory(definition = GetMyProfileUseCaseFactory)
}
