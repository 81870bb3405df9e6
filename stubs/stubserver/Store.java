/*
 * Part of the stand-in backend (see StubServer): the in-memory data the routes read and write,
 * loaded from the seed files in stubs/stubserver/seed (a JSON array per table, a JSON object per
 * document). Routes run one at a time under the store's lock.
 */
package stubserver;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.ByteArrayOutputStream;
import java.net.URISyntaxException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.alibaba.fastjson.parser.Feature;

public class Store {

    private final Map<String, List<JSONObject>> tables = new HashMap<String, List<JSONObject>>();
    private final Map<String, JSONObject> docs = new HashMap<String, JSONObject>();
    /** Uploaded files by the path they are served at. */
    final Map<String, Request.Upload> uploads = new LinkedHashMap<String, Request.Upload>();

    /** The seed folder: -Dstubserver.seed, else stubs/stubserver/seed under the working directory or above the classes. */
    static File seedDir() {
        String configured = System.getProperty("stubserver.seed");
        if (configured != null) {
            return new File(configured);
        }
        File here = new File(System.getProperty("user.dir"), "stubs/stubserver/seed");
        if (here.isDirectory()) {
            return here;
        }
        try {
            File dir = new File(Store.class.getProtectionDomain().getCodeSource().getLocation().toURI());
            for (; dir != null; dir = dir.getParentFile()) {
                File seed = new File(dir, "stubs/stubserver/seed");
                if (seed.isDirectory()) {
                    return seed;
                }
            }
        } catch (URISyntaxException | RuntimeException ignored) {
        }
        return here;
    }

    static Store load(File dir) throws IOException {
        Store store = new Store();
        File[] files = dir.listFiles();
        if (files == null) {
            throw new IOException("no seed data in " + dir.getAbsolutePath());
        }
        for (File f : files) {
            if (!f.getName().endsWith(".json")) {
                continue;
            }
            String name = f.getName().substring(0, f.getName().length() - 5);
            Object value = JSON.parse(read(f), Feature.OrderedField);
            if (value instanceof JSONArray) {
                List<JSONObject> rows = new ArrayList<JSONObject>();
                for (Object o : (JSONArray) value) {
                    rows.add((JSONObject) o);
                }
                store.tables.put(name, rows);
            } else {
                store.docs.put(name, (JSONObject) value);
            }
        }
        return store;
    }

    private static String read(File f) throws IOException {
        InputStream in = new FileInputStream(f);
        try {
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            byte[] b = new byte[8192];
            int n;
            while ((n = in.read(b)) > 0) {
                out.write(b, 0, n);
            }
            return new String(out.toByteArray(), "UTF-8");
        } finally {
            in.close();
        }
    }

    /** The rows of a table (a live list: add to it to insert). */
    public List<JSONObject> table(String name) {
        List<JSONObject> rows = tables.get(name);
        if (rows == null) {
            rows = new ArrayList<JSONObject>();
            tables.put(name, rows);
        }
        return rows;
    }

    /** A seed document (a JSON object file), or an empty object. */
    public JSONObject doc(String name) {
        JSONObject d = docs.get(name);
        if (d == null) {
            d = new JSONObject(true);
            docs.put(name, d);
        }
        return d;
    }

    public JSONObject find(String table, String key, Object value) {
        if (value == null) {
            return null;
        }
        String v = String.valueOf(value);
        for (JSONObject row : table(table)) {
            if (v.equals(String.valueOf(row.get(key)))) {
                return row;
            }
        }
        return null;
    }

    public List<JSONObject> where(String table, String key, Object value) {
        List<JSONObject> out = new ArrayList<JSONObject>();
        String v = String.valueOf(value);
        for (JSONObject row : table(table)) {
            if (v.equals(String.valueOf(row.get(key)))) {
                out.add(row);
            }
        }
        return out;
    }

    /** One more than the largest numeric value of key in the table. */
    public int nextId(String table, String key) {
        int max = 0;
        for (JSONObject row : table(table)) {
            try {
                max = Math.max(max, Integer.parseInt(String.valueOf(row.get(key))));
            } catch (NumberFormatException ignored) {
            }
        }
        return max + 1;
    }

    /** The user with this id, or by user name. */
    public JSONObject user(String idOrName) {
        JSONObject u = find("users", "id", idOrName);
        return u != null ? u : find("users", "userName", idOrName);
    }

    public static String now() {
        return new SimpleDateFormat("yyyy-MM-dd HH:mm").format(new Date());
    }

    public static String today() {
        return new SimpleDateFormat("yyyy-MM-dd").format(new Date());
    }

    public static String yesterday() {
        return new SimpleDateFormat("yyyy-MM-dd").format(new Date(System.currentTimeMillis() - 24L * 3600 * 1000));
    }

    public static int num(Object value) {
        try {
            return Integer.parseInt(String.valueOf(value).trim());
        } catch (NumberFormatException e) {
            return 0;
        }
    }
}
