/*
 * A serializable route path plus a string-to-string parameter map, both changed through plain
 * setters and both null until set.
 */
package bluemoon.com.lib_x5.bean;

import java.io.Serializable;
import java.util.Map;

/**
 * 页面请求的原生跳转：路由地址与参数
 */
public class JumpItem implements Serializable {
    private String path;
    private Map<String, String> params;

    public String getPath() {
        return path;
    }

    public void setPath(String path) {
        this.path = path;
    }

    public Map<String, String> getParams() {
        return params;
    }

    public void setParams(Map<String, String> params) {
        this.params = params;
    }
}
