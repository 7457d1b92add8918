/*
 * Holds only an id, a name and a LatLng, and its Field enum offers only those three, while the
 * SDK's Place and Place.Field carry many more, such as address, types and rating.
 */
package com.google.android.libraries.places.api.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.maps.model.LatLng;

/**
 * Stand-in for Google Places SDK's Place (com.google.android.libraries.places:places 2.x, not
 * served by the Maven registry in a usable version): a place found by the autocomplete screen.
 * Fields that were not asked for are null.
 */
public final class Place implements Parcelable {

    /** The place data an autocomplete request can ask for. */
    public enum Field {
        ID,
        NAME,
        LAT_LNG
    }

    public static final Creator<Place> CREATOR = new Creator<Place>() {
        @Override
        public Place createFromParcel(Parcel in) {
            return builder()
                    .setId(in.readString())
                    .setName(in.readString())
                    .setLatLng(in.<LatLng>readParcelable(LatLng.class.getClassLoader()))
                    .build();
        }

        @Override
        public Place[] newArray(int size) {
            return new Place[size];
        }
    };

    private final String id;
    private final String name;
    private final LatLng latLng;

    private Place(Builder builder) {
        id = builder.id;
        name = builder.name;
        latLng = builder.latLng;
    }

    public static Builder builder() {
        return new Builder();
    }

    public String getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public LatLng getLatLng() {
        return latLng;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(id);
        dest.writeString(name);
        dest.writeParcelable(latLng, flags);
    }

    public static final class Builder {

        private String id;
        private String name;
        private LatLng latLng;

        public Builder setId(String id) {
            this.id = id;
            return this;
        }

        public Builder setName(String name) {
            this.name = name;
            return this;
        }

        public Builder setLatLng(LatLng latLng) {
            this.latLng = latLng;
            return this;
        }

        public Place build() {
            return new Place(this);
        }
    }
}
