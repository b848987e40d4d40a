/*
 * Holds a region name and its list of child names, carried through a Parcel or a compact JSON
 * form. In the JSON, key "a" holds the name and key "b" holds the children joined by commas.
 * fromJSON and toJSON are a pair, splitting and joining on the same comma.
 */
package com.landeria.ditu.bean;

import android.os.Parcel;
import android.os.Parcelable;

import app.common.base.util.StringUtils;

import java.util.Arrays;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public class RegionBean implements Parcelable {
    public static final Creator<RegionBean> CREATOR = new Creator<RegionBean>() {
        @Override
        public RegionBean createFromParcel(Parcel source) {
            return new RegionBean(source);
        }

        @Override
        public RegionBean[] newArray(int size) {
            return new RegionBean[size];
        }
    };
    private List<String> child;
    private String name;

    public RegionBean() {
    }

    /**
     * Reads the name, then the list, matching writeToParcel. A null list written there comes back
     * as null.
     */
    public RegionBean(Parcel in) {
        name = in.readString();
        child = in.createStringArrayList();
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public void fromJSON(JSONObject jsonObject) {
        name = jsonObject.optString("a");
        // Arrays.asList gives a fixed-size list, so add or remove on getChild's result throws
        // UnsupportedOperationException. A Parcel round trip rebuilds the list as an ArrayList.
        child = Arrays.asList(StringUtils.split(jsonObject.optString("b"), ","));
    }

    public List<String> getChild() {
        return child;
    }

    public String getName() {
        return name;
    }

    public void setChild(List<String> child) {
        this.child = child;
    }

    public void setName(String name) {
        this.name = name;
    }

    public JSONObject toJSON() throws JSONException {
        JSONObject jsonObject = new JSONObject();
        jsonObject.put("a", name);
        jsonObject.put("b", StringUtils.join(child, ","));
        return jsonObject;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(name);
        dest.writeStringList(child);
    }
}
