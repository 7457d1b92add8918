/*
 * Plain holder pairing an int icon resource with a display name for one drawer entry; it has no
 * JSON mapping, and both values can be changed through setters.
 */
package com.gallarex.models;

public class DrawerItem {

    private int iconResouce;
    private String iconName;

    public DrawerItem(int iconResouce, String iconName) {
        this.iconResouce = iconResouce;
        this.iconName = iconName;
    }

    public String getIconName() {
        return iconName;
    }

    public int getIconResouce() {
        return iconResouce;
    }

    public void setIconName(String iconName) {
        this.iconName = iconName;
    }

    public void setIconResouce(int iconResouce) {
        this.iconResouce = iconResouce;
    }
}
