/*
 * Holds one point of interest (name, address, codes, type, coordinates) and moves it between
 * Parcel, JSON and string form. Parcel writes and reads the fields in one fixed order, so
 * writeToParcel and the Parcel constructor must change together. JSON carries every field except
 * isWorld, which survives a Parcel round trip but is lost through fromJSON and toJSON. Equality
 * and hashing use only latitude and longitude, so two points at the same spot with different names
 * count as equal.
 */
package com.landeria.ditu.bean;

import android.os.Parcel;
import android.os.Parcelable;

import org.json.JSONException;
import org.json.JSONObject;

public class PoiModel implements Parcelable {

    /**
     * Parcelable hook that rebuilds instances through the Parcel constructor.
     */
    public static final Creator<PoiModel> CREATOR = new Creator<PoiModel>() {
        @Override
        public PoiModel createFromParcel(Parcel source) {
            return new PoiModel(source);
        }

        @Override
        public PoiModel[] newArray(int size) {
            return new PoiModel[size];
        }
    };
    private String adcode, name, typeCode, typeDes, address, uid, city, info;
    private double accuracy, altitude, latitude, longitude;
    private boolean isWorld;

    public PoiModel() {
    }

    /**
     * Reads in exactly the order writeToParcel writes: eight strings, four doubles, then isWorld
     * as one byte, where any non-zero value means true.
     */
    public PoiModel(Parcel in) {
        name = in.readString();
        address = in.readString();
        uid = in.readString();
        city = in.readString();
        adcode = in.readString();
        typeCode = in.readString();
        typeDes = in.readString();
        info = in.readString();
        accuracy = in.readDouble();
        altitude = in.readDouble();
        latitude = in.readDouble();
        longitude = in.readDouble();
        isWorld = in.readByte() != 0;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Uses == on the doubles, so 0.0 and -0.0 match but NaN never does. For example, two models
     * parsed from JSON without a latitude are unequal unless they are the same object.
     */
    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        } else if (obj instanceof PoiModel) {
            PoiModel poiModel = (PoiModel) obj;
            return poiModel.getLatitude() == this.getLatitude() && poiModel.getLongitude() == this.getLongitude();
        }
        return false;
    }

    /**
     * From the same coordinates as equals; adding 0.0 turns -0.0 into 0.0, which equals counts as
     * the same.
     */
    @Override
    public int hashCode() {
        return 31 * Double.hashCode(latitude + 0.0) + Double.hashCode(longitude + 0.0);
    }

    /**
     * Missing string keys become "" through optString, and missing number keys become NaN through
     * optDouble. isWorld is not touched, so it keeps its previous value.
     */
    public void fromJSON(JSONObject jsonObject) {
        name = jsonObject.optString("name");
        typeCode = jsonObject.optString("typeCode");
        typeDes = jsonObject.optString("typeDes");
        address = jsonObject.optString("address");
        uid = jsonObject.optString("uid");
        city = jsonObject.optString("city");
        adcode = jsonObject.optString("adcode");
        info = jsonObject.optString("info");
        accuracy = jsonObject.optDouble("accuracy");
        altitude = jsonObject.optDouble("altitude");
        latitude = jsonObject.optDouble("latitude");
        longitude = jsonObject.optDouble("longitude");
    }

    public double getAccuracy() {
        return accuracy;
    }

    public String getAdcode() {
        return adcode;
    }

    public String getAddress() {
        return address;
    }

    public double getAltitude() {
        return altitude;
    }

    public String getCity() {
        return city;
    }

    public String getInfo() {
        return info;
    }

    public double getLatitude() {
        return latitude;
    }

    public double getLongitude() {
        return longitude;
    }

    public String getName() {
        return name;
    }

    public String getTypeCode() {
        return typeCode;
    }

    public String getTypeDes() {
        return typeDes;
    }

    public String getUid() {
        return uid;
    }

    public boolean isWorld() {
        return isWorld;
    }

    public void setAccuracy(double accuracy) {
        this.accuracy = accuracy;
    }

    /**
     * Only this setter and setTypeCode, setTypeDes and setWorld return the instance for chaining;
     * the other setters return void.
     */
    public PoiModel setAdcode(String adcode) {
        this.adcode = adcode;
        return this;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public void setAltitude(double altitude) {
        this.altitude = altitude;
    }

    public void setCity(String city) {
        this.city = city;
    }

    public void setInfo(String info) {
        this.info = info;
    }

    public void setLatitude(double latitude) {
        this.latitude = latitude;
    }

    public void setLongitude(double longitude) {
        this.longitude = longitude;
    }

    public void setName(String name) {
        this.name = name;
    }

    public PoiModel setTypeCode(String typeCode) {
        this.typeCode = typeCode;
        return this;
    }

    public PoiModel setTypeDes(String typeDes) {
        this.typeDes = typeDes;
        return this;
    }

    public void setUid(String uid) {
        this.uid = uid;
    }

    public PoiModel setWorld(boolean world) {
        isWorld = world;
        return this;
    }

    /**
     * A null string field is left out, because put removes the key for a null value. A NaN or
     * infinite double makes put throw JSONException, so a model filled from JSON that lacked
     * coordinates cannot be written back.
     */
    public JSONObject toJSON() throws JSONException {
        JSONObject jsonObject = new JSONObject();
        jsonObject.put("name", name);
        jsonObject.put("typeDes", typeDes);
        jsonObject.put("typeCode", typeCode);
        jsonObject.put("address", address);
        jsonObject.put("uid", uid);
        jsonObject.put("city", city);
        jsonObject.put("adcode", adcode);
        jsonObject.put("info", info);
        jsonObject.put("accuracy", accuracy);
        jsonObject.put("altitude", altitude);
        jsonObject.put("latitude", latitude);
        jsonObject.put("longitude", longitude);
        return jsonObject;
    }

    @Override
    public String toString() {
        // When toJSON throws, for example on a NaN latitude, the trace is printed and
        // Object.toString is returned instead.
        try {
            return toJSON().toString();
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return super.toString();
    }

    /**
     * The write order must match the Parcel constructor. flags is not used.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(name);
        dest.writeString(address);
        dest.writeString(uid);
        dest.writeString(city);
        dest.writeString(adcode);
        dest.writeString(typeCode);
        dest.writeString(typeDes);
        dest.writeString(info);
        dest.writeDouble(accuracy);
        dest.writeDouble(altitude);
        dest.writeDouble(latitude);
        dest.writeDouble(longitude);
        dest.writeByte((byte) (isWorld ? 1 : 0));
    }
}
