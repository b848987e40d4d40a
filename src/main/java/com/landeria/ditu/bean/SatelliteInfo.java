/*
 * Carries one satellite's readings (id, type, elevation, azimuth, a signal value and three status
 * flags) and passes them through a Parcel. Fields are public and also have getters and setters.
 * The Parcel constructor, readFromParcel and writeToParcel all use the order svid, type,
 * elevation, azimuth, cn0DbHz, almanac, ephemeris, used-in-fix, so the three must change together.
 */
package com.landeria.ditu.bean;

import android.os.Parcel;
import android.os.Parcelable;

public class SatelliteInfo implements Parcelable {

    public static final Creator<SatelliteInfo> CREATOR = new Creator<SatelliteInfo>() {
        @Override
        public SatelliteInfo createFromParcel(Parcel source) {
            return new SatelliteInfo(source);
        }

        @Override
        public SatelliteInfo[] newArray(int size) {
            return new SatelliteInfo[size];
        }
    };
    public int svid;
    public int type;
    public float elevationDegrees;
    public float azimuthDegrees;
    public float cn0DbHz;
    public boolean usedInFix;
    public boolean hasEphemerisData;
    public boolean hasAlmanacData;

    /**
     * Argument order differs from field order: after noise, which is stored as cn0DbHz, come the
     * almanac, ephemeris and fix flags. Swapping two booleans at a call site still compiles.
     */
    public SatelliteInfo(int svid, int type, float elevationDegree, float azimuthDegree, float noise, boolean isAlmanac,
                         boolean isEphemeris, boolean isFix) {
        this.svid = svid;
        this.type = type;
        this.elevationDegrees = elevationDegree;
        this.azimuthDegrees = azimuthDegree;
        this.cn0DbHz = noise;
        this.usedInFix = isFix;
        this.hasEphemerisData = isEphemeris;
        this.hasAlmanacData = isAlmanac;
    }
    /**
     * Sets only the two angles. svid and type stay 0, cn0DbHz stays 0.0, and all flags stay false.
     */
    public SatelliteInfo(float elevationDegrees, float azimuthDegrees) {
        this.elevationDegrees = elevationDegrees;
        this.azimuthDegrees = azimuthDegrees;
    }

    public SatelliteInfo(Parcel in) {
        svid = in.readInt();
        type = in.readInt();
        elevationDegrees = in.readFloat();
        azimuthDegrees = in.readFloat();
        cn0DbHz = in.readFloat();
        hasAlmanacData = in.readByte() != 0;
        hasEphemerisData = in.readByte() != 0;
        usedInFix = in.readByte() != 0;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public float getAzimuthDegrees() {
        return azimuthDegrees;
    }

    public float getCn0DbHz() {
        return cn0DbHz;
    }

    public float getElevationDegrees() {
        return elevationDegrees;
    }

    public int getSvid() {
        return svid;
    }

    public int getType() {
        return type;
    }

    public boolean isHasAlmanacData() {
        return hasAlmanacData;
    }

    public boolean isHasEphemerisData() {
        return hasEphemerisData;
    }

    public boolean isUsedInFix() {
        return usedInFix;
    }

    /**
     * Overwrites this instance in place, reading in the same order as the Parcel constructor.
     */
    public void readFromParcel(Parcel source) {
        svid = source.readInt();
        type = source.readInt();
        elevationDegrees = source.readFloat();
        azimuthDegrees = source.readFloat();
        cn0DbHz = source.readFloat();
        hasAlmanacData = source.readByte() != 0;
        hasEphemerisData = source.readByte() != 0;
        usedInFix = source.readByte() != 0;
    }

    public void setAzimuthDegrees(float azimuthDegrees) {
        this.azimuthDegrees = azimuthDegrees;
    }

    public void setCn0DbHz(float cn0DbHz) {
        this.cn0DbHz = cn0DbHz;
    }

    public void setElevationDegrees(float elevationDegrees) {
        this.elevationDegrees = elevationDegrees;
    }

    public void setHasAlmanacData(boolean hasAlmanacData) {
        this.hasAlmanacData = hasAlmanacData;
    }

    public void setHasEphemerisData(boolean hasEphemerisData) {
        this.hasEphemerisData = hasEphemerisData;
    }

    public void setSvid(int svid) {
        this.svid = svid;
    }

    public void setType(int type) {
        this.type = type;
    }

    public void setUsedInFix(boolean usedInFix) {
        this.usedInFix = usedInFix;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(svid);
        dest.writeInt(type);
        dest.writeFloat(elevationDegrees);
        dest.writeFloat(azimuthDegrees);
        dest.writeFloat(cn0DbHz);
        // Each flag is written as one byte, 1 or 0, and read back as true for any non-zero byte.
        dest.writeByte(hasAlmanacData ? (byte) 1 : 0);
        dest.writeByte(hasEphemerisData ? (byte) 1 : 0);
        dest.writeByte(usedInFix ? (byte) 1 : 0);
    }
}
