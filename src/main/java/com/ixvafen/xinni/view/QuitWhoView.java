/*
 * An ArrayView over M that receives a TeamInfo through initIndex.
 */
package com.ixvafen.xinni.view;

import com.ixvafen.xinni.base.ArrayView;
import com.ixvafen.xinni.beans.TeamInfo;

public interface QuitWhoView<M> extends ArrayView<M> {
    public void initIndex(TeamInfo teamInfo);
}
