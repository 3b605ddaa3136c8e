/*
 * Assembles WelcomeScreenHomeViewModel for Dagger from five providers: three use cases
 * (leader-zone list, quest info, achievement), an OrderNavigator and a SavedStateHandle. create()
 * or the constructor stores the providers, and each get() resolves all five and passes them to
 * newInstance in a fixed order that matches the view model's constructor. No state is kept besides
 * the providers, so every get() builds a new view model. The per-screen SavedStateHandle is
 * therefore only as fresh as its provider makes it.
 */
package com.velsator.welcome_screen.viewmodel;

import androidx.lifecycle.SavedStateHandle;

import com.velsator.core.shared.navigator.OrderNavigator;
import com.velsator.welcome_screen.domain.usecases.AchievementUseCase;
import com.velsator.welcome_screen.domain.usecases.LeaderZoneListUseCase;
import com.velsator.welcome_screen.domain.usecases.QuestInfoUseCase;

import dagger.internal.Factory;
import dagger.internal.Provider;

public final class WelcomeScreenHomeViewModel_Factory implements Factory<WelcomeScreenHomeViewModel> {
  /**
   * The field is named leaderBoardZoneListUseCaseProvider but holds a LeaderZoneListUseCase
   * provider; the order of the constructor parameters is what counts, not the name.
   */
  private final Provider<LeaderZoneListUseCase> leaderBoardZoneListUseCaseProvider;

  private final Provider<QuestInfoUseCase> questInfoUseCaseProvider;

  private final Provider<AchievementUseCase> achievementUseCaseProvider;

  private final Provider<OrderNavigator> orderNavigatorProvider;

  /**
   * The view model's saved state comes through this provider, so it is read when get() runs and
   * not when the factory is built.
   */
  private final Provider<SavedStateHandle> savedStateHandleProvider;

  public WelcomeScreenHomeViewModel_Factory(
      Provider<LeaderZoneListUseCase> leaderBoardZoneListUseCaseProvider,
      Provider<QuestInfoUseCase> questInfoUseCaseProvider,
      Provider<AchievementUseCase> achievementUseCaseProvider,
      Provider<OrderNavigator> orderNavigatorProvider,
      Provider<SavedStateHandle> savedStateHandleProvider) {
    this.leaderBoardZoneListUseCaseProvider = leaderBoardZoneListUseCaseProvider;
    this.questInfoUseCaseProvider = questInfoUseCaseProvider;
    this.achievementUseCaseProvider = achievementUseCaseProvider;
    this.orderNavigatorProvider = orderNavigatorProvider;
    this.savedStateHandleProvider = savedStateHandleProvider;
  }

  @Override
  public WelcomeScreenHomeViewModel get() {
    // The providers are resolved left to right in constructor order. Reordering these arguments
    // would hand the wrong object to any position whose parameter type accepts it, or fail to
    // compile where it does not.
    return newInstance(leaderBoardZoneListUseCaseProvider.get(), questInfoUseCaseProvider.get(), achievementUseCaseProvider.get(), orderNavigatorProvider.get(), savedStateHandleProvider.get());
  }

  public static WelcomeScreenHomeViewModel_Factory create(
      Provider<LeaderZoneListUseCase> leaderBoardZoneListUseCaseProvider,
      Provider<QuestInfoUseCase> questInfoUseCaseProvider,
      Provider<AchievementUseCase> achievementUseCaseProvider,
      Provider<OrderNavigator> orderNavigatorProvider,
      Provider<SavedStateHandle> savedStateHandleProvider) {
    return new WelcomeScreenHomeViewModel_Factory(leaderBoardZoneListUseCaseProvider, questInfoUseCaseProvider, achievementUseCaseProvider, orderNavigatorProvider, savedStateHandleProvider);
  }

  public static WelcomeScreenHomeViewModel newInstance(
      LeaderZoneListUseCase leaderBoardZoneListUseCase, QuestInfoUseCase questInfoUseCase,
      AchievementUseCase achievementUseCase, OrderNavigator orderNavigator,
      SavedStateHandle savedStateHandle) {
    // Argument order must match WelcomeScreenHomeViewModel's constructor exactly, since this is a
    // direct constructor call.
    return new WelcomeScreenHomeViewModel(leaderBoardZoneListUseCase, questInfoUseCase, achievementUseCase, orderNavigator, savedStateHandle);
  }
}
