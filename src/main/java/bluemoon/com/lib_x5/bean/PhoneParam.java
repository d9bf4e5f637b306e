/*
 * Adds a contact's name and phone number to BaseParam; both are plain mutable strings that stay
 * null until their setters run.
 */
package bluemoon.com.lib_x5.bean;

/**
 * 从通讯录选中的联系人
 */
public class PhoneParam extends BaseParam {
    private String name;
    private String phone;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getPhone() {
        return phone;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }
}
