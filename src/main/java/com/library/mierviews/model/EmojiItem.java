/*
 * Data holder for one emoji, pairing a name, used as the text a grid click inserts, with the
 * drawable resource id the grid cell displays.
 */
package com.library.mierviews.model;

public class EmojiItem {
    private int id;
    private String name;
    private int resourcesId;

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

    public int getResourcesId() {
        return resourcesId;
    }

    public void setResourcesId(int resourcesId) {
        this.resourcesId = resourcesId;
    }
}
