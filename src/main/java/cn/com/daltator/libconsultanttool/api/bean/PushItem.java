/*
 * Wraps a push message's parameter bean, ContParam, as a nested static class with plain getters
 * and setters. Until they are set, num reads 0 and view and url read null.
 */
package cn.com.daltator.libconsultanttool.api.bean;

/**
 * 推送消息
 */
public class PushItem {

    /**
     * 消息参数：角标数与要打开的页面（view 类型与 url）
     */
    public static class ContParam {
        private int num;
        private String view;
        private String url;

        public int getNum() {
            return num;
        }

        public void setNum(int num) {
            this.num = num;
        }

        public String getView() {
            return view;
        }

        public void setView(String view) {
            this.view = view;
        }

        public String getUrl() {
            return url;
        }

        public void setUrl(String url) {
            this.url = url;
        }
    }
}
