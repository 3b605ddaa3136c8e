/*
 * Registers WorkNoteViewModel in Hilt's view-model maps under a lazy class key. KeyModule adds a
 * marker entry for the class. BindsModule maps the same key to the injected WorkNoteViewModel,
 * typed as ViewModel.
 */
package com.velsator.work_note.viewModel;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.hilt.InstallIn;
import dagger.hilt.android.components.ActivityRetainedComponent;
import dagger.hilt.android.components.ViewModelComponent;
import dagger.hilt.android.internal.lifecycle.HiltViewModelMap;
import dagger.multibindings.IntoMap;
import dagger.multibindings.LazyClassKey;

public final class WorkNoteViewModel_HiltModules {
  private WorkNoteViewModel_HiltModules() {
  }

  @dagger.Module
  @InstallIn(ActivityRetainedComponent.class)
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoMap
    @LazyClassKey(WorkNoteViewModel.class)
    @HiltViewModelMap.KeySet
    public static boolean provide() {
      // The value is always true. Only the presence of the key matters.
      return true;
    }
  }

  @dagger.Module
  @InstallIn(ViewModelComponent.class)
  public abstract static class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @LazyClassKey(WorkNoteViewModel.class)
    @HiltViewModelMap
    public abstract ViewModel binds(WorkNoteViewModel vm);
  }
}
