/*
 * Wraps a list of SelectedCategoryModel entries; the list stays null until setList is called.
 */
package com.gallarex.models;

import java.util.ArrayList;

public class SelectedCategoryListModel {
    private ArrayList<SelectedCategoryModel> list;

    public ArrayList<SelectedCategoryModel> getList() {
        return list;
    }

    public void setList(ArrayList<SelectedCategoryModel> list) {
        this.list = list;
    }
}
