package com.norrano.news;

import android.content.ContentResolver;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Handler;
import android.util.DisplayMetrics;
import android.view.WindowManager;

import com.umeng.fb.image.ImageUtils;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;

class ImageCompressor extends ImageUtils {

    private static final String TAG = ImageCompressor.class.getName();
    public ImageCompressor() {
    }

    private static void recycleBitmap(Bitmap img) {
        if (img != null && !img.isRecycled()) {
            img.recycle();
        }
    }

    /**
     * 使用 {@link android.os.AsyncTask} 异步缩放
     */
    public static void compressAsync(Context context, Uri uri, String savepath, Handler msghandler) {
        new CompressTask(context, uri, savepath, msghandler).execute();
    }

    /**
     * 缩放图片并保存到指定路径
     *
     * @return whether the image was saved
     */
    static boolean compressToFile(Context context, Uri uri, String savepath) {
        savepath = com.umeng.fb.util.FeedbackPaths.getImagePath(context, savepath);
        File file = new File(savepath);
        Bitmap img = null;
        FileOutputStream fos = null;
        boolean compressed = true;
        try {
            img = decodeSampledBitmap(context, uri);
            img = scaleDown(img);
            //压缩
            fos = new FileOutputStream(file);
            if (img != null) {
                img.compress(Bitmap.CompressFormat.JPEG, 80, fos);
            }
        } catch (Exception e) {
            // Delete the incomplete file.
            file.delete();
            e.printStackTrace();
            compressed = false;
        } finally {
            //回收
            recycleBitmap(img);
            try {
                if (fos != null) {
                    fos.close();
                }
            } catch (IOException e2) {
                e2.printStackTrace();
            }
        }
        return compressed;
    }

    private static synchronized Bitmap decodeSampledBitmap(Context context, Uri uri)
            throws IOException {
        ContentResolver resolver = context.getContentResolver();
        InputStream in = resolver.openInputStream(uri);

        BitmapFactory.Options opts;
        opts = new BitmapFactory.Options();

        opts.inJustDecodeBounds = true;
        BitmapFactory.decodeStream(in, null, opts);
        in.close();

        int rawWidth = opts.outWidth;
        int rawHeight = opts.outHeight;
        if (-1 == rawWidth || -1 == rawHeight) {
            return null;
        }
        int max = rawHeight > rawWidth ? rawHeight : rawWidth;
        int maxWH = getMaxScreenDimension(context);

        int radio = 1;
        if (max > maxWH) {
            radio = max / maxWH;
        }
        opts.inJustDecodeBounds = false;
        opts.inSampleSize = radio;
        in = resolver.openInputStream(uri);
        Bitmap bitmap = BitmapFactory.decodeStream(in, null, opts);
        in.close();
        return bitmap;
    }

    /**
     * 获取屏幕长宽的最大值
     */
    private static int getMaxScreenDimension(Context context) {
        // 通过WindowManager获取
        DisplayMetrics dm = new DisplayMetrics();
        ((WindowManager) context.getSystemService(Context.WINDOW_SERVICE)).getDefaultDisplay().getMetrics(dm);
        return dm.heightPixels > dm.widthPixels ? dm.heightPixels : dm.widthPixels;
    }
}
