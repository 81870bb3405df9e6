/*
 * Part of the stand-in backend (see StubServer): status, content type and body of one answer.
 */
package stubserver;

import java.nio.charset.Charset;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.serializer.SerializerFeature;

public class Response {

    public final int status;
    public final String contentType;
    public final byte[] body;

    public Response(int status, String contentType, byte[] body) {
        this.status = status;
        this.contentType = contentType;
        this.body = body;
    }

    public static Response json(int status, Object value) {
        return json(status, value, "UTF-8");
    }

    /** JSON text in the given charset (a few routes are decoded by the app as GBK). */
    public static Response json(int status, Object value, String charset) {
        String text = value instanceof String ? (String) value
                : JSON.toJSONString(value, SerializerFeature.DisableCircularReferenceDetect);
        return new Response(status, "application/json; charset=" + charset, text.getBytes(Charset.forName(charset)));
    }

    public static Response html(String html) {
        return new Response(200, "text/html; charset=UTF-8", html.getBytes(Charset.forName("UTF-8")));
    }
}
