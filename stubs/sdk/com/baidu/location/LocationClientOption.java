// Stand-in for the Baidu location SDK, written for this project.
package com.baidu.location;

public class LocationClientOption {
    /**
     * Only Battery_Saving here; the SDK also offers Hight_Accuracy and Device_Sensors.
     */
    public enum LocationMode {
        Battery_Saving
    }

    LocationMode locationMode;
    String coorType;
    int scanSpan;
    boolean isNeedAddress;
    boolean needDeviceDirect;

    public void setLocationMode(LocationMode mode) {
        locationMode = mode;
    }

    public void setCoorType(String coorType) {
        this.coorType = coorType;
    }

    public void setScanSpan(int millis) {
        scanSpan = millis;
    }

    public void setIsNeedAddress(boolean needAddress) {
        isNeedAddress = needAddress;
    }

    public void setNeedDeviceDirect(boolean needDirection) {
        needDeviceDirect = needDirection;
    }
}
