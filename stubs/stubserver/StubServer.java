/*
 * Stand-in for the app's backend (which can't be had): a small HTTP proxy server on 127.0.0.1.
 * The app keeps its placeholder URLs (*.example); the JVM's proxy setting sends every request
 * here, with an absolute URI, and the server answers by path whatever the host. HTTPS requests
 * arrive as CONNECT host:443: the server answers 200, terminates TLS with the certificate in
 * stubs/stubserver/stub.p12 and serves the inner request the same way. Answers are computed from
 * an in-memory Store seeded from stubs/stubserver/seed/*.json; writes show in the next read.
 *
 * Use: StubServer.useAsProxy() in a test or the start command (starts it once per JVM, sets
 * http(s).proxyHost/Port and trusts its certificate); StubServer.reset() reloads the seed data.
 * Run on its own: java -cp target/classes:<fastjson.jar> stubserver.StubServer [port]
 */
package stubserver;

import java.io.BufferedInputStream;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.Proxy;
import java.net.ServerSocket;
import java.net.Socket;
import java.net.URL;
import java.nio.charset.Charset;
import java.security.KeyStore;
import java.util.LinkedHashMap;
import java.util.Locale;
import java.util.Map;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.ThreadFactory;

import javax.net.ssl.HostnameVerifier;
import javax.net.ssl.HttpsURLConnection;
import javax.net.ssl.KeyManagerFactory;
import javax.net.ssl.SSLContext;
import javax.net.ssl.SSLSession;
import javax.net.ssl.SSLSocket;
import javax.net.ssl.TrustManagerFactory;

public class StubServer {

    static final String PORT_PROPERTY = "stubserver.port";
    private static final char[] KEY_PASS = "stubpass".toCharArray();
    private static final Charset ASCII = Charset.forName("ISO-8859-1");

    private static StubServer instance;

    private final ServerSocket serverSocket;
    private final Router router = new Router();
    private final SSLContext serverTls;
    private final ExecutorService pool;
    volatile Store store;
    boolean log;

    StubServer(int port) throws Exception {
        store = Store.load(Store.seedDir());
        StartRoutes.register(router);
        NewsRoutes.register(router);
        ForumRoutes.register(router);
        UserRoutes.register(router);
        MallRoutes.register(router);
        MiscRoutes.register(router);
        WalletRoutes.register(router);
        MessageRoutes.register(router);
        AdRoutes.register(router);
        router.add("/__stub/reset", new Router.Handler() {
            public Object handle(Request r, Store s) throws Exception {
                store = Store.load(Store.seedDir());
                return Json.f(new com.alibaba.fastjson.JSONObject());
            }
        });
        serverTls = SSLContext.getInstance("TLS");
        KeyManagerFactory kmf = KeyManagerFactory.getInstance(KeyManagerFactory.getDefaultAlgorithm());
        kmf.init(keyStore(), KEY_PASS);
        serverTls.init(kmf.getKeyManagers(), null, null);
        serverSocket = new ServerSocket();
        serverSocket.setReuseAddress(true);
        serverSocket.bind(new InetSocketAddress(InetAddress.getByName("127.0.0.1"), port));
        pool = Executors.newCachedThreadPool(new ThreadFactory() {
            public Thread newThread(Runnable r) {
                Thread t = new Thread(r, "stubserver");
                t.setDaemon(true);
                return t;
            }
        });
        Thread acceptor = new Thread(new Runnable() {
            public void run() {
                acceptLoop();
            }
        }, "stubserver-accept");
        acceptor.setDaemon(true);
        acceptor.start();
    }

    /** Starts the server once per JVM (also across class loaders, through a system property); returns its port. */
    public static synchronized int start() {
        String known = System.getProperty(PORT_PROPERTY);
        if (known != null) {
            return Integer.parseInt(known);
        }
        try {
            instance = new StubServer(0);
        } catch (Exception e) {
            throw new IllegalStateException("stub server did not start", e);
        }
        int port = instance.serverSocket.getLocalPort();
        System.setProperty(PORT_PROPERTY, String.valueOf(port));
        return port;
    }

