/*
 * Downloads one URL per download call into dirPath with a shared OkHttp client and reports through
 * DownloadListener2 under a per-call id. download answers at once when the target file exists;
 * otherwise it queues the request and streams the body into a .part file, renaming it on success.
 * finish then posts the result to the main thread, where registered decides whether it is reported
 * and opened. The calls list ties download, finish and release together under this object's lock.
 */
package bluemoon.com.lib_x5.download;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.webkit.MimeTypeMap;

import androidx.core.content.FileProvider;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.List;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.ResponseBody;

/**
 * 下载页面中的附件到指定目录（OkHttp），结果经 DownloadListener2 回调；
 * 文件已存在时不再下载；openAfterDownload 时下载完成后用系统应用打开
 */
public class DownloadHelper {
    /**
     * One client shared by every helper, so all downloads reuse its connection pool and dispatcher
     * threads.
     */
    private static final OkHttpClient CLIENT = new OkHttpClient();

    private final Context context;
    private final DownloadListener2 listener;
    /**
     * OkHttp callbacks run on its worker threads; this handler moves result reporting and opening
     * onto the main thread.
     */
    private final Handler mainHandler = new Handler(Looper.getMainLooper());
    /**
     * In-flight calls, guarded by this object's lock: download adds, finish removes and release
     * cancels them.
     */
    private final List<Call> calls = new ArrayList<>();
    private boolean registered;
    /**
     * Ids start at 1 and rise by one per download call, including calls that find the file already
     * present.
     */
    private long lastId;

    public DownloadHelper(Context context, DownloadListener2 listener) {
        this.context = context;
        this.listener = listener;
    }

    /** 开始接收下载结果 */
    public void registerReceiver() {
        registered = true;
    }

    /** 停止接收下载结果，之后完成的下载不再回调 */
    public void unregisterReceiver() {
        registered = false;
    }

    /** 取消尚未完成的下载 */
    public synchronized void release() {
        // Each cancelled call still ends in onFailure, so it later posts onDownloadFinish with
        // success false if the helper is registered by then.
        for (Call call : calls) call.cancel();
        calls.clear();
    }

    public synchronized void download(final String url, String fileName, final String mimeType,
                                      String dirPath, final boolean openAfterDownload) {
        final long id = ++lastId;
        // With no fileName, the last URL path segment is used: a URL ending in files/a.pdf gives
        // a.pdf. A URL with no path segments gives null, and the id becomes the name, for example
        // 3.
        String name = TextUtils.isEmpty(fileName) ? Uri.parse(url).getLastPathSegment() : fileName;
        final File file = new File(dirPath, name == null ? String.valueOf(id) : name);
        // An existing file counts as done: no request is made, onDownloadExists fires on the
        // caller's thread, and the file opens even while unregistered.
        if (file.exists()) {
            listener.onDownloadExists(id, file.getPath(), url);
            if (openAfterDownload) open(file, mimeType);
            return;
        }
        listener.onDownloadStarted(id, url, file.getName());
        final Call call = CLIENT.newCall(new Request.Builder().url(url).build());
        calls.add(call);
        call.enqueue(new Callback() {
            @Override
            public void onFailure(Call c, IOException e) {
                finish(false);
            }

            @Override
            public void onResponse(Call c, Response response) {
                boolean ok = false;
                ResponseBody body = response.body();
                if (response.isSuccessful() && body != null) {
                    File parent = file.getParentFile();
                    if (parent != null) parent.mkdirs();
                    // Bytes go to name.part and take the real name only after a complete copy, so
                    // the exists check never takes a half-written file for a finished one.
                    File part = new File(file.getPath() + ".part");
                    try (InputStream in = body.byteStream(); OutputStream out = new FileOutputStream(part)) {
                        byte[] buffer = new byte[8192];
                        int read;
                        while ((read = in.read(buffer)) >= 0) out.write(buffer, 0, read);
                        ok = true;
                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                    // The rename must succeed as well; on any failure the partial file is deleted,
                    // so a retry starts from nothing.
                    ok = ok && part.renameTo(file);
                    if (!ok) part.delete();
                }
                response.close();
                finish(ok);
            }

            private void finish(final boolean success) {
                // The lock is taken because this runs on an OkHttp thread while download and
                // release may run elsewhere.
                synchronized (DownloadHelper.this) {
                    calls.remove(call);
                }
                mainHandler.post(new Runnable() {
                    @Override
                    public void run() {
                        // Checked when the runnable runs, so unregistering also drops results
                        // already queued on the main thread.
                        if (!registered) return;
                        listener.onDownloadFinish(id, url, success);
                        if (success && openAfterDownload) open(file, mimeType);
                    }
                });
            }
        });
    }

    /**
     * An empty mimeType is replaced by the type MimeTypeMap gives for the name's extension, for
     * example pdf for a.pdf.
     */
    private void open(File file, String mimeType) {
        String type = mimeType;
        if (TextUtils.isEmpty(type)) {
            String ext = MimeTypeMap.getFileExtensionFromUrl(file.getName());
            type = MimeTypeMap.getSingleton().getMimeTypeFromExtension(ext);
        }
        // From API 24 on, a FileProvider content URI is used; this needs a provider declared with
        // authority packageName.fileprovider whose paths cover the file. Older versions pass a
        // file URI.
        Uri uri = Build.VERSION.SDK_INT >= 24
                ? FileProvider.getUriForFile(context, context.getPackageName() + ".fileprovider", file)
                : Uri.fromFile(file);
        Intent intent = new Intent(Intent.ACTION_VIEW).setDataAndType(uri, type)
                .addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION | Intent.FLAG_ACTIVITY_NEW_TASK);
        try {
            context.startActivity(intent);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
