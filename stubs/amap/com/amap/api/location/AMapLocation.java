// A plain stand-in for the AMap location SDK, which can't be had here: it answers the fix that the host sets as the device's position, else a failure.
package com.amap.api.location;

import android.os.Parcel;
import android.os.Parcelable;

/** One location result: a fix with its address, or an error code and text. */
public class AMapLocation implements Parcelable {
    public static final int LOCATION_SUCCESS = 0;
    /** No location could be had on this device. */
    public static final int ERROR_CODE_FAILURE_LOCATION = 13;

    private int errorCode;
    private String errorInfo;
    private double latitude;
    private double longitude;
    private String province;
    private String city;
    private String cityCode;
    private String adminCode;
    private String poiName;

    public AMapLocation(int errorCode, String errorInfo) {
        this.errorCode = errorCode;
        this.errorInfo = errorInfo;
    }

    /** A fix at [latitude, longitude] in [province] and [city]. */
    public AMapLocation(double latitude, double longitude, String province, String city) {
        this.latitude = latitude;
        this.longitude = longitude;
        this.province = province;
        this.city = city;
    }

    protected AMapLocation(Parcel in) {
        errorCode = in.readInt();
        errorInfo = in.readString();
        latitude = in.readDouble();
        longitude = in.readDouble();
        province = in.readString();
        city = in.readString();
        cityCode = in.readString();
        adminCode = in.readString();
        poiName = in.readString();
    }

    public int getErrorCode() {
        return errorCode;
    }

    public String getErrorInfo() {
        return errorInfo;
    }

    public double getLatitude() {
        return latitude;
    }

    public double getLongitude() {
        return longitude;
    }

    public String getProvince() {
        return province;
    }

    public String getCity() {
        return city;
    }

    public String getCityCode() {
        return cityCode;
    }

    public void setCityCode(String cityCode) {
        this.cityCode = cityCode;
    }

    public String getAdminCode() {
        return adminCode;
    }

    public String getPoiName() {
        return poiName;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(errorCode);
        dest.writeString(errorInfo);
        dest.writeDouble(latitude);
        dest.writeDouble(longitude);
        dest.writeString(province);
        dest.writeString(city);
        dest.writeString(cityCode);
        dest.writeString(adminCode);
        dest.writeString(poiName);
    }

    public static final Creator<AMapLocation> CREATOR = new Creator<AMapLocation>() {
        @Override
        public AMapLocation createFromParcel(Parcel in) {
            return new AMapLocation(in);
        }

        @Override
        public AMapLocation[] newArray(int size) {
            return new AMapLocation[size];
        }
    };

    @Override
    public String toString() {
        return "AMapLocation{errorCode=" + errorCode + ", errorInfo=" + errorInfo + ", city=" + city + "}";
    }
}
