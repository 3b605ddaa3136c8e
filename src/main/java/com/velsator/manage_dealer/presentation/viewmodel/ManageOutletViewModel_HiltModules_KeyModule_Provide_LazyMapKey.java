/*
 * Names the class used as the lazy map key for the KeyModule's Boolean marker.
 */
package com.velsator.manage_dealer.presentation.viewmodel;

public final class ManageOutletViewModel_HiltModules_KeyModule_Provide_LazyMapKey {

  static ManageOutletViewModel keepFieldType;

  public static String lazyClassKeyName = "com.velsator.manage_dealer.presentation.viewmodel.ManageOutletViewModel";
}
