// A plain stand-in for the Umeng social sign-in and share SDK, which can't be had here: sign-in and share report failure.
package com.umeng.socialize;

import com.umeng.socialize.media.UMediaObject;

/** The text and the one media item of a share. */
public class ShareContent {
    public String mText;
    public UMediaObject mMedia;
}
