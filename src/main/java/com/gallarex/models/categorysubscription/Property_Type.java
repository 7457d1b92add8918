/*
 * Pairs a property ID with its name, both as strings, in a Serializable holder that Subscription
 * keeps in a list, so a whole Subscription can be serialized.
 */
package com.gallarex.models.categorysubscription;

public class Property_Type implements java.io.Serializable {

    public String getProperty_ID() {
        return property_ID;
    }

    public String getProperty_Name() {
        return property_Name;
    }

    public void setProperty_ID(String property_ID) {
        this.property_ID = property_ID;
    }

    public void setProperty_Name(String property_Name) {
        this.property_Name = property_Name;
    }

    private String property_ID;
    private String property_Name;
}
