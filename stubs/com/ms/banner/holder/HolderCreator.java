// Replacement for Banner (com.ms.banner) 2.x API, written from the app's calls.
package com.ms.banner.holder;

/** Gives a new page holder for each banner page. */
public interface HolderCreator<VH extends BannerViewHolder> {
    VH createViewHolder();
}
