/*
 * Callbacks keyed by DownloadHelper's per-download id; started and exists arrive on the caller's
 * thread, finish on the main thread.
 */
package bluemoon.com.lib_x5.download;

/**
 * 附件下载的进度回调
 */
public interface DownloadListener2 {
    void onDownloadStarted(long id, String originUrl, String originName);

    void onDownloadExists(long id, String path, String url);

    void onDownloadFinish(long id, String url, boolean success);
}
