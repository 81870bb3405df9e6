/*
 * Network-side helpers for the ad SDK: building the parameter list sent with ad requests, creating
 * an HTTP client with fixed timeouts, opening ad URLs, and reading bitmaps from jar resources.
 * openUrl picks a browser by first scanning running processes for known browser packages, which
 * are kept in the shared static bgBrowsers. Otherwise it asks the package manager for a preferred
 * or capable browser, and both lookups accept only packages in rankApp. buildRequestParams
 * combines an encoded device identity, the network generation from mapSubtypeToGeneration, screen
 * size and app version, and each step is guarded so that a failure affects only its own parameter.
 */
package com.baidu.ssp.mobile.util;

import android.app.ActivityManager;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.net.wifi.WifiManager;
import android.os.Build;
import android.provider.Settings;
import android.telephony.TelephonyManager;
import android.util.DisplayMetrics;

import java.io.IOException;
import java.io.InputStream;
import java.math.BigInteger;
import java.net.JarURLConnection;
import java.net.URL;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

import org.apache.http.NameValuePair;
import org.apache.http.client.HttpClient;
import org.apache.http.impl.client.DefaultHttpClient;
import org.apache.http.message.BasicNameValuePair;
import org.apache.http.params.BasicHttpParams;
import org.apache.http.params.HttpConnectionParams;
import org.json.JSONArray;

public class NetworkUtil
{
  private static double cachedValue = -1.0D;
  /**
   * Process-wide list of running browser packages: findRunningBrowsers appends to it without
   * clearing, and openUrl reassigns it.
   */
  public static JSONArray bgBrowsers = new JSONArray();
  public static String fileName = "rcmdlist.txt";
  /**
   * Order matters: findPreferredBrowser's second rule returns the earliest entry here that can
   * handle a web URL.
   */
  public static String[] rankApp = { "com.baidu.searchbox", "com.baidu.browser.apps", "com.tencent.mtt",
      "com.tencent.padbrowser", "com.android.chrome", "com.android.browser", "com.oupeng.mini.android",
      "com.oupeng.mobile", "com.oupeng.browser", "com.opera.mini.android", "com.opera.browser",
      "com.opera.browser.beta", "com.mediawoz.xbrowser", "com.mx.browser", "com.mx.browser.tablet",
      "org.mozilla.firefox", "com.tiantianmini.android.browser", "com.ijinshan.browser_fast",
      "sogou.mobile.explorer", "com.dolphin.browser.cn", "com.qihoo.browser", "com.UCMobile", "com.uc.browser",
      "com.uc.browser.hd" };
  /**
   * Lets openUrl scan running processes only on its first web-URL call; later calls reuse whatever
   * bgBrowsers holds.
   */
  private static int browserLookupCount = 0;

  // Maps a mobile network subtype to 1 (2G), 2 (3G), 3 (4G) or 0 (unknown).
  public static int mapSubtypeToGeneration(int paramInt)
  {
    // Example: subtype 15 returns 3, which buildRequestParams reports as "4G". Any subtype not
    // listed, including 0, returns 0 and gives an empty net value.
    switch (paramInt)
    {
    case 1:
    case 2:
    case 4:
    case 7:
    case 11:
      return 1;
    case 3:
    case 5:
    case 6:
    case 8:
    case 9:
    case 10:
    case 12:
    case 13:
    case 14:
      return 2;
    case 15:
      return 3;
    default:
      return 0;
    }
  }

  /**
   * Expects a jar: URL, because the connection is cast to JarURLConnection and a
   * ClassCastException is not caught here. Returns null on I/O failure, and also when
   * BitmapFactory cannot decode the bytes.
   */
  public static Bitmap readBitmapFromJar(URL paramURL, boolean paramBoolean)
  {
    InputStream localInputStream = null;
    AdLog.log(new Object[] { "AdUtil.readFromJar", paramURL.toString() });
    try
    {
      JarURLConnection localJarURLConnection = (JarURLConnection)paramURL.openConnection();
      // A timeout of 0 means no timeout, so a stalled read blocks the caller.
      localJarURLConnection.setConnectTimeout(0);
      localJarURLConnection.setReadTimeout(0);
      localJarURLConnection.setUseCaches(paramBoolean);
      localJarURLConnection.connect();
      localInputStream = localJarURLConnection.getInputStream();
      return BitmapFactory.decodeStream(localInputStream);
    }
    catch (IOException localIOException1)
    {
      AdLog.log("AdUtil.readFromJar", localIOException1);
      return null;
    }
    finally
    {
      // The stream is closed on success and on failure alike; the decoded bitmap no longer needs
      // it.
      if (localInputStream != null)
      {
        try
        {
          localInputStream.close();
        }
        catch (IOException localIOException2)
        {
          AdLog.log("AdUtil.readFromJar", localIOException2);
        }
      }
    }
  }

