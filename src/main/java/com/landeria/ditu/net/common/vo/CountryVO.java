/*
 * Carries a country's id, name and check flag, and can be passed through an Android Parcel.
 */
package com.landeria.ditu.net.common.vo;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * A country with scenic spots.
 */
public class CountryVO implements Parcelable {
    public static final Creator<CountryVO> CREATOR = new Creator<CountryVO>() {
        @Override
        public CountryVO createFromParcel(Parcel in) {
            CountryVO country = new CountryVO();
            // Fields are read in the same order writeToParcel writes them: long, string, then
            // byte. Changing one order without the other misreads the parcel.
            country.id = in.readLong();
            country.name = in.readString();
            // The boolean travels as a byte, 1 for true and 0 for false, and any nonzero byte
            // reads back as true.
            country.check = in.readByte() != 0;
            return country;
        }

        @Override
        public CountryVO[] newArray(int size) {
            return new CountryVO[size];
        }
    };
    private long id;
    private String name;
    private boolean check;

    public long getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public boolean isCheck() {
        return check;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeLong(id);
        dest.writeString(name);
        dest.writeByte((byte) (check ? 1 : 0));
    }
}