    /** Starts the server and routes this JVM's HTTP and HTTPS traffic through it; returns its port. */
    public static synchronized int useAsProxy() {
        int port = start();
        String p = String.valueOf(port);
        System.setProperty("http.proxyHost", "127.0.0.1");
        System.setProperty("http.proxyPort", p);
        System.setProperty("https.proxyHost", "127.0.0.1");
        System.setProperty("https.proxyPort", p);
        System.setProperty("http.nonProxyHosts", "");
        try {
            TrustManagerFactory tmf = TrustManagerFactory.getInstance(TrustManagerFactory.getDefaultAlgorithm());
            tmf.init(keyStore());
            SSLContext client = SSLContext.getInstance("TLS");
            client.init(null, tmf.getTrustManagers(), null);
            SSLContext.setDefault(client);
            HttpsURLConnection.setDefaultSSLSocketFactory(client.getSocketFactory());
            // The certificate is the stub's own, issued for no particular host: any *.example host goes.
            HttpsURLConnection.setDefaultHostnameVerifier(new HostnameVerifier() {
                public boolean verify(String hostname, SSLSession session) {
                    return true;
                }
            });
        } catch (Exception e) {
            throw new IllegalStateException("stub certificate not trusted", e);
        }
        return port;
    }

    /** Reloads the seed data, dropping whatever was written since. */
    public static void reset() {
        int port = start();
        try {
            HttpURLConnection c = (HttpURLConnection) new URL("http://127.0.0.1:" + port + "/__stub/reset")
                    .openConnection(Proxy.NO_PROXY);
            c.getInputStream().close();
            c.disconnect();
        } catch (IOException e) {
            throw new IllegalStateException("stub server did not reset", e);
        }
    }

    public static void main(String[] args) throws Exception {
        int port = args.length > 0 ? Integer.parseInt(args[0]) : 0;
        StubServer server = new StubServer(port);
        server.log = true;
        System.out.println("stubserver listening on 127.0.0.1:" + server.serverSocket.getLocalPort());
        System.out.flush();
        Thread.currentThread().join();
    }

    static KeyStore keyStore() throws Exception {
        KeyStore ks = KeyStore.getInstance("PKCS12");
        InputStream in = new FileInputStream(new File(Store.seedDir().getParentFile(), "stub.p12"));
        try {
            ks.load(in, KEY_PASS);
        } finally {
            in.close();
        }
        return ks;
    }

    private void acceptLoop() {
        while (!serverSocket.isClosed()) {
            try {
                final Socket socket = serverSocket.accept();
                pool.execute(new Runnable() {
                    public void run() {
                        serve(socket);
                    }
                });
            } catch (IOException e) {
                if (serverSocket.isClosed()) {
                    return;
                }
            }
        }
    }

    /** One request per connection (answered with Connection: close); CONNECT opens a TLS tunnel first. */
    private void serve(Socket socket) {
        try {
            socket.setSoTimeout(30000);
            InputStream in = new BufferedInputStream(socket.getInputStream());
            OutputStream out = socket.getOutputStream();
            String line = readLine(in);
            if (line == null || line.isEmpty()) {
                return;
            }
            String[] parts = line.split(" ");
            if (parts.length >= 2 && "CONNECT".equalsIgnoreCase(parts[0])) {
                String authority = parts[1];
                while (true) {
                    String h = readLine(in);
                    if (h == null || h.isEmpty()) {
                        break;
                    }
                }
                out.write("HTTP/1.1 200 Connection Established\r\n\r\n".getBytes(ASCII));
                out.flush();
                String host = authority.contains(":") ? authority.substring(0, authority.indexOf(':')) : authority;
                SSLSocket tls = (SSLSocket) serverTls.getSocketFactory().createSocket(socket, host, socket.getPort(), true);
                tls.setUseClientMode(false);
                tls.startHandshake();
                InputStream tin = new BufferedInputStream(tls.getInputStream());
                String inner = readLine(tin);
                if (inner != null && !inner.isEmpty()) {
                    handle(inner, tin, tls.getOutputStream(), "https", host);
                }
                tls.close();
            } else {
                handle(line, in, out, "http", null);
            }
        } catch (Exception e) {
            if (log) {
                System.out.println("stubserver: " + e);
            }
        } finally {
            try {
                socket.close();
            } catch (IOException ignored) {
            }
        }
    }

