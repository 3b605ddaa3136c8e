/*
 * Holds the BindsModule map key for WorkNoteViewModel as its fully qualified class name.
 */
package com.velsator.work_note.viewModel;

public final class WorkNoteViewModel_HiltModules_BindsModule_Binds_LazyMapKey {
  public static String lazyClassKeyName = "com.velsator.work_note.viewModel.WorkNoteViewModel";

  static WorkNoteViewModel keepFieldType;
}
