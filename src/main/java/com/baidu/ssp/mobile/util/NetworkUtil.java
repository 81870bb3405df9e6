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
  public static int mapSubtypeToGeneration(int subtype)
  {
    // Example: subtype 13 (LTE) returns 3, which buildRequestParams reports as "4G". Any subtype not
    // listed, including 0, returns 0 and gives an empty net value.
    switch (subtype)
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
    case 14:
    case 15:
      return 2;
    case 13:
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
  public static Bitmap readBitmapFromJar(URL url, boolean useCaches)
  {
    InputStream inputStream = null;
    AdLog.log(new Object[] { "AdUtil.readFromJar", url.toString() });
    try
    {
      JarURLConnection connection = (JarURLConnection)url.openConnection();
      // A timeout of 0 means no timeout, so a stalled read blocks the caller.
      connection.setConnectTimeout(0);
      connection.setReadTimeout(0);
      connection.setUseCaches(useCaches);
      connection.connect();
      inputStream = connection.getInputStream();
      return BitmapFactory.decodeStream(inputStream);
    }
    catch (IOException e)
    {
      AdLog.log("AdUtil.readFromJar", e);
      return null;
    }
    finally
    {
      // The stream is closed on success and on failure alike; the decoded bitmap no longer needs
      // it.
      if (inputStream != null)
      {
        try
        {
          inputStream.close();
        }
        catch (IOException closeException)
        {
          AdLog.log("AdUtil.readFromJar", closeException);
        }
      }
    }
  }

  /**
   * Returns null for null or empty input, and getHashedAndroidId passes that null through.
   */
  private static String md5(String input)
  {
    String result = null;
    if ((input != null) && (input.length() > 0))
    {
      try
      {
        MessageDigest messageDigest = MessageDigest.getInstance("MD5");
        messageDigest.update(input.getBytes(), 0, input.length());
        // Signum 1 makes BigInteger treat the digest as non-negative, and %032X left-pads with
        // zeros. So a digest that starts with zero bytes still gives 32 uppercase hex digits.
        result = String.format("%032X", new Object[] { new BigInteger(1, messageDigest.digest()) });
      }
      catch (NoSuchAlgorithmException e)
      {
        result = input.substring(0, 32);
      }
    }
    return result;
  }

  /**
   * Adds only processes whose name is a launchable installed package listed in rankApp, in
   * process-list order rather than rank order.
   */
  public static JSONArray findRunningBrowsers(Context context)
  {
    try
    {
      List<ActivityManager.RunningAppProcessInfo> processes = ((ActivityManager)context.getSystemService(Context.ACTIVITY_SERVICE)).getRunningAppProcesses();
      PackageManager packageManager = context.getApplicationContext().getPackageManager();
      for (ActivityManager.RunningAppProcessInfo processInfo : processes)
      {
        // getApplicationInfo throws for a process name that is not a package. The outer catch then
        // ends the whole scan but keeps the entries already added.
        if ((packageManager.getLaunchIntentForPackage(processInfo.processName) == null) || (packageManager.getApplicationInfo(processInfo.processName, 128) == null))
          continue;
        for (int i = 0; i < rankApp.length; i++)
        {
          if (processInfo.processName.equals(rankApp[i]))
            bgBrowsers.put(processInfo.processName);
        }
      }
    }
    catch (Exception e)
    {
      AdLog.log(e);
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
  public static void openUrl(Context context, String url)
  {
    AdLog.log(new Object[] { "AdUtil.browser", url });
    AdLog.log("sms/phone/mail,url:" + url);
    try
    {
      Uri uri = Uri.parse(url);
      Intent intent = new Intent("android.intent.action.VIEW", uri);
      if (UrlUtil.isWebUrl(url))
      {
        if (browserLookupCount == 0)
        {
          // Skips the scan if bgBrowsers was already filled by an earlier direct call to
          // findRunningBrowsers.
          if (bgBrowsers.length() == 0)
            bgBrowsers = findRunningBrowsers(context);
          browserLookupCount += 1;
        }
        String browserPackage;
        // A running browser wins over the preferred-browser lookup, and the first running match is
        // used.
        if (bgBrowsers.length() > 0)
          browserPackage = bgBrowsers.getString(0);
        else
          browserPackage = findPreferredBrowser(context);
        AdLog.log("AdUtil.browserOutside pkgOfBrowser=" + browserPackage);
        // An empty package means no known browser was found, so the generic VIEW intent built
        // above is kept.
        if (!browserPackage.equals(""))
        {
          // If the package has no launch intent this is null and the next line throws, which ends
          // in the fallback plain VIEW intent.
          intent = context.getPackageManager().getLaunchIntentForPackage(browserPackage);
          intent.setData(Uri.parse(url));
          intent.setAction("android.intent.action.VIEW");
        }
      }
      else if (UrlUtil.isSmsUrl(url))
      {
        intent.setType("vnd.android-dir/mms-sms");
        // Skips the first four characters as the scheme prefix and stops at '?'; for example,
        // "sms:5550100?body=hi%20there&x=1" gives address "5550100".
        String address = url.substring(4, url.indexOf('?') > 0 ? url.indexOf('?') : url.length());
        intent.putExtra("address", address);
        int bodyIndex = url.indexOf("body=");
        int bodyStart = bodyIndex + "body=".length();
        String body = "";
        // bodyStart exceeds five only when "body=" was found past index 0. When it is absent, indexOf
        // gives -1 and bodyStart is 4, so no body is set. In the example, the body runs to the next '&',
        // and "hi%20there" is decoded to "hi there".
        if (bodyStart > "body=".length())
        {
          int bodyEnd = url.indexOf('&', bodyStart);
          body = url.substring(bodyStart, bodyEnd <= 0 ? url.length() : bodyEnd);
          intent.putExtra("sms_body", Uri.decode(body));
        }
        AdLog.log(new Object[] { address, body });
      }
      // FLAG_ACTIVITY_NEW_TASK is needed when the context starting the activity may not be an
      // Activity.
      intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
      context.startActivity(intent);
    }
    catch (Exception e)
    {
      AdLog.log("AdUtil.browser 1", url, e);
      try
      {
        Intent intent = new Intent("android.intent.action.VIEW", Uri.parse(url));
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
      }
      catch (Exception fallbackException)
      {
        AdLog.log("AdUtil.browser 2", url, fallbackException);
      }
    }
  }

  public static boolean isEmulator()
  {
    // All three build fields must match for a device to count as an emulator.
    return Build.BOARD.equals("unknown") && Build.DEVICE.equals("generic") && Build.BRAND.equals("generic");
  }

  public static String getHashedAndroidId(Context context)
  {
    String androidId = Settings.Secure.getString(context.getContentResolver(), "android_id");
    String hashedId;
    // A missing Android ID and an emulator both hash the same fixed string, so all such devices
    // report one identical value.
    if ((androidId != null) && (!isEmulator()))
      hashedId = md5(androidId);
    else
      hashedId = md5("emulator");
    return hashedId == null ? null : hashedId.toUpperCase(Locale.US);
  }

  /**
   * adPosition becomes the adPosition parameter. The list keeps insertion order and leaves out
   * sw, sh and appv when their lookups throw.
   */
  public static List<NameValuePair> buildRequestParams(Context context, String adPosition)
  {
    ArrayList<NameValuePair> params = new ArrayList<NameValuePair>();
    params.add(new BasicNameValuePair("v", "1.11"));
    params.add(new BasicNameValuePair("adPosition", adPosition));
    params.add(new BasicNameValuePair("device", Build.MODEL));
    // Starts as "_", gains the device ID after it and the MAC address before it, giving
    // "MAC_DEVICEID" with both permissions or "_" with neither, and is then passed through
    // EncodeUtil.encode.
    String uid = "_";
    try
    {
      if (hasPermission(context, "android.permission.READ_PHONE_STATE"))
        uid = "_" + ((TelephonyManager)context.getSystemService(Context.TELEPHONY_SERVICE)).getDeviceId();
      if (hasPermission(context, "android.permission.ACCESS_WIFI_STATE"))
        uid = ((WifiManager)context.getSystemService(Context.WIFI_SERVICE)).getConnectionInfo().getMacAddress() + uid;
      AdLog.log(new Object[] { "u=", uid });
      uid = EncodeUtil.encode(uid);
    }
    catch (Exception e)
    {
      // On an exception, the value sent is whatever was built before the failure, not encoded.
      AdLog.log("getUid Exception", e);
    }
    params.add(new BasicNameValuePair("u", uid));
    String networkType;
    try
    {
      NetworkInfo networkInfo = ((ConnectivityManager)context.getSystemService(Context.CONNECTIVITY_SERVICE)).getActiveNetworkInfo();
      if (networkInfo != null)
      {
        // Type 1 is ConnectivityManager.TYPE_WIFI and type 0 is TYPE_MOBILE. Any other type, no
        // active network, or an exception gives an empty net value.
        if (networkInfo.getType() == 1)
        {
          networkType = "WIFI";
        }
        else if (networkInfo.getType() == 0)
        {
          int generation = mapSubtypeToGeneration(networkInfo.getSubtype());
          if (generation == 1)
            networkType = "2G";
          else if (generation == 2)
            networkType = "3G";
          else if (generation == 3)
            networkType = "4G";
          else
            networkType = "";
        }
        else
        {
          networkType = "";
        }
      }
      else
      {
        networkType = "";
      }
    }
    catch (Exception e)
    {
      AdLog.log("getnet Exception", e);
      networkType = "";
    }
    params.add(new BasicNameValuePair("net", networkType));
    try
    {
      DisplayMetrics metrics = context.getResources().getDisplayMetrics();
      int screenWidth = metrics.widthPixels;
      int screenHeight = metrics.heightPixels;
      params.add(new BasicNameValuePair("sw", "" + screenWidth));
      params.add(new BasicNameValuePair("sh", "" + screenHeight));
    }
    catch (Exception e)
    {
      AdLog.log("fetchConfig Exception", e);
    }
    params.add(new BasicNameValuePair("sys", "android " + Build.VERSION.RELEASE));
    params.add(new BasicNameValuePair("lang", Locale.getDefault().getLanguage()));
    String packageName = context.getPackageName();
    params.add(new BasicNameValuePair("app", packageName));
    try
    {
      String versionName = context.getPackageManager().getPackageInfo(packageName, 0).versionName;
      params.add(new BasicNameValuePair("appv", versionName));
    }
    catch (Exception e)
    {
      AdLog.log("fetchConfig Exception", e);
    }
    return params;
  }

  public static HttpClient createHttpClient()
  {
    BasicHttpParams httpParams = new BasicHttpParams();
    // Both connecting and socket reads time out after 10,000 ms.
    HttpConnectionParams.setConnectionTimeout(httpParams, 10000);
    HttpConnectionParams.setSoTimeout(httpParams, 10000);
    return new DefaultHttpClient(httpParams);
  }

  /**
   * Returns a rankApp package name, or "" when nothing matches or an exception occurs.
   */
  private static String findPreferredBrowser(Context context)
  {
    String browserPackage;
    try
    {
      PackageManager packageManager = context.getPackageManager();
      ArrayList<IntentFilter> filters = new ArrayList<IntentFilter>();
      ArrayList<ComponentName> components = new ArrayList<ComponentName>();
      packageManager.getPreferredActivities(filters, components, null);
      AdLog.log(new Object[] { "IntentFilter", Integer.valueOf(filters.size()), "ComponentName", Integer.valueOf(components.size()) });
      // First rule: a known browser set as preferred activity
      for (ComponentName component : components)
      {
        AdLog.log(new Object[] { component.getPackageName(), component.getClassName() });
        // For each preferred component this loop only tests membership in rankApp, so the first
        // preferred component that is a known browser wins, whatever its rank.
        for (int i = 0; i < rankApp.length; i++)
        {
          browserPackage = rankApp[i];
          if (browserPackage.equals(component.getPackageName()))
          {
            AdLog.log(new Object[] { browserPackage, "规则1 hit!" });
            return browserPackage;
          }
        }
      }
      // Second rule: a known browser able to handle a web URL
      Intent intent = new Intent("android.intent.action.VIEW");
      intent.setData(Uri.parse("http://m.baidu.com"));
      List<ResolveInfo> resolveInfos = packageManager.queryIntentActivities(intent, 64);
      if (resolveInfos != null)
      {
        // The rankApp loop is the outer one, so here the highest-ranked browser among the handlers
        // wins, not the first handler returned.
        for (int j = 0; j < rankApp.length; j++)
        {
          for (int k = 0; k < resolveInfos.size(); k++)
          {
            String handlerPackage = resolveInfos.get(k).activityInfo.packageName;
            browserPackage = rankApp[j];
            if (browserPackage.equals(handlerPackage))
            {
              AdLog.log(new Object[] { browserPackage, "规则2 hit!" });
              return browserPackage;
            }
          }
        }
      }
      browserPackage = "";
    }
    catch (Exception e)
    {
      AdLog.log(e);
      browserPackage = "";
    }
    return browserPackage;
  }

  public static boolean hasPermission(Context context, String permission)
  {
    boolean granted;
    // -1 is PackageManager.PERMISSION_DENIED; any other result counts as granted.
    if (context.checkCallingOrSelfPermission(permission) != -1)
      granted = true;
    else
      granted = false;
    AdLog.log(new Object[] { "hasPermission ", granted + " | " + permission });
    return granted;
  }
}
