package com.umeng.analytics;

/**
 * Plain stand-in for the Umeng analytics agent (the served SDK cannot run here and would contact
 * the vendor's servers). It sends nothing.
 */
public class MobclickAgent {
    public static void setDebugMode(boolean debugMode) {
    }
}
