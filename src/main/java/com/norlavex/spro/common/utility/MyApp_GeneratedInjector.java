/*
 * Declares one member-injection entry point that receives a MyApp instance.
 */
package com.norlavex.spro.common.utility;

/**
 * Generated entry point for member injection.
 */
public interface MyApp_GeneratedInjector {
  void injectMyApp(MyApp myApp);
}
