/*
 * Gathers static file helpers: measuring and emptying cache folders, creating image, error,
 * offline and share files under AppConstants directories, and reading or writing whole text files.
 * It also starts APK downloads through xUtils HttpUtils, handing progress to ApkDownloadCallback
 * or RecDownloadCallback. On success these either show the dialog built by installAppDiaLog or
 * call installFile directly. Offline pages and debug logs are written on background threads:
 * OfflineSaveThread gets the url's file from getOffFileByUrl and fills it with string2File.
 */
package com.norrano.news.utils;

import android.content.Context;
import android.content.Intent;
import android.content.res.Resources;
import android.net.Uri;
import android.os.Environment;

import com.lidroid.xutils.HttpUtils;
import com.norrano.news.R;
import com.norrano.news.app.AppApplication;
import com.norrano.news.common.AppConstants;
import com.norrano.news.view.CustomDialog;

import java.io.BufferedReader;
import java.io.BufferedWriter;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileWriter;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.StringReader;
import java.io.StringWriter;

/**
 * 文件缓存工具类
 */
public class FileUtils {
	/**
	 * 获取文件夹缓存大小
	 * @param f
	 * @return
	 */
	public static long getFolderSize(File f){
        // Sums the lengths of every regular file below f, recursing into subfolders; directories
        // add no bytes themselves. Example: a 10-byte file plus a subfolder holding a 5-byte file
        // gives 15. A path that does not exist gives 0.
        long size = 0;
        if(f.exists()){
            File flist[] = f.listFiles();
            for(int i=0 ; i<flist.length ; i++){
                if(flist[i].isDirectory()){
                    size = size + getFolderSize(flist[i]);
                }else{
                    size = size + flist[i].length();
                }
            }
        }
        return size;
    }
	
	/**
	 * 清空文件夹
	 * @param f
	 */
    public static void clearCache(File f) {  
         // Only files are deleted. Subfolders are walked and emptied, but they and f itself stay
         // in place. If f is a plain file, it alone is deleted.
         if (f.exists()) {   
             if (f.isDirectory()) {    
                  File[] files =f.listFiles();//把f目录下的所有的文件包括子目录名存在数组files中    
                  for (File file : files) {//循环使得f目录下所有的文件和子目录下所有的文件都删除掉        
                      if(file.isDirectory()){
                          clearCache(file);//如果file是一个目录，沿着这个目录再进入依次进行循环删除文件操作
                      }else{
                          file.delete();   
                      }
                  }  
             } else {    
                  f.delete();  
             }  
        }  
    }

    /**
     * 安装apk文件
     * @param files
     * @param mContext
     */
    public static void installFile(File files, Context mContext) {
        // A null or missing file only produces a toast, and no install is attempted.
        if (files == null) {
            ToastUtils.makeText("文件错误,请重新下载");
        } else {

            if (files.exists() != true) {
                ToastUtils.makeText("找不到文件");
                files.delete();
            } else {
                try {

                    Uri uri = Uri.parse("file:///" + AppConstants.APK_DIR
                            + AppConstants.FILE_SEPARATOR + files.getName());

                    Intent intent = new Intent(Intent.ACTION_VIEW, uri);
                    intent = new Intent(Intent.ACTION_VIEW);
                    // NEW_TASK is needed because the context may be the application rather than an
                    // activity, as in RecDownloadCallback and InstallClickListener.
                    intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    intent.setDataAndType(Uri.fromFile(files),
                            "application/vnd.android.package-archive");
                    mContext.startActivity(intent);
                } catch (Exception e) {
                    // If launching fails, the downloaded file is deleted, so a new attempt must
                    // download it again.
                    ToastUtils.makeText("安装错误");
                    files.delete();
                }
            }
        }
    }
    
    /**
     * 判断SD卡是否已挂载
     * 
     * @return
     */
    public static boolean getSDState() {
    	
    	String state = Environment.getExternalStorageState();
    	// Only MEDIA_MOUNTED counts, so a read-only mount returns false.
    	if (state.equals(Environment.MEDIA_MOUNTED)) {
    		
    		return true;
    	}
    	
    	return false;
    }

