/*
 * Adds two public strings, photoData and path, to BaseParam.
 */
package bluemoon.com.lib_x5.bean;

/**
 * 工单：截图数据与保存路径
 */
public class WorkOrderItem extends BaseParam {
    public String photoData;
    public String path;
}
