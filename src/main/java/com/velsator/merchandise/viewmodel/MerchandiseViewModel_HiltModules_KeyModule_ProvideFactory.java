/*
 * Factory for the key module's map value. get and provide both delegate to KeyModule.provide, so
 * every call yields true.
 */
package com.velsator.merchandise.viewmodel;

import dagger.internal.Factory;

@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava",
    "cast",
    "deprecation",
    "nullness:initialization.field.uninitialized"
})
public final class MerchandiseViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    return provide();
  }

  public static MerchandiseViewModel_HiltModules_KeyModule_ProvideFactory create() {
    // Every caller shares one stateless instance.
    return InstanceHolder.INSTANCE;
  }

  public static boolean provide() {
    return MerchandiseViewModel_HiltModules.KeyModule.provide();
  }

  private static final class InstanceHolder {
    /**
     * Created when InstanceHolder is first touched; JVM class initialization makes that happen
     * once, even across threads.
     */
    static final MerchandiseViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new MerchandiseViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
