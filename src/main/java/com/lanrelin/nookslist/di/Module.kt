/*
 * Two Koin modules make up the app's dependency graph: one registers six view models, the other
 * registers networking, storage, interactions, use cases and repositories. Each registration takes
 * a named definition object instead of an inline lambda, so how an instance is built lives in that
 * definition. Koin builds an instance when it is requested, so declaration order inside a module
 * does not set construction order.
 */
package com.lanrelin.nookslist.di

import org.koin.androidx.viewmodel.dsl.viewModel
import org.koin.core.module.Module
import org.koin.dsl.module

/**
 * Koin's viewModel registrations go through the Android ViewModel store, so a screen keeps the
 * same instance across configuration changes.
 */
val viewModelModule: Module = module {
    viewModel(definition = ItemViewModelDefinition)
    viewModel(definition = CreatureViewModelDefinition)
    viewModel(definition = DreamIslandViewModelDefinition)
    viewModel(definition = UserViewModelDefinition)
    viewModel(definition = UserProfileViewModelDefinition)
    viewModel(definition = VillagerViewModelDefinition)
}

/**
 * single keeps one instance for the whole Koin context, while factory builds a new one on every
 * lookup, so no use case instance is shared.
 */
// Network, storage, use cases and repositories; repositories are singletons
val appModule: Module = module {
    single(definition = HttpClientFactory)
    single(definition = VersionInfoFactory)
    // Gson is a factory, so each lookup gets a new instance, while the Retrofit registration on
    // the next line is built once and then reused.
    factory(definition = GsonDefinition)
    single(definition = RetrofitDefinition)
    single(definition = ApiDefinition)
    // Each consumer of app storage gets its own instance, so nothing held in one instance's fields
    // is seen by another.
    factory(definition = AppStorageDefinition)

    factory(definition = ItemInteractionsDefinition)
    factory(definition = UserInteractionsDefinition)
    factory(definition = UserProfileInteractionsDefinition)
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
    factory(definition = CreateDreamIslandUseCaseDefinition)
    factory(definition = CreateDreamIslandCommentUseCaseDefinition)
    factory(definition = DeleteDreamIslandUseCaseDefinition)
    factory(definition = DeleteDreamIslandCommentUseCaseDefinition)
    factory(definition = GetDreamIslandCommentsUseCaseDefinition)
    factory(definition = GetMyDreamIslandsUseCaseDefinition)
    factory(definition = LikeDreamIslandUseCaseDefinition)
    factory(definition = UpdateDreamIslandUseCaseDefinition)
    factory(definition = GetDreamIslandsUseCaseDefinition)
    factory(definition = GetDreamIslandDetailUseCaseDefinition)

    // Because repositories are single, every freshly built use case or interaction object receives
    // the same repository instance.
    single(definition = UserProfileRepositoryDefinition)
    single(definition = ItemRepositoryDefinition)
    single(definition = UserRepositoryDefinition)
    single(definition = CreatureRepositoryDefinition)
    single(definition = DreamIslandRepositoryDefinition)
    // Villager repository is registered here even though the view model module declares a villager
    // view model separately.
    single(definition = VillagerRepositoryDefinition)
}
