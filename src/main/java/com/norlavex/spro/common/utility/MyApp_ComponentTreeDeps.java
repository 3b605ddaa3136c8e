/*
 * Empty final class that declares no members and holds no state.
 */
package com.norlavex.spro.common.utility;

public final class MyApp_ComponentTreeDeps {
}
