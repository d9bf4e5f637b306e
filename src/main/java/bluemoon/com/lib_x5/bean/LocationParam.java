/*
 * Serializable bean for a location result: an address, longitude, latitude, height, type and
 * status text, plus the inherited success flag and message.
 */
package bluemoon.com.lib_x5.bean;

public class LocationParam extends BaseParam{
    private String gpsAddress;
    /**
     * The coordinates and height are primitive doubles, so they read 0.0, not null, before any
     * setter runs. These fields alone cannot tell an unset position from one at 0, 0.
     */
    private double gpsLongitude;
    private double gpsLatitude;
    private String gpsType;
    private double gpsHeight;
    private String status;

    public String getGpsAddress() {
        return gpsAddress;
    }

    public void setGpsAddress(String gpsAddress) {
        this.gpsAddress = gpsAddress;
    }

    public double getGpsLongitude() {
        return gpsLongitude;
    }

    public void setGpsLongitude(double gpsLongitude) {
        this.gpsLongitude = gpsLongitude;
    }

    public double getGpsLatitude() {
        return gpsLatitude;
    }

    public void setGpsLatitude(double gpsLatitude) {
        this.gpsLatitude = gpsLatitude;
    }

    public String getGpsType() {
        return gpsType;
    }

    public void setGpsType(String gpsType) {
        this.gpsType = gpsType;
    }

    public double getGpsHeight() {
        return gpsHeight;
    }

    public void setGpsHeight(double gpsHeight) {
        this.gpsHeight = gpsHeight;
    }

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }
}
