// Replacement for Banner (com.ms.banner) 2.x API, written from the app's calls.
package com.ms.banner.listener;

/** Told the position of the banner page clicked. */
public interface OnBannerListener {
    void onBannerClick(int position);
}
