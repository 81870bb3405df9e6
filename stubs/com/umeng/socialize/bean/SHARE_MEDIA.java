/*
 * Stand-in for the Umeng share/sign-in SDK's platform enum (outside sign-in service, not
 * rebuilt): the platforms this app signs in with and shares to.
 */
package com.umeng.socialize.bean;

public enum SHARE_MEDIA {
    QQ, QZONE, SINA, WEIXIN, WEIXIN_CIRCLE
}
