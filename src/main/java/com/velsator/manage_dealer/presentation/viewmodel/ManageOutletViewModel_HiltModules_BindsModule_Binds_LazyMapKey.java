/*
 * Names the class used as the lazy map key for the ViewModel binding.
 */
package com.velsator.manage_dealer.presentation.viewmodel;

public final class ManageOutletViewModel_HiltModules_BindsModule_Binds_LazyMapKey {

  static ManageOutletViewModel keepFieldType;

  public static String lazyClassKeyName = "com.velsator.manage_dealer.presentation.viewmodel.ManageOutletViewModel";
}
