/*
 * Mirrors a place search response as plain fields: a status code, a message and a list of results.
 * Each result has address parts, a name, a tag, a uid and a nested location. Every setter returns
 * its own instance so calls can be chained. No method here reads or checks the values.
 */
package com.landeria.ditu.bean;

import java.util.List;

public class SearchBaiduPoiModel {
    private String message;
    /**
     * Null until setResult is called, not an empty list.
     */
    private List<ResultBean> result;
    private int status;

    public String getMessage() {
        return message;
    }

    public List<ResultBean> getResult() {
        return result;
    }

    public int getStatus() {
        return status;
    }

    public SearchBaiduPoiModel setMessage(String message) {
        this.message = message;
        return this;
    }

    public SearchBaiduPoiModel setResult(List<ResultBean> result) {
        this.result = result;
        return this;
    }

    public SearchBaiduPoiModel setStatus(int status) {
        this.status = status;
        return this;
    }

    /**
     * One search hit. Every text field, including cityid, is kept as a String, and the location is
     * a separate nested object.
     */
    public static class ResultBean {
        private String address, business, cityid, city, district, name, tag, uid;
        private LocationBean location;

        public String getAddress() {
            return address;
        }

        public String getBusiness() {
            return business;
        }

        public String getCity() {
            return city;
        }

        public String getCityid() {
            return cityid;
        }

        public String getDistrict() {
            return district;
        }

        public LocationBean getLocation() {
            return location;
        }

        public String getName() {
            return name;
        }

        public String getTag() {
            return tag;
        }

        public String getUid() {
            return uid;
        }

        public ResultBean setAddress(String address) {
            this.address = address;
            return this;
        }

        public ResultBean setBusiness(String business) {
            this.business = business;
            return this;
        }

        public ResultBean setCity(String city) {
            this.city = city;
            return this;
        }

        public ResultBean setCityid(String cityid) {
            this.cityid = cityid;
            return this;
        }

        public ResultBean setDistrict(String district) {
            this.district = district;
            return this;
        }

        public ResultBean setLocation(LocationBean location) {
            this.location = location;
            return this;
        }

        public ResultBean setName(String name) {
            this.name = name;
            return this;
        }

        public ResultBean setTag(String tag) {
            this.tag = tag;
            return this;
        }

        public ResultBean setUid(String uid) {
            this.uid = uid;
            return this;
        }

        public static class LocationBean {
            /**
             * These are boxed Doubles, so a missing coordinate stays null. Unboxing getLat or
             * getLng into a double then throws NullPointerException.
             */
            private Double lat;
            private Double lng;

            public Double getLat() {
                return lat;
            }

            public Double getLng() {
                return lng;
            }

            public LocationBean setLat(Double lat) {
                this.lat = lat;
                return this;
            }

            public LocationBean setLng(Double lng) {
                this.lng = lng;
                return this;
            }
        }
    }
}
