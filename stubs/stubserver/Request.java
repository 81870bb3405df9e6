/*
 * Part of the stand-in backend (see StubServer): one parsed HTTP request. Query string, form body
 * and multipart fields are merged into params; multipart files are kept in files.
 */
package stubserver;

import java.io.UnsupportedEncodingException;
import java.net.URLDecoder;
import java.nio.charset.Charset;
import java.util.LinkedHashMap;
import java.util.Locale;
import java.util.Map;

public class Request {

    private static final Charset UTF8 = Charset.forName("UTF-8");
    private static final Charset LATIN1 = Charset.forName("ISO-8859-1");

    /** A file sent in a multipart body. */
    public static class Upload {
        public final String field;
        public final String filename;
        public final String contentType;
        public final byte[] bytes;

        Upload(String field, String filename, String contentType, byte[] bytes) {
            this.field = field;
            this.filename = filename;
            this.contentType = contentType;
            this.bytes = bytes;
        }
    }

    public final String method;
    public final String scheme;
    public final String host;
    public final String path;
    public final Map<String, String> headers;
    public final Map<String, String> params = new LinkedHashMap<String, String>();
    public final Map<String, Upload> files = new LinkedHashMap<String, Upload>();
    public final byte[] body;

    Request(String method, String target, Map<String, String> headers, byte[] body, String scheme, String tunnelHost) {
        this.method = method.toUpperCase(Locale.ROOT);
        this.headers = headers;
        this.body = body;
        String host = tunnelHost != null ? tunnelHost : headers.get("host");
        String rest = target;
        int schemeEnd = target.indexOf("://");
        if (schemeEnd > 0) {
            scheme = target.substring(0, schemeEnd);
            int slash = target.indexOf('/', schemeEnd + 3);
            host = slash < 0 ? target.substring(schemeEnd + 3) : target.substring(schemeEnd + 3, slash);
            rest = slash < 0 ? "/" : target.substring(slash);
        }
        if (host != null && host.contains(":")) {
            host = host.substring(0, host.indexOf(':'));
        }
        this.scheme = scheme;
        this.host = host == null ? "" : host;
        int q = rest.indexOf('?');
        if (q < 0 && rest.indexOf('&') > 0) {
            // "…/api/list&appnavId=1&now_page=1": parameters glued on without a '?'
            q = rest.indexOf('&');
        }
        String p = q < 0 ? rest : rest.substring(0, q);
        if (q >= 0) {
            parseForm(rest.substring(q + 1));
        }
        this.path = decode(p);
        String type = headers.get("content-type");
        type = type == null ? "" : type;
        if (type.toLowerCase(Locale.ROOT).startsWith("multipart/")) {
            parseMultipart(type);
        } else if (body.length > 0 && !type.toLowerCase(Locale.ROOT).contains("json")) {
            parseForm(new String(body, UTF8));
        }
    }

    public String param(String name) {
        String v = params.get(name);
        return v == null ? "" : v;
    }

    public String param(String name, String fallback) {
        String v = params.get(name);
        return v == null || v.isEmpty() ? fallback : v;
    }

    public int intParam(String name, int fallback) {
        try {
            return Integer.parseInt(param(name).trim());
        } catch (NumberFormatException e) {
            return fallback;
        }
    }

    /** Zero-based page index of a page parameter whose first page is {@code firstPage}. */
    public int pageIndex(String name, int firstPage) {
        return Math.max(0, intParam(name, firstPage) - firstPage);
    }

    private void parseForm(String s) {
        for (String pair : s.split("&")) {
            if (pair.isEmpty()) {
                continue;
            }
            int eq = pair.indexOf('=');
            String k = decode(eq < 0 ? pair : pair.substring(0, eq));
            String v = eq < 0 ? "" : decode(pair.substring(eq + 1));
            params.put(k, v);
        }
    }

    private static String decode(String s) {
        try {
            return URLDecoder.decode(s, "UTF-8");
        } catch (UnsupportedEncodingException | IllegalArgumentException e) {
            return s;
        }
    }

    private void parseMultipart(String type) {
        int b = type.indexOf("boundary=");
        if (b < 0) {
            return;
        }
        String boundary = type.substring(b + 9).trim();
        if (boundary.startsWith("\"")) {
            boundary = boundary.substring(1, boundary.length() - 1);
        }
        // Latin-1 keeps one char per byte, so indexes into the text are indexes into the body.
        String text = new String(body, LATIN1);
        String delim = "--" + boundary;
        int pos = text.indexOf(delim);
        while (pos >= 0) {
            int start = pos + delim.length();
            if (text.startsWith("--", start)) {
                break;
            }
            int headEnd = text.indexOf("\r\n\r\n", start);
            int next = text.indexOf("\r\n" + delim, start);
            if (headEnd < 0 || next < 0) {
                break;
            }
            String head = text.substring(start, headEnd);
            byte[] content = new byte[next - headEnd - 4];
            System.arraycopy(body, headEnd + 4, content, 0, content.length);
            String name = headerAttr(head, "name");
            String filename = headerAttr(head, "filename");
            if (name != null) {
                if (filename != null) {
                    String ctype = "application/octet-stream";
                    for (String h : head.split("\r\n")) {
                        if (h.toLowerCase(Locale.ROOT).startsWith("content-type:")) {
                            ctype = h.substring(13).trim();
                        }
                    }
                    files.put(name, new Upload(name, new String(filename.getBytes(LATIN1), UTF8), ctype, content));
                } else {
                    params.put(name, new String(content, UTF8));
                }
            }
            pos = next + 2;
        }
    }

    private static String headerAttr(String head, String attr) {
        String key = " " + attr + "=\"";
        int i = head.indexOf(key);
        if (i < 0) {
            key = ";" + attr + "=\"";
            i = head.indexOf(key);
        }
        if (i < 0) {
            return null;
        }
        int end = head.indexOf('"', i + key.length());
        return end < 0 ? null : head.substring(i + key.length(), end);
    }
}
