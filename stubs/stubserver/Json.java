/*
 * Part of the stand-in backend (see StubServer): the envelopes the app parses, named in the routes'
 * comments. W: {"error":"0","message":"","data":DATA}; F: the record's own keys plus "error":"0";
 * H: both at once, for URLs that one screen parses as W and another as F; O: an object of its own
 * shape, given in the comment.
 */
package stubserver;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

public final class Json {

    private Json() {
    }

    public static JSONObject obj(Object... kv) {
        JSONObject o = new JSONObject(true);
        for (int i = 0; i + 1 < kv.length; i += 2) {
            o.put((String) kv[i], kv[i + 1]);
        }
        return o;
    }

    public static JSONObject w(Object data) {
        return obj("error", "0", "message", "", "data", data);
    }

    public static JSONObject f(JSONObject fields) {
        JSONObject o = obj("error", "0");
        o.putAll(fields);
        if (!fields.containsKey("error")) {
            o.put("error", "0");
        }
        return o;
    }

    public static JSONObject h(JSONObject record) {
        JSONObject o = f(record);
        o.put("message", "");
        o.put("data", record);
        return o;
    }

    /** A refusal the app shows: error "1" and the text under each key the callers read. */
    public static JSONObject err(String message) {
        return obj("error", "1", "message", message, "msg", message, "data", message);
    }

    /** The same refusal for callers that compare error as an int. */
    public static JSONObject errInt(String message) {
        return obj("error", 1, "message", message, "msg", message, "data", message);
    }

    /** One page of a list (pageIndex zero-based). */
    public static <T> List<T> page(List<T> all, int pageIndex, int size) {
        int from = Math.min(all.size(), pageIndex * size);
        return new ArrayList<T>(all.subList(from, Math.min(all.size(), from + size)));
    }

    public static JSONArray array(Collection<?> items) {
        JSONArray a = new JSONArray();
        a.addAll(items);
        return a;
    }

    /** A copy of the record with only the given keys (those it has). */
    public static JSONObject pick(JSONObject record, String... keys) {
        JSONObject o = new JSONObject(true);
        for (String k : keys) {
            if (record.containsKey(k)) {
                o.put(k, record.get(k));
            }
        }
        return o;
    }
}
