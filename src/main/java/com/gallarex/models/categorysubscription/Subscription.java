/*
 * Describes one subscribed category: its ID, its name, a business flag held as a string, and a
 * list of Property_Type entries. Because Property_Type is also Serializable, a Subscription and
 * its nested list can go through Java serialization together.
 */
package com.gallarex.models.categorysubscription;

import java.io.Serializable;
import java.util.ArrayList;

public class Subscription implements Serializable {

    /**
     * Returns the lower-case field category_id; the accessor and the field differ in case.
     */
    public String getCategory_ID() {
        return category_id;
    }

    public String getCategory_Name() {
        return category_Name;
    }

    public String getIs_Business() {
        return is_Business;
    }

    public ArrayList<Property_Type> getProperty_type() {
        return property_type;
    }

    public void setCategory_ID(String category_id) {
        this.category_id = category_id;
    }

    public void setCategory_Name(String category_Name) {
        this.category_Name = category_Name;
    }

    public void setIs_Business(String is_Business) {
        this.is_Business = is_Business;
    }

    public void setProperty_type(ArrayList<Property_Type> property_type) {
        this.property_type = property_type;
    }

    private String category_id;
    private String category_Name;
    private String is_Business;
    private ArrayList<Property_Type> property_type;

}
