/*
 * Serializable holder for app and session details (source, client, version, device token, cuid,
 * token, bar height). It extends BaseParam, so one object carries both this data and a success
 * flag with a message. Access is through plain getters and setters with no validation.
 */
package bluemoon.com.lib_x5.bean;

public class AppInfoParam extends BaseParam{
    private String source;
    /**
     * Starts as "android", so a new object already names the client without a setter call.
     */
    private String client = "android";
    private String version;
    private String deviceToken;
    private String cuid;
    private String token;
    /**
     * A primitive int, so it reads 0 until set.
     */
    private int barHeight;

    public String getSource() {
        return source;
    }

    public void setSource(String source) {
        this.source = source;
    }

    public String getClient() {
        return client;
    }

    public void setClient(String client) {
        this.client = client;
    }

    public String getVersion() {
        return version;
    }

    public void setVersion(String version) {
        this.version = version;
    }

    public String getDeviceToken() {
        return deviceToken;
    }

    public void setDeviceToken(String deviceToken) {
        this.deviceToken = deviceToken;
    }

    public String getCuid() {
        return cuid;
    }

    public void setCuid(String cuid) {
        this.cuid = cuid;
    }

    public String getToken() {
        return token;
    }

    public void setToken(String token) {
        this.token = token;
    }

    public int getBarHeight() {
        return barHeight;
    }

    public void setBarHeight(int barHeight) {
        this.barHeight = barHeight;
    }
}
