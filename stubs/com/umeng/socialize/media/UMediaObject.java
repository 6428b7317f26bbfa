// Stand-in for Umeng social's shareable-media type.
package com.umeng.socialize.media;

public interface UMediaObject {
}
