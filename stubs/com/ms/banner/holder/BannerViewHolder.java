// Replacement for Banner (com.ms.banner) 2.x API, written from the app's calls.
package com.ms.banner.holder;

import android.content.Context;
import android.view.View;

/** Makes one banner page's view and binds a data item to it. */
public interface BannerViewHolder<T> {
    View createView(Context context);

    void onBind(Context context, int position, T data);
}
