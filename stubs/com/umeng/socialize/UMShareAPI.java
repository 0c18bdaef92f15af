// Replacement for Umeng share (com.umeng.socialize) 7.x API, written from the app's calls: a plain stand-in, sharing is a host service not rebuilt here.
package com.umeng.socialize;

import android.content.Context;
import android.content.Intent;

/** Nothing is shared through another app here, so no result comes back to hand on. */
public class UMShareAPI {

    private static final UMShareAPI INSTANCE = new UMShareAPI();

    private UMShareAPI() {
    }

    public static UMShareAPI get(Context context) {
        return INSTANCE;
    }

    public void onActivityResult(int requestCode, int resultCode, Intent data) {
    }
}
