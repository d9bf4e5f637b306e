/*
 * Bean for scan exchanges: a text data field plus a config whose isBackByBtn flag is fixed when it
 * is constructed.
 */
package bluemoon.com.lib_x5.bean;

import java.io.Serializable;

public class ScanParam extends BaseParam {
    private ConfigBean config;


    private String data;

    public ConfigBean getConfig() {
        return config;
    }

    public void setConfig(ConfigBean config) {
        this.config = config;
    }


    public String getData() {
        return data;
    }

    public void setData(String data) {
        this.data = data;
    }

    /**
     * Must implement Serializable itself, or serializing a ScanParam that holds a config would
     * throw NotSerializableException.
     */
    public static class ConfigBean  implements Serializable{
        public boolean isBackByBtn;

        public ConfigBean(boolean isBackByBtn) {
            this.isBackByBtn = isBackByBtn;
        }
    }
}
