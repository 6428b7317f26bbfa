// Stand-in for Umeng social's QZone share content; same form as the QQ one.
package com.umeng.socialize.media;

public class QZoneShareContent extends QQShareContent {
}
