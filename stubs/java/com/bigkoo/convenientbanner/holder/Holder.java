// Stand-in for the ConvenientBanner library (com.bigkoo.convenientbanner, not on Maven Central).
package com.bigkoo.convenientbanner.holder;

import android.content.Context;
import android.view.View;

/** Makes the view of one banner page and shows an item in it. */
public interface Holder<T> {
    View createView(Context context);

    void UpdateUI(Context context, int position, T data);
}
