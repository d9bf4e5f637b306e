/*
 * Adds one string result, data, with getter and setter, to BaseParam.
 */
package bluemoon.com.lib_x5.bean;

/**
 * 支付结果
 */
public class PayParam extends BaseParam {
    private String data;

    public String getData() {
        return data;
    }

    public void setData(String data) {
        this.data = data;
    }
}
