/*
 * Adds one public boolean, data, to the fields BaseParam already carries.
 */
package bluemoon.com.lib_x5.bean;

/**
 * 相机权限查询结果
 */
public class CameraAuthorityParam extends BaseParam {
    public boolean data;
}
