/*
 * Base for the param beans: a success flag and a message, kept public and Serializable so that
 * subclasses carry them along.
 */
package bluemoon.com.lib_x5.bean;

import java.io.Serializable;

public class BaseParam implements Serializable {
    public String responesMsg;
    //true 成功
    public boolean isSuccess;

    public BaseParam() {
    }

    public void setResult(boolean isSuccess, String responesMsg) {
        this.isSuccess = isSuccess;
        this.responesMsg = responesMsg;
    }
    /**
     * Sets the message to an empty string, whereas the one-argument constructor leaves it null.
     */
    public void setResult(boolean isSuccess) {
        setResult(isSuccess,"");
    }

    public BaseParam(boolean isSuccess, String responesMsg) {
        this.isSuccess = isSuccess;
        this.responesMsg = responesMsg;
    }

    public BaseParam(boolean isSuccess) {
        this.isSuccess = isSuccess;
    }
}
