/*
 * Reuses Umeng's share callback activity unchanged under this app's own package.
 */
package com.norrano.news;

import com.umeng.socialize.media.WBShareCallBackActivity;

public class WBShareActivity extends WBShareCallBackActivity {
    
}