  /**
   * Returns null for null or empty input, and getHashedAndroidId passes that null through.
   */
  private static String md5(String paramString)
  {
    String str = null;
    if ((paramString != null) && (paramString.length() > 0))
    {
      try
      {
        MessageDigest localMessageDigest = MessageDigest.getInstance("MD5");
        localMessageDigest.update(paramString.getBytes(), 0, paramString.length());
        // Signum 1 makes BigInteger treat the digest as non-negative, and %032X left-pads with
        // zeros. So a digest that starts with zero bytes still gives 32 uppercase hex digits.
        str = String.format("%032X", new Object[] { new BigInteger(1, localMessageDigest.digest()) });
      }
      catch (NoSuchAlgorithmException localNoSuchAlgorithmException)
      {
        str = paramString.substring(0, 32);
      }
    }
    return str;
  }

  /**
   * Adds only processes whose name is a launchable installed package listed in rankApp, in
   * process-list order rather than rank order.
   */
  public static JSONArray findRunningBrowsers(Context paramContext)
  {
    try
    {
      List<ActivityManager.RunningAppProcessInfo> localList = ((ActivityManager)paramContext.getSystemService(Context.ACTIVITY_SERVICE)).getRunningAppProcesses();
      PackageManager localPackageManager = paramContext.getApplicationContext().getPackageManager();
      for (ActivityManager.RunningAppProcessInfo localRunningAppProcessInfo : localList)
      {
        // getApplicationInfo throws for a process name that is not a package. The outer catch then
        // ends the whole scan but keeps the entries already added.
        if ((localPackageManager.getLaunchIntentForPackage(localRunningAppProcessInfo.processName) == null) || (localPackageManager.getApplicationInfo(localRunningAppProcessInfo.processName, 128) == null))
          continue;
        for (int i = 0; i < rankApp.length; i++)
        {
          if (localRunningAppProcessInfo.processName.equals(rankApp[i]))
            bgBrowsers.put(localRunningAppProcessInfo.processName);
        }
      }
    }
    catch (Exception localException)
    {
      AdLog.log(localException);
    }
    // Returns the shared static array itself, so callers and later calls all see the same object.
    AdLog.log("bgBrowsers:" + bgBrowsers);
    return bgBrowsers;
  }

  /**
   * Web URLs open in a chosen browser package, SMS URLs open the messaging composer with address
   * and body extras, and other URLs use a plain VIEW intent. Any exception falls back to a plain
   * VIEW intent for the same URL.
   */
  public static void openUrl(Context paramContext, String paramString)
  {
    AdLog.log(new Object[] { "AdUtil.browser", paramString });
    AdLog.log("sms/phone/mail,url:" + paramString);
    try
    {
      Uri localUri = Uri.parse(paramString);
      Intent localIntent = new Intent("android.intent.action.VIEW", localUri);
      if (UrlUtil.isWebUrl(paramString))
      {
        if (browserLookupCount == 0)
        {
          // Skips the scan if bgBrowsers was already filled by an earlier direct call to
          // findRunningBrowsers.
          if (bgBrowsers.length() == 0)
            bgBrowsers = findRunningBrowsers(paramContext);
          browserLookupCount += 1;
        }
        String str3;
        // A running browser wins over the preferred-browser lookup, and the first running match is
        // used.
        if (bgBrowsers.length() > 0)
          str3 = bgBrowsers.getString(0);
        else
          str3 = findPreferredBrowser(paramContext);
        AdLog.log("AdUtil.browserOutside pkgOfBrowser=" + str3);
        // An empty package means no known browser was found, so the generic VIEW intent built
        // above is kept.
        if (!str3.equals(""))
        {
          // If the package has no launch intent this is null and the next line throws, which ends
          // in the fallback plain VIEW intent.
          localIntent = paramContext.getPackageManager().getLaunchIntentForPackage(str3);
          localIntent.setData(Uri.parse(paramString));
          localIntent.setAction("android.intent.action.VIEW");
        }
      }
      else if (UrlUtil.isSmsUrl(paramString))
      {
        localIntent.setType("vnd.android-dir/mms-sms");
        // Skips the first four characters as the scheme prefix and stops at '?'; for example,
        // "sms:5550100?body=hi%20there&x=1" gives address "5550100".
        String str5 = paramString.substring(4, paramString.indexOf('?') > 0 ? paramString.indexOf('?') : paramString.length());
        localIntent.putExtra("address", str5);
        int j = paramString.indexOf("body=");
        int k = j + "body=".length();
        String str2 = "";
        // k exceeds five only when "body=" was found past index 0. When it is absent, indexOf
        // gives -1 and k is 4, so no body is set. In the example, the body runs to the next '&',
        // and "hi%20there" is decoded to "hi there".
        if (k > "body=".length())
        {
          int n = paramString.indexOf('&', k);
          str2 = paramString.substring(k, n <= 0 ? paramString.length() : n);
          localIntent.putExtra("sms_body", Uri.decode(str2));
        }
        AdLog.log(new Object[] { str5, str2 });
      }
      // FLAG_ACTIVITY_NEW_TASK is needed when the context starting the activity may not be an
      // Activity.
      localIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
      paramContext.startActivity(localIntent);
    }
    catch (Exception localException1)
    {
      AdLog.log("AdUtil.browser 1", paramString, localException1);
      try
      {
        Intent localIntent = new Intent("android.intent.action.VIEW", Uri.parse(paramString));
        localIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        paramContext.startActivity(localIntent);
      }
      catch (Exception localException2)
      {
        AdLog.log("AdUtil.browser 2", paramString, localException2);
      }
    }
  }

