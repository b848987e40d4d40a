// Stand-in for the Baidu location SDK (com.baidu.location), which no registry here serves and which needs native libraries.
package com.baidu.location;

/**
 * One fix. Without a position, latitude and longitude are Double.MIN_VALUE; city and address are null unless
 * asked for and found.
 */
public class BDLocation {
    double latitude = Double.MIN_VALUE;
    double longitude = Double.MIN_VALUE;
    float radius;
    double altitude;
    String city;
    Address address = new Address(null);

    public double getLatitude() {
        return latitude;
    }

    public double getLongitude() {
        return longitude;
    }

    /** Accuracy radius in metres. */
    public float getRadius() {
        return radius;
    }

    public double getAltitude() {
        return altitude;
    }

    public String getCity() {
        return city;
    }

    public String getAddrStr() {
        return address.address;
    }

    public Address getAddress() {
        return address;
    }
}