    public static void downloadFile(int downloadNotifyId, final String url,
                                    final String filePath, final String name) {
        HttpUtils http = new HttpUtils();
        // 指定链接超时时间，单位毫秒
        http.configTimeout(5000);// 连接超时
        //设置下载根据连接的有效性自动重命名是否开启
        ApkDownloadCallback callBack = new ApkDownloadCallback(
                new DownloadNotifier(AppApplication.getApp()), downloadNotifyId, name, filePath);
        // The two true flags are xUtils' autoResume and autoRename. A partial file at filePath is
        // continued rather than restarted, and the saved name may be taken from the response.
        http.download(url, filePath, true, true, callBack);
    }

    public static void installAppDiaLog(Context mContext,String versionName,File files){
        CustomDialog.Builder builder = new CustomDialog.Builder(mContext);
        Resources resources = mContext.getResources();
        builder.setTitle(AppApplication.getApp().getString(R.string.appHttputils_install));
        builder.setMessage("最新版应用 " + versionName
                + "\n已经下载完成!是否安装?");
        // The positive slot carries the cancel label and only closes the dialog. The negative slot
        // carries the confirm label and installs files through InstallClickListener.
        builder.setPositiveButton(resources.getString(R.string.cancle), new DismissClickListener());
        builder.setNegativeButton(resources.getString(R.string.confrim), new InstallClickListener(files));
        builder.create().show();
    }

    /**
     * 图片等缓存文件夹
     * @return
     */
    public static File getAppImgCache(){
        // The folder is created on first use so that callers such as getImageFile and getErrorFile
        // can create files in it directly.
        String savePath = AppConstants.IMG_CACHE_ONE_DIR;

        File mFilePath = new File(savePath);

        // 创建目录
        if (!mFilePath.exists()) {
            mFilePath.mkdirs();// 创建文件夹
        }
        return mFilePath;
    }

    /**
     * 获取一个图片文件
     * @return
     * @throws Exception
     */
    public static File getImageFile() throws Exception {

        // The name is the current millisecond count plus .jpg, so two calls in the same
        // millisecond get the same, already existing file.
        File mFile = new File(getAppImgCache().getAbsolutePath(),System.currentTimeMillis() + ".jpg");
        if (!mFile.exists()) {
            mFile.createNewFile();
        }
        return mFile;
    }
    
    
    /**
     * 获取离线目录
     * @return
     */
    public static File getOffLineFile() {
    	
    	// 创建目录
		File mFilePath = new File(AppConstants.OFFLINE_DIR);

		if (mFilePath != null && !mFilePath.exists()) {

			mFilePath.mkdirs();// 创建文件夹

		}
		
		return mFilePath;
		
    	
    }

    /**
     * 根据一个url对应生成一个文件
     * @param url
     * @return
     */
    public synchronized static File getOffFileByUrl(String url) {

		// This method and string2File are both static synchronized, so they share the FileUtils
		// class lock and run one at a time across OfflineSaveThread instances.
		File filePath = getOffLineFile();
		File offFile = null;
		
		if (filePath == null) {
			return null;
		}
		
		// Removes every character that is not a letter, digit or parenthesis to make a flat file
		// name. Different urls can therefore share a file: "a/b?c=1" and "ab/c1" both become
		// "abc1".
		url = url.replaceAll("[^(a-zA-Z0-9)]", "");
		offFile = new File(filePath.getAbsolutePath() + File.separator + url);
		if (offFile != null && !offFile.exists()) {
			try {
				offFile.createNewFile();
			} catch (IOException e) {
				e.printStackTrace();
			}

		}

		return offFile;

	}
    
    
  
