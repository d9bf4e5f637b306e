/*
 * Receives the platform-tagged link when the board's QR-code button is clicked.
 */
package com.daltator.umengshare;

/**
 * 不一定相当于text这么简单，还可能是处理信息后返回最终的链接，例如地址、网址
 */
public interface ShareTextCallback {
    void onTextReady(String text);
}
