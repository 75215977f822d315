/*
 * Reuses DingCallBack from the share library as is, adding no members.
 */
package com.LanraRa.YouYouApp.ddshare;

import com.umeng.socialize.media.DingCallBack;

public class DDShareActivity extends  DingCallBack{
}
