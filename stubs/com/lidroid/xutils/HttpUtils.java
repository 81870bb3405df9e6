/*
 * Small working replacement of xUtils 2's HttpUtils, written from this app's calls. send() and
 * download() do the request for real with HttpURLConnection on a background thread (so the JVM's
 * http.proxyHost/https.proxyHost settings apply) and call the RequestCallBack on the main thread:
 * onStart, onLoading, then onSuccess or onFailure (also for an HTTP error status). GET responses
 * are kept in a shared in-memory cache for the configured expiry (60 s unless configured).
 * GET has no body over HttpURLConnection, so a GET's body parameters go into its query string.
 */
package com.lidroid.xutils;

import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

import com.lidroid.xutils.exception.HttpException;
import com.lidroid.xutils.http.HttpHandler;
import com.lidroid.xutils.http.RequestParams;
import com.lidroid.xutils.http.ResponseInfo;
import com.lidroid.xutils.http.callback.RequestCallBack;
import com.lidroid.xutils.http.client.HttpRequest.HttpMethod;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;
import java.util.HashMap;
import java.util.Map;
import java.util.UUID;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.ThreadFactory;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class HttpUtils {

    private static final Handler MAIN = new Handler(Looper.getMainLooper());
    private static final ExecutorService POOL = Executors.newFixedThreadPool(3, new ThreadFactory() {
        @Override
        public Thread newThread(Runnable r) {
            Thread t = new Thread(r, "HttpUtils");
            t.setDaemon(true);
            return t;
        }
    });
    private static final Map<String, Object[]> CACHE = new HashMap<String, Object[]>();
    private static long defaultCacheExpiry = 60 * 1000;

    private String responseTextCharset;
    private int connectTimeout = 15 * 1000;
    private int soTimeout = 15 * 1000;
    private long cacheExpiry = defaultCacheExpiry;

    public HttpUtils() {
    }

    public HttpUtils configResponseTextCharset(String charset) {
        responseTextCharset = charset;
        return this;
    }

    public HttpUtils configTimeout(int timeout) {
        connectTimeout = timeout;
        return this;
    }

    public HttpUtils configSoTimeout(int timeout) {
        soTimeout = timeout;
        return this;
    }

    public HttpUtils configCurrentHttpCacheExpiry(long expiry) {
        cacheExpiry = expiry;
        return this;
    }

    public HttpUtils configDefaultHttpCacheExpiry(long expiry) {
        defaultCacheExpiry = expiry;
        cacheExpiry = expiry;
        return this;
    }

    public <T> HttpHandler<T> send(HttpMethod method, String url, RequestCallBack<T> callBack) {
        return send(method, url, null, callBack);
    }

    public <T> HttpHandler<T> send(final HttpMethod method, final String url,
            final RequestParams params, final RequestCallBack<T> callBack) {
        final HttpHandler<T> handler = new HttpHandler<T>();
        start(handler, callBack);
        POOL.execute(new Runnable() {
            @Override
            public void run() {
                HttpURLConnection conn = null;
                try {
                    String target = url;
                    if (method == HttpMethod.GET && params != null && !params.getTextParams().isEmpty()) {
                        target += (url.indexOf('?') < 0 ? "?" : url.endsWith("?") || url.endsWith("&") ? "" : "&")
                                + formBody(params);
                    }
                    if (method == HttpMethod.GET && cacheExpiry > 0) {
                        synchronized (CACHE) {
                            Object[] hit = CACHE.get(target);
                            if (hit != null && (Long) hit[1] > System.currentTimeMillis()) {
                                deliver(handler, callBack, (T) hit[0], null, null);
                                return;
                            }
                        }
                    }
                    conn = open(target);
                    conn.setRequestMethod(method.name());
                    if (method == HttpMethod.POST) {
                        writeBody(conn, params, handler, callBack);
                    }
                    int status = conn.getResponseCode();
                    if (status >= 300) {
                        String msg = status + " " + conn.getResponseMessage();
                        deliver(handler, callBack, null, new HttpException(msg), msg);
                        return;
                    }
                    ByteArrayOutputStream bytes = new ByteArrayOutputStream();
                    copy(conn.getInputStream(), bytes, conn.getContentLength(), 0, handler, callBack);
                    String text = new String(bytes.toByteArray(), charset(conn));
                    if (method == HttpMethod.GET && cacheExpiry > 0) {
                        synchronized (CACHE) {
                            CACHE.put(target, new Object[]{text, System.currentTimeMillis() + cacheExpiry});
                        }
                    }
                    deliver(handler, callBack, (T) text, null, null);
                } catch (Exception e) {
                    deliver(handler, callBack, null, new HttpException(e), String.valueOf(e.getMessage()));
                } finally {
                    if (conn != null) {
                        conn.disconnect();
                    }
                }
            }
        });
        return handler;
    }

    /**
     * Downloads url into the file target. autoResume continues a partly downloaded file with a
     * Range request; autoRename renames the file to the name the server gives in
     * Content-Disposition. onSuccess gets the final File.
     */
    public HttpHandler<File> download(final String url, final String target, final boolean autoResume,
            final boolean autoRename, final RequestCallBack<File> callBack) {
        final HttpHandler<File> handler = new HttpHandler<File>();
        start(handler, callBack);
        POOL.execute(new Runnable() {
            @Override
            public void run() {
                HttpURLConnection conn = null;
                try {
                    File file = new File(target);
                    if (file.getParentFile() != null) {
                        file.getParentFile().mkdirs();
                    }
                    long have = autoResume && file.isFile() ? file.length() : 0;
                    conn = open(url);
                    if (have > 0) {
                        conn.setRequestProperty("Range", "bytes=" + have + "-");
                    }
                    int status = conn.getResponseCode();
                    if (status == 416 && have > 0) {
                        deliver(handler, callBack, file, null, null);
                        return;
                    }
                    if (status >= 300) {
                        String msg = status + " " + conn.getResponseMessage();
                        deliver(handler, callBack, null, new HttpException(msg), msg);
                        return;
                    }
                    boolean append = status == 206;
                    OutputStream out = new FileOutputStream(file, append);
                    try {
                        copy(conn.getInputStream(), out, conn.getContentLength(), append ? have : 0, handler, callBack);
                    } finally {
                        out.close();
                    }
                    if (autoRename) {
                        Matcher m = Pattern.compile("filename=\"?([^\";]+)").matcher(
                                String.valueOf(conn.getHeaderField("Content-Disposition")));
                        if (m.find()) {
                            File renamed = new File(file.getParentFile(), new File(m.group(1).trim()).getName());
                            if (!renamed.exists() && file.renameTo(renamed)) {
                                file = renamed;
                            }
                        }
                    }
                    deliver(handler, callBack, file, null, null);
                } catch (Exception e) {
                    deliver(handler, callBack, null, new HttpException(e), String.valueOf(e.getMessage()));
                } finally {
                    if (conn != null) {
                        conn.disconnect();
                    }
                }
            }
        });
        return handler;
    }

    private HttpURLConnection open(String url) throws IOException {
        HttpURLConnection conn = (HttpURLConnection) new URL(url).openConnection();
        conn.setConnectTimeout(connectTimeout);
        conn.setReadTimeout(soTimeout);
        conn.setUseCaches(false);
        return conn;
    }

    private String charset(HttpURLConnection conn) {
        if (!TextUtils.isEmpty(responseTextCharset)) {
            return responseTextCharset;
        }
        Matcher m = Pattern.compile("charset=\"?([^\";\\s]+)", Pattern.CASE_INSENSITIVE)
                .matcher(String.valueOf(conn.getContentType()));
        return m.find() ? m.group(1) : "UTF-8";
    }

    private static String formBody(RequestParams params) throws IOException {
        StringBuilder sb = new StringBuilder();
        for (String[] p : params.getTextParams()) {
            if (sb.length() > 0) {
                sb.append('&');
            }
            sb.append(URLEncoder.encode(p[0], "UTF-8")).append('=')
                    .append(URLEncoder.encode(p[1] == null ? "" : p[1], "UTF-8"));
        }
        return sb.toString();
    }

    /** Form-encoded body, or multipart/form-data when a file is among the parameters. */
    private static void writeBody(HttpURLConnection conn, RequestParams params, HttpHandler<?> handler,
            RequestCallBack<?> callBack) throws IOException {
        conn.setDoOutput(true);
        if (params == null || params.getFileParams().isEmpty()) {
            byte[] body = (params == null ? "" : formBody(params)).getBytes("UTF-8");
            conn.setRequestProperty("Content-Type", "application/x-www-form-urlencoded; charset=UTF-8");
            conn.setFixedLengthStreamingMode(body.length);
            OutputStream out = conn.getOutputStream();
            out.write(body);
            out.close();
            return;
        }
        String boundary = "----xutils" + UUID.randomUUID().toString().replace("-", "");
        conn.setRequestProperty("Content-Type", "multipart/form-data; boundary=" + boundary);
        conn.setChunkedStreamingMode(8192);
        long total = 0;
        for (Object[] f : params.getFileParams()) {
            total += ((File) f[1]).length();
        }
        OutputStream out = conn.getOutputStream();
        for (String[] p : params.getTextParams()) {
            out.write(("--" + boundary + "\r\nContent-Disposition: form-data; name=\"" + p[0]
                    + "\"\r\nContent-Type: text/plain; charset=UTF-8\r\n\r\n").getBytes("UTF-8"));
            out.write((p[1] == null ? "" : p[1]).getBytes("UTF-8"));
            out.write("\r\n".getBytes("UTF-8"));
        }
        long sent = 0;
        for (Object[] f : params.getFileParams()) {
            File file = (File) f[1];
            out.write(("--" + boundary + "\r\nContent-Disposition: form-data; name=\"" + f[0]
                    + "\"; filename=\"" + file.getName()
                    + "\"\r\nContent-Type: application/octet-stream\r\n\r\n").getBytes("UTF-8"));
            InputStream in = new FileInputStream(file);
            try {
                byte[] buf = new byte[8192];
                for (int n; (n = in.read(buf)) > 0; ) {
                    out.write(buf, 0, n);
                    sent += n;
                }
            } finally {
                in.close();
            }
            out.write("\r\n".getBytes("UTF-8"));
            loading(handler, callBack, total, sent, true);
        }
        out.write(("--" + boundary + "--\r\n").getBytes("UTF-8"));
        out.close();
    }

    /** Copies the response, reporting progress to onLoading at most every 300 ms and at the end. */
    private static void copy(InputStream in, OutputStream out, long length, long offset,
            HttpHandler<?> handler, RequestCallBack<?> callBack) throws IOException {
        long total = length < 0 ? -1 : length + offset;
        long current = offset;
        long last = 0;
        long reported = -1;
        try {
            byte[] buf = new byte[8192];
            for (int n; (n = in.read(buf)) > 0; ) {
                if (handler.isCancelled()) {
                    throw new IOException("cancelled");
                }
                out.write(buf, 0, n);
                current += n;
                long now = System.currentTimeMillis();
                if (now - last >= 300) {
                    last = now;
                    reported = current;
                    loading(handler, callBack, total, current, false);
                }
            }
        } finally {
            in.close();
        }
        if (reported != current) {
            loading(handler, callBack, total < 0 ? current : total, current, false);
        }
    }

    private static void start(final HttpHandler<?> handler, final RequestCallBack<?> callBack) {
        MAIN.post(new Runnable() {
            @Override
            public void run() {
                if (!handler.isCancelled()) {
                    callBack.onStart();
                }
            }
        });
    }

    private static void loading(final HttpHandler<?> handler, final RequestCallBack<?> callBack,
            final long total, final long current, final boolean uploading) {
        MAIN.post(new Runnable() {
            @Override
            public void run() {
                if (!handler.isCancelled()) {
                    callBack.onLoading(total, current, uploading);
                }
            }
        });
    }

    private static <T> void deliver(final HttpHandler<T> handler, final RequestCallBack<T> callBack,
            final T result, final HttpException error, final String msg) {
        MAIN.post(new Runnable() {
            @Override
            public void run() {
                if (handler.isCancelled()) {
                    return;
                }
                if (error == null) {
                    callBack.onSuccess(new ResponseInfo<T>(result));
                } else {
                    callBack.onFailure(error, msg);
                }
            }
        });
    }
}