    public synchronized static boolean string2File(String res, File file) {
        boolean flag = true;
        BufferedReader bufferedReader = null;
        BufferedWriter bufferedWriter = null;
        try {
            bufferedReader = new BufferedReader(new StringReader(res));
            // FileWriter without append truncates the file, so it ends up holding exactly res,
            // copied through the 4096-char buffer.
            bufferedWriter = new BufferedWriter(new FileWriter(file));
            char buf[] = new char[4096];         //字符缓冲区
            int len;
            while ((len = bufferedReader.read(buf)) != -1) {
                bufferedWriter.write(buf, 0, len);
                bufferedWriter.flush();
            }
        } catch (IOException e) {
            // The result is false only when an IOException occurs while opening or writing the
            // file.
            flag = false;
            e.printStackTrace();
        } finally {
            if (null != bufferedReader) {
                try {
                    bufferedReader.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
            if (null != bufferedWriter) {
                try {
                    bufferedWriter.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }
        return flag;
    }


    public static String file2String(File file, String encoding) {
        InputStreamReader reader = null;
        StringWriter writer = new StringWriter();
        try {
            // A null or empty encoding falls back to the platform's default charset.
            if (encoding == null || "".equals(encoding)) {
                reader = new InputStreamReader(new FileInputStream(file));
            } else {
                reader = new InputStreamReader(new FileInputStream(file), encoding);
            }
            char[] buffer = new char[1024];
            int n = 0;
            while (-1 != (n = reader.read(buffer))) {
                writer.write(buffer, 0, n);
            }
        } catch (Exception e) {
            e.printStackTrace();
            // Any failure, such as a missing file or an unknown encoding, returns null rather than
            // partial text.
            return null;
        } finally {
            if (reader != null) {
                try {
                    reader.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }

        return (writer != null) ? writer.toString() : null;
    }


    public static File getErrorFile() {

        // The error file sits in the image cache folder, has no extension, and is created empty if
        // missing.
        File file = new File(getAppImgCache().getAbsolutePath() + File.separator + "error");

        if (!file.exists()) {
            try {
                file.createNewFile();
            } catch (IOException e) {
                e.printStackTrace();

            }
        }

        return file;
    }

    /**
     * 获取分享用的图标文件
     * @return
     */
    public static File getShareCacheFile() {
        File cacheFile = new File(AppConstants.INTERNAL_FILES_DIR
                + File.separator + "imgCache");

        if (!cacheFile.exists()) {
            cacheFile.mkdirs();

        }
        // The name is fixed, so every call returns the same share_icon.jpg, and a new icon
        // overwrites the old one.
        File file = new File(cacheFile.getAbsolutePath() + File.separator + "share_icon.jpg");

        if (!file.exists()) {
            try {
                file.createNewFile();
            } catch (IOException e) {
                e.printStackTrace();

            }
        }

        return file;
    }

    public static void writeDebugFile(String url, String className, String content) {
        String saveDir = AppConstants.DEBUG_DIR;
        // Returns at once, because each call writes its record on a new thread.
        new DebugLogWriter(url, className, content, saveDir).start();



    }

    /**
     * 将内容保存到url对应的离线文件中
     * @param url
     * @param content
     */
    public static void saveData(String url, String content) {

        // Returns at once; the file is created and written on a new thread, so it may not be ready
        // when this returns.
        new OfflineSaveThread(url, content).start();

    }
    
    /**
     * 判断文件是否存在如果存在则返回TRUE 否则返回 false 
     * @param path
     * @param filename
     * @return
     */
    public static boolean fileIsExists(String path,String filename){
        try{
            // path and filename are joined with no separator, so path must already end with one.
            File f=new File(path + filename);
            if(!f.exists()){
                return false;

            }

        }catch (Exception e) {
            return false;
        }
        return true;
    }
    
    /**
     * 下载文件，完成后直接安装
     * @param downloadNotifyId
     * @param url
     * @param filePath
     * @param name
     */
    public static void downloadRecFile(int downloadNotifyId, final String url,
                                    final String filePath, final String name) {
        HttpUtils http = new HttpUtils();
        // 指定链接超时时间，单位毫秒
        http.configTimeout(5000);// 连接超时
        //设置下载根据连接的有效性自动重命名是否开启
        RecDownloadCallback callBack = new RecDownloadCallback(
                new DownloadNotifier(AppApplication.getApp()), downloadNotifyId, name, filePath);
        // This uses the same setup as downloadFile, but RecDownloadCallback installs as soon as
        // the download succeeds, with no dialog and no start toast.
        http.download(url, filePath, true, true, callBack);
    }


}
