/*
 * Carries a country's id and name between components as a Parcelable. A null name survives the
 * trip, since writeString and readString both carry null.
 */
package com.ixvalio.j342an.netManas.common.vo;

import android.os.Parcel;
import android.os.Parcelable;

/** A country that has street views. */
public class CountryVO implements Parcelable {
    private long id;
    private String name;

    public CountryVO() {
    }

    protected CountryVO(Parcel in) {
        // Must read in the order writeToParcel writes, id then name; swapping either side mixes up
        // the fields.
        id = in.readLong();
        name = in.readString();
    }

    public static final Creator<CountryVO> CREATOR = new Creator<CountryVO>() {
        @Override
        public CountryVO createFromParcel(Parcel in) {
            return new CountryVO(in);
        }

        @Override
        public CountryVO[] newArray(int size) {
            return new CountryVO[size];
        }
    };

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeLong(id);
        dest.writeString(name);
    }

    @Override
    public int describeContents() {
        // Returns 0 because no file descriptors are written.
        return 0;
    }

    public long getId() {
        return id;
    }

    public String getName() {
        return name;
    }
}
