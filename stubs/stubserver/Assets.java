/*
 * Part of the stand-in backend (see StubServer): files the app downloads. Uploaded files are
 * served back from the store; any other image path gets a plain placeholder PNG (a solid square
 * whose colour follows the path, drawn in code); *.apk paths get a small stand-in APK (a zip with
 * a manifest entry, made in code; it is not installable); *.html paths (share, copyright and
 * external article pages) get a plain page naming the path.
 */
package stubserver;

import java.io.ByteArrayOutputStream;
import java.io.DataOutputStream;
import java.io.IOException;
import java.util.Locale;
import java.util.zip.CRC32;
import java.util.zip.Deflater;
import java.util.zip.DeflaterOutputStream;
import java.util.zip.ZipEntry;
import java.util.zip.ZipOutputStream;

public final class Assets {

    private static final String[] IMAGE_ENDINGS = {".png", ".jpg", ".jpeg", ".gif", ".webp", ".bmp"};
    private static final int SIZE = 64;

    private Assets() {
    }

    static Response serve(Request request, Store store) throws IOException {
        String path = request.path;
        Request.Upload upload = store.uploads.get(path);
        if (upload != null) {
            return new Response(200, upload.contentType, upload.bytes);
        }
        String lower = path.toLowerCase(Locale.ROOT);
        if (lower.endsWith(".apk")) {
            return new Response(200, "application/vnd.android.package-archive", apk(path));
        }
        if (lower.endsWith(".html") || lower.endsWith(".htm")) {
            return Response.html("<!DOCTYPE html><html><head><meta charset=\"utf-8\"><title>" + request.host
                    + "</title></head><body><h1>" + request.host + "</h1><p>" + ForumRoutes.escape(path) + "</p></body></html>");
        }
        boolean image = lower.startsWith("/attachments/") || lower.contains("/uploads/") || lower.contains("/images/");
        for (String end : IMAGE_ENDINGS) {
            image |= lower.endsWith(end);
        }
        return image ? new Response(200, "image/png", png(path.hashCode())) : null;
    }

    /** A SIZE x SIZE PNG in one colour taken from the seed (kept mid-bright so it shows on light and dark). */
    static byte[] png(int seed) throws IOException {
        int r = 64 + (seed & 0x7f), g = 64 + ((seed >> 8) & 0x7f), b = 64 + ((seed >> 16) & 0x7f);
        ByteArrayOutputStream raw = new ByteArrayOutputStream();
        for (int y = 0; y < SIZE; y++) {
            raw.write(0);
            for (int x = 0; x < SIZE; x++) {
                raw.write(r);
                raw.write(g);
                raw.write(b);
            }
        }
        ByteArrayOutputStream zipped = new ByteArrayOutputStream();
        DeflaterOutputStream z = new DeflaterOutputStream(zipped, new Deflater(9));
        z.write(raw.toByteArray());
        z.close();
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        out.write(new byte[] {(byte) 0x89, 'P', 'N', 'G', '\r', '\n', 0x1a, '\n'});
        ByteArrayOutputStream ihdr = new ByteArrayOutputStream();
        DataOutputStream d = new DataOutputStream(ihdr);
        d.writeInt(SIZE);
        d.writeInt(SIZE);
        d.write(new byte[] {8, 2, 0, 0, 0});
        chunk(out, "IHDR", ihdr.toByteArray());
        chunk(out, "IDAT", zipped.toByteArray());
        chunk(out, "IEND", new byte[0]);
        return out.toByteArray();
    }

    private static void chunk(ByteArrayOutputStream out, String type, byte[] data) throws IOException {
        DataOutputStream d = new DataOutputStream(out);
        d.writeInt(data.length);
        byte[] t = type.getBytes("US-ASCII");
        d.write(t);
        d.write(data);
        CRC32 crc = new CRC32();
        crc.update(t);
        crc.update(data);
        d.writeInt((int) crc.getValue());
    }

    static byte[] apk(String name) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        ZipOutputStream zip = new ZipOutputStream(out);
        zip.putNextEntry(new ZipEntry("AndroidManifest.xml"));
        zip.write(("<!-- stand-in package served by the stub server for " + name + " -->").getBytes("UTF-8"));
        zip.closeEntry();
        zip.close();
        return out.toByteArray();
    }
}