  public static boolean isEmulator()
  {
    // All three build fields must match for a device to count as an emulator.
    return Build.BOARD.equals("unknown") && Build.DEVICE.equals("generic") && Build.BRAND.equals("generic");
  }

  public static String getHashedAndroidId(Context paramContext)
  {
    String str1 = Settings.Secure.getString(paramContext.getContentResolver(), "android_id");
    String str2;
    // A missing Android ID and an emulator both hash the same fixed string, so all such devices
    // report one identical value.
    if ((str1 != null) && (!isEmulator()))
      str2 = md5(str1);
    else
      str2 = md5("emulator");
    return str2 == null ? null : str2.toUpperCase(Locale.US);
  }

  /**
   * paramString becomes the adPosition parameter. The list keeps insertion order and leaves out
   * sw, sh and appv when their lookups throw.
   */
  public static List<NameValuePair> buildRequestParams(Context paramContext, String paramString)
  {
    ArrayList<NameValuePair> localArrayList = new ArrayList<NameValuePair>();
    localArrayList.add(new BasicNameValuePair("v", "1.11"));
    localArrayList.add(new BasicNameValuePair("adPosition", paramString));
    localArrayList.add(new BasicNameValuePair("device", Build.MODEL));
    // Starts as "_", gains the device ID after it and the MAC address before it, giving
    // "MAC_DEVICEID" with both permissions or "_" with neither, and is then passed through
    // EncodeUtil.encode.
    String localObject = "_";
    try
    {
      if (hasPermission(paramContext, "android.permission.READ_PHONE_STATE"))
        localObject = "_" + ((TelephonyManager)paramContext.getSystemService(Context.TELEPHONY_SERVICE)).getDeviceId();
      if (hasPermission(paramContext, "android.permission.ACCESS_WIFI_STATE"))
        localObject = ((WifiManager)paramContext.getSystemService(Context.WIFI_SERVICE)).getConnectionInfo().getMacAddress() + localObject;
      AdLog.log(new Object[] { "u=", localObject });
      localObject = EncodeUtil.encode(localObject);
    }
    catch (Exception localException5)
    {
      // On an exception, the value sent is whatever was built before the failure, not encoded.
      AdLog.log("getUid Exception", localException5);
    }
    localArrayList.add(new BasicNameValuePair("u", localObject));
    String str4;
    try
    {
      NetworkInfo localNetworkInfo = ((ConnectivityManager)paramContext.getSystemService(Context.CONNECTIVITY_SERVICE)).getActiveNetworkInfo();
      if (localNetworkInfo != null)
      {
        // Type 1 is ConnectivityManager.TYPE_WIFI and type 0 is TYPE_MOBILE. Any other type, no
        // active network, or an exception gives an empty net value.
        if (localNetworkInfo.getType() == 1)
        {
          str4 = "WIFI";
        }
        else if (localNetworkInfo.getType() == 0)
        {
          int k = mapSubtypeToGeneration(localNetworkInfo.getSubtype());
          if (k == 1)
            str4 = "2G";
          else if (k == 2)
            str4 = "3G";
          else if (k == 3)
            str4 = "4G";
          else
            str4 = "";
        }
        else
        {
          str4 = "";
        }
      }
      else
      {
        str4 = "";
      }
    }
    catch (Exception localException2)
    {
      AdLog.log("getnet Exception", localException2);
      str4 = "";
    }
    localArrayList.add(new BasicNameValuePair("net", str4));
    try
    {
      DisplayMetrics localDisplayMetrics = paramContext.getResources().getDisplayMetrics();
      int i = localDisplayMetrics.widthPixels;
      int j = localDisplayMetrics.heightPixels;
      localArrayList.add(new BasicNameValuePair("sw", "" + i));
      localArrayList.add(new BasicNameValuePair("sh", "" + j));
    }
    catch (Exception localException4)
    {
      AdLog.log("fetchConfig Exception", localException4);
    }
    localArrayList.add(new BasicNameValuePair("sys", "android " + Build.VERSION.RELEASE));
    localArrayList.add(new BasicNameValuePair("lang", Locale.getDefault().getLanguage()));
    String str1 = paramContext.getPackageName();
    localArrayList.add(new BasicNameValuePair("app", str1));
    try
    {
      String str2 = paramContext.getPackageManager().getPackageInfo(str1, 0).versionName;
      localArrayList.add(new BasicNameValuePair("appv", str2));
    }
    catch (Exception localException3)
    {
      AdLog.log("fetchConfig Exception", localException3);
    }
    return localArrayList;
  }

