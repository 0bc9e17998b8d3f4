package com.ixvafen.xinni.network;

import com.ixvafen.xinni.R;
import com.ixvafen.xinni.base.BaseApp;

/**
 * Values shared between screens, the server address (the string setting server_host) and the
 * live stream server (the string setting live_host).
 */
public class Const {
    /**
     * Evaluated when Const is first loaded, so that must happen after BaseApp.onCreate.
     */
    public static final String HOST = BaseApp.getContext().getString(R.string.server_host);
    public static final String LIVE_HOST = BaseApp.getContext().getString(R.string.live_host);

    /**
     * Mutable fields shared by every screen in the process; they start again from these values
     * when the process is restarted.
     */
    public static int TOP_TYPE = 0;
    public static int TOP_AREA_ID = 0;
    public static String TOP_AREA_NAME = "";
    public static int QUYU_AREA_ID = 0;
    public static String QUYU_AREA_NAME = "";
    public static String QUYU_PUB_AREA_NAME = "";
    public static boolean IsFaBuGuaranteeOrder = false;
    public static int ConversationId = 0;
    public static int toUserId = 0;
    public static int TeamId = 0;
}
