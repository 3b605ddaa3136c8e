/*
 * A product sub-category with its image and number of SKUs.
 */
package com.norlavex.spro.businessObject;

/**
 * Mutable bean made with the no-argument constructor and filled through setters; id and skuCount
 * start at 0 and the three strings at null until set.
 */
public class SubCategory {
    private int id;
    private String name;
    private String image;
    private String imageIcon;
    /**
     * Stored exactly as given; nothing here counts SKUs or keeps this number in step with any list
     * of products.
     */
    private int skuCount;

    public SubCategory() {
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getImage() {
        return image;
    }

    public void setImage(String image) {
        this.image = image;
    }

    public String getImageIcon() {
        return imageIcon;
    }

    public void setImageIcon(String imageIcon) {
        this.imageIcon = imageIcon;
    }

    public int getSkuCount() {
        return skuCount;
    }

    public void setSkuCount(int skuCount) {
        this.skuCount = skuCount;
    }

}
