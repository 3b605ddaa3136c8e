/*
 * Values shared across screens for the life of the process: currency symbols and the outlets of
 * the last outlet search, kept so a search screen can restore them when it is shown again.
 */
package com.norlavex.spro.common.utility;

import com.norlavex.spro.orderUAE.model.Outlet;

import java.util.ArrayList;
import java.util.List;

public class Global {
    public static final String CURRENCY_SYM_BD = "\u09F3";
    public static final String CURRENCY_SYM_UAE = "AED ";

    public static List<Outlet> tmpOutlets = new ArrayList<>();
}
