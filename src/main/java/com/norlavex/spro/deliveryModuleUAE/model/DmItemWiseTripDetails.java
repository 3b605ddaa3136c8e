/*
 * One item of a DM trip's stock (dmItemWiseTripDetails): its type (1 trip stock, 2 GRV), the
 * quantity loaded on the trip and the quantity still available.
 */
package com.norlavex.spro.deliveryModuleUAE.model;

import com.google.gson.annotations.SerializedName;

public class DmItemWiseTripDetails {

    @SerializedName("item_id")
    private int itemId;
    @SerializedName("item_name")
    private String itemName;
    @SerializedName("type")
    private int type;
    @SerializedName("inventory_qty")
    private int inventoryQty;
    @SerializedName("available_qty")
    private int availableQty;

    public int getItemId() {
        return itemId;
    }

    public String getItemName() {
        return itemName;
    }

    public int getType() {
        return type;
    }

    public int getInventoryQty() {
        return inventoryQty;
    }

    public int getAvailableQty() {
        return availableQty;
    }
}
