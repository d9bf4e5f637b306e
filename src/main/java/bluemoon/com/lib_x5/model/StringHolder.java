/*
 * Mutable box for one String, letting code replace a value that others read.
 */
package bluemoon.com.lib_x5.model;

public class StringHolder {
    public String value;

    public StringHolder(String value) {
        this.value = value;
    }
}
