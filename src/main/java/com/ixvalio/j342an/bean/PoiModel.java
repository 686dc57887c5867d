/*
 * Carries one place (name, address, city, latitude, longitude, altitude and the world flag)
 * between Android components as a Parcel. The Parcel constructor and writeToParcel handle the same
 * seven fields in the same order, and CREATOR is what the platform calls to rebuild an instance.
 * world has no setter, and inside the class only the Parcel constructor assigns it.
 */
package com.ixvalio.j342an.bean;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * A place with coordinates: a POI search result, or the app-wide "my position"
 * (MyApplication.getPoiModel()). Search results come from the backend as JSON with these field names.
 */
public class PoiModel implements Parcelable {
    private String name;
    private String address;
    private String city;
    private double latitude;
    private double longitude;
    private double altitude;
    /** Outside China (from the international search). */
    private boolean world;

    public PoiModel() {
    }

    /**
     * Reads in writeToParcel's order. A field added to one method but not the other shifts every
     * value read after it.
     */
    protected PoiModel(Parcel in) {
        name = in.readString();
        address = in.readString();
        city = in.readString();
        latitude = in.readDouble();
        longitude = in.readDouble();
        altitude = in.readDouble();
        // The flag travels as a byte. true is written as 1 and read back as true, because any
        // nonzero byte counts as true.
        world = in.readByte() != 0;
    }

    public static final Creator<PoiModel> CREATOR = new Creator<PoiModel>() {
        @Override
        public PoiModel createFromParcel(Parcel in) {
            return new PoiModel(in);
        }

        @Override
        public PoiModel[] newArray(int size) {
            return new PoiModel[size];
        }
    };

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(name);
        dest.writeString(address);
        dest.writeString(city);
        dest.writeDouble(latitude);
        dest.writeDouble(longitude);
        dest.writeDouble(altitude);
        dest.writeByte((byte) (world ? 1 : 0));
    }

    @Override
    public int describeContents() {
        // Zero, because the parcel holds no file descriptors.
        return 0;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getAddress() {
        return address;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public void setCity(String city) {
        this.city = city;
    }

    public double getLatitude() {
        return latitude;
    }

    public void setLatitude(double latitude) {
        this.latitude = latitude;
    }

    public double getLongitude() {
        return longitude;
    }

    public void setLongitude(double longitude) {
        this.longitude = longitude;
    }

    public double getAltitude() {
        return altitude;
    }

    public void setAltitude(double altitude) {
        this.altitude = altitude;
    }

    public boolean isWorld() {
        return world;
    }
}