  public static HttpClient createHttpClient()
  {
    BasicHttpParams localBasicHttpParams = new BasicHttpParams();
    // Both connecting and socket reads time out after 10,000 ms.
    HttpConnectionParams.setConnectionTimeout(localBasicHttpParams, 10000);
    HttpConnectionParams.setSoTimeout(localBasicHttpParams, 10000);
    return new DefaultHttpClient(localBasicHttpParams);
  }

  /**
   * Returns a rankApp package name, or "" when nothing matches or an exception occurs.
   */
  private static String findPreferredBrowser(Context paramContext)
  {
    String str1;
    try
    {
      PackageManager localPackageManager = paramContext.getPackageManager();
      ArrayList<IntentFilter> localArrayList = new ArrayList<IntentFilter>();
      ArrayList<ComponentName> localArrayList1 = new ArrayList<ComponentName>();
      localPackageManager.getPreferredActivities(localArrayList, localArrayList1, null);
      AdLog.log(new Object[] { "IntentFilter", Integer.valueOf(localArrayList.size()), "ComponentName", Integer.valueOf(localArrayList1.size()) });
      // First rule: a known browser set as preferred activity
      for (ComponentName localComponentName : localArrayList1)
      {
        AdLog.log(new Object[] { localComponentName.getPackageName(), localComponentName.getClassName() });
        // For each preferred component this loop only tests membership in rankApp, so the first
        // preferred component that is a known browser wins, whatever its rank.
        for (int i = 0; i < rankApp.length; i++)
        {
          str1 = rankApp[i];
          if (str1.equals(localComponentName.getPackageName()))
          {
            AdLog.log(new Object[] { str1, "规则1 hit!" });
            return str1;
          }
        }
      }
      // Second rule: a known browser able to handle a web URL
      Intent localIntent = new Intent("android.intent.action.VIEW");
      localIntent.setData(Uri.parse("http://m.baidu.com"));
      List<ResolveInfo> localObject2 = localPackageManager.queryIntentActivities(localIntent, 64);
      if (localObject2 != null)
      {
        // The rankApp loop is the outer one, so here the highest-ranked browser among the handlers
        // wins, not the first handler returned.
        for (int j = 0; j < rankApp.length; j++)
        {
          for (int k = 0; k < localObject2.size(); k++)
          {
            String str3 = localObject2.get(k).activityInfo.packageName;
            str1 = rankApp[j];
            if (str1.equals(str3))
            {
              AdLog.log(new Object[] { str1, "规则2 hit!" });
              return str1;
            }
          }
        }
      }
      str1 = "";
    }
    catch (Exception localException)
    {
      AdLog.log(localException);
      str1 = "";
    }
    return str1;
  }

  public static boolean hasPermission(Context paramContext, String paramString)
  {
    boolean bool;
    // -1 is PackageManager.PERMISSION_DENIED; any other result counts as granted.
    if (paramContext.checkCallingOrSelfPermission(paramString) != -1)
      bool = true;
    else
      bool = false;
    AdLog.log(new Object[] { "hasPermission ", bool + " | " + paramString });
    return bool;
  }
}
