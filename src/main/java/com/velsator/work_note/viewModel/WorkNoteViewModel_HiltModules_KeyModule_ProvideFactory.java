/*
 * Exposes KeyModule.provide() to Dagger as a Factory<Boolean>. create() always returns the one
 * shared instance kept in InstanceHolder. The JVM initializes that holder lazily. get() boxes the
 * true result.
 */
package com.velsator.work_note.viewModel;

import dagger.internal.Factory;

public final class WorkNoteViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    return provide();
  }

  public static WorkNoteViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static boolean provide() {
    return WorkNoteViewModel_HiltModules.KeyModule.provide();
  }

  private static final class InstanceHolder {
    static final WorkNoteViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new WorkNoteViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
