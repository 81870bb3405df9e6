/*
 * Part of the stand-in backend (see StubServer): maps request paths (whatever the host) to the
 * handlers the route classes register; a path prefix route takes ids glued to the path
 * (/api/show12345). Paths no route claims get a placeholder image, an APK or HTML (Assets).
 */
package stubserver;

import java.util.LinkedHashMap;
import java.util.Map;

public class Router {

    /** Answers one request from the store: returns a Response, or any object sent as JSON. */
    public interface Handler {
        Object handle(Request request, Store store) throws Exception;
    }

    private final Map<String, Handler> exact = new LinkedHashMap<String, Handler>();
    private final Map<String, Handler> prefixes = new LinkedHashMap<String, Handler>();
    private final Map<String, Handler> suffixes = new LinkedHashMap<String, Handler>();

    public void add(String path, Handler handler) {
        exact.put(path, handler);
    }

    public void addPrefix(String prefix, Handler handler) {
        prefixes.put(prefix, handler);
    }

    /** A route for paths ending so, under whatever base path the caller's server URL has. */
    public void addSuffix(String suffix, Handler handler) {
        suffixes.put(suffix, handler);
    }

    Response dispatch(Request request, Store store) throws Exception {
        String path = request.path;
        Handler h = exact.get(path);
        if (h == null && path.endsWith("/")) {
            h = exact.get(path.substring(0, path.length() - 1));
        }
        if (h == null) {
            String best = null;
            for (String p : prefixes.keySet()) {
                if (path.startsWith(p) && (best == null || p.length() > best.length())) {
                    best = p;
                }
            }
            h = best == null ? null : prefixes.get(best);
        }
        for (Map.Entry<String, Handler> e : suffixes.entrySet()) {
            if (h == null && path.endsWith(e.getKey())) {
                h = e.getValue();
            }
        }
        if (h == null) {
            Response file = Assets.serve(request, store);
            return file != null ? file : Response.json(404, Json.err("no such route: " + path));
        }
        Object result = h.handle(request, store);
        return result instanceof Response ? (Response) result : Response.json(200, result);
    }
}
