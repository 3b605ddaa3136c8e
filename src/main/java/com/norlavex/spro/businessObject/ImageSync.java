/*
 * An image waiting for upload: its file name, folder and category.
 */
package com.norlavex.spro.businessObject;

/**
 * The only constructor takes name, folder and category, all Strings, in that order; swapping two
 * still compiles but mislabels the image. With no no-argument constructor, every instance starts
 * with all three as given, and the setters may change them later.
 */
public class ImageSync {
    private String name;
    private String folder;
    private String category;

    public ImageSync(String name, String folder, String category) {
        this.name = name;
        this.folder = folder;
        this.category = category;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getFolder() {
        return folder;
    }

    public void setFolder(String folder) {
        this.folder = folder;
    }

    public String getCategory() {
        return category;
    }

    public void setCategory(String category) {
        this.category = category;
    }

}
