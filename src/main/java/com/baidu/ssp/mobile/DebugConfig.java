package com.baidu.ssp.mobile;

import java.util.Calendar;
import java.util.Set;

/**
 * Process-wide settings the host app may set before loading ads: debug/test mode and the
 * targeting values (gender, birthday, keywords) that adapters hand to the networks.
 */
public class DebugConfig {
    public enum Gender { UNKNOWN, MALE, FEMALE }

    public static boolean debug = false;
    public static boolean testMode = false;
    public static Gender gender = Gender.UNKNOWN;
    public static Calendar birthday;
    public static Set<String> keywords;

    public static boolean isDebug() {
        return debug;
    }

    public static boolean isTestMode() {
        return testMode;
    }

    public static Gender getGender() {
        return gender == null ? Gender.UNKNOWN : gender;
    }

    public static Calendar getBirthday() {
        return birthday;
    }

    public static Set<String> getKeywords() {
        return keywords;
    }
}