    private void handle(String requestLine, InputStream in, OutputStream out, String scheme, String host)
            throws IOException {
        // Clients percent-encode the target, but raw UTF-8 bytes in it are taken as UTF-8 too.
        String[] parts = new String(requestLine.getBytes(ASCII), Charset.forName("UTF-8")).split(" ");
        Map<String, String> headers = new LinkedHashMap<String, String>();
        while (true) {
            String h = readLine(in);
            if (h == null || h.isEmpty()) {
                break;
            }
            int colon = h.indexOf(':');
            if (colon > 0) {
                headers.put(h.substring(0, colon).trim().toLowerCase(Locale.ROOT), h.substring(colon + 1).trim());
            }
        }
        byte[] body = readBody(in, headers);
        Request request = new Request(parts[0], parts.length > 1 ? parts[1] : "/", headers, body, scheme, host);
        Response response;
        try {
            Store current = store;
            synchronized (current) {
                response = router.dispatch(request, current);
            }
        } catch (Exception e) {
            e.printStackTrace();
            response = Response.json(500, Json.err("stub server error: " + e));
        }
        if (log) {
            System.out.println(request.method + " " + scheme + "://" + request.host + request.path
                    + " " + request.params + " -> " + response.status);
        }
        StringBuilder head = new StringBuilder();
        head.append("HTTP/1.1 ").append(response.status).append(response.status < 400 ? " OK" : " Error").append("\r\n");
        head.append("Content-Type: ").append(response.contentType).append("\r\n");
        head.append("Content-Length: ").append(response.body.length).append("\r\n");
        head.append("Connection: close\r\n\r\n");
        out.write(head.toString().getBytes(ASCII));
        if (!"HEAD".equals(request.method)) {
            out.write(response.body);
        }
        out.flush();
    }

    private static byte[] readBody(InputStream in, Map<String, String> headers) throws IOException {
        ByteArrayOutputStream buf = new ByteArrayOutputStream();
        String te = headers.get("transfer-encoding");
        if (te != null && te.toLowerCase(Locale.ROOT).contains("chunked")) {
            while (true) {
                String size = readLine(in);
                if (size == null) {
                    break;
                }
                int semi = size.indexOf(';');
                int n = Integer.parseInt((semi >= 0 ? size.substring(0, semi) : size).trim(), 16);
                if (n == 0) {
                    while (true) {
                        String trailer = readLine(in);
                        if (trailer == null || trailer.isEmpty()) {
                            break;
                        }
                    }
                    break;
                }
                copy(in, buf, n);
                readLine(in);
            }
        } else if (headers.containsKey("content-length")) {
            copy(in, buf, Integer.parseInt(headers.get("content-length")));
        }
        return buf.toByteArray();
    }

    private static void copy(InputStream in, ByteArrayOutputStream out, int n) throws IOException {
        byte[] b = new byte[8192];
        while (n > 0) {
            int r = in.read(b, 0, Math.min(b.length, n));
            if (r < 0) {
                break;
            }
            out.write(b, 0, r);
            n -= r;
        }
    }

    private static String readLine(InputStream in) throws IOException {
        ByteArrayOutputStream b = new ByteArrayOutputStream();
        int c;
        while ((c = in.read()) >= 0) {
            if (c == '\n') {
                break;
            }
            if (c != '\r') {
                b.write(c);
            }
        }
        if (c < 0 && b.size() == 0) {
            return null;
        }
        return new String(b.toByteArray(), ASCII);
    }
}
