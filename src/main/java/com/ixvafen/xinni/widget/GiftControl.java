package com.ixvafen.xinni.widget;

import android.content.Context;

import java.util.ArrayList;
import java.util.List;

/**
 * Shows the gifts sent in a room on two gift banners: a gift goes on a banner that shows more of
 * the same, else on a free one, else waits its turn.
 */
public class GiftControl implements GiftFrameLayout.OnHiddenListener {
    private final List<GiftModel> waiting = new ArrayList<>();
    /**
     * Empty until setGiftLayout, so any gift loaded before that waits.
     */
    private GiftFrameLayout[] layouts = new GiftFrameLayout[0];

    /**
     * The context is not kept.
     */
    public GiftControl(Context context) {
    }

    public void setGiftLayout(GiftFrameLayout first, GiftFrameLayout second) {
        layouts = new GiftFrameLayout[]{first, second};
        for (GiftFrameLayout layout : layouts) {
            layout.setOnHiddenListener(this);
        }
    }

    public void loadGift(GiftModel model) {
        // A repeat of a shown gift is matched first, so it raises that banner's count instead of
        // taking the other banner.
        for (GiftFrameLayout layout : layouts) {
            if (layout.isSameAs(model)) {
                layout.addCount(model.giftCount);
                return;
            }
        }
        for (GiftFrameLayout layout : layouts) {
            if (!layout.isShowing()) {
                layout.show(model);
                return;
            }
        }
        // Waiting gifts are kept in arrival order, with no limit.
        waiting.add(model);
    }

    @Override
    public void onHidden(GiftFrameLayout layout) {
        if (!waiting.isEmpty()) {
            // The banner that just hid has already cleared its gift, so it counts as free for the
            // next waiting gift.
            loadGift(waiting.remove(0));
        }
    }

    public void cleanAll() {
        // The queue is emptied first; clearing the banners does not call onHidden, so no gift is
        // pulled back in.
        waiting.clear();
        for (GiftFrameLayout layout : layouts) {
            layout.clear();
        }
    }
}
