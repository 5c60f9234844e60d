/*
 * Shared string keys, int action codes and file-system paths. The paths are built once, when the
 * class is first loaded, from the SD card path returned by SdCardUtil plus the app folder name. A
 * later change of card path is therefore not picked up. Every directory path ends with "/" so a
 * file name can be appended directly.
 */
package com.alvolio.erp.common.constants;

import com.alvolio.erp.utils.SdCardUtil;

public class G {
    public static final String AUTH_KEY = "www.vendor-auth.example";
    public static final String P_USERNAME = "P_USERNAME";
    public static final String P_PASSWORD = "P_PASSWORD";
    public static final String ISFIRSTPRACTICE = "isfirstpractice";

    /**
     * Distinct int codes 1 to 5, one for each kind of action.
     */
    public final static int ACTION_CAMERA = 1;
    public final static int ACTION_ALBUM = 2;
    public final static int ACTION_BARCODE = 3;
    public final static int ACTION_RECORDER = 4;
    public final static int ACTION_ADDRESSLIST = 5;
    public static final String RING = "ring";
    public static final String VIBRATION = "vibration";
    /**
     * APPNAME is declared below but is a compile-time constant, so its value is inlined here; if
     * it were not constant, this line would read null and build ".../null/". Example: a card path
     * "/sdcard" gives "/sdcard/xzerp/".
     */
    public static final String STORAGEPATH = SdCardUtil.getNormalSDCardPath() + "/" + G.APPNAME + "/";
    /**
     * With the card path in the example above, this is "/sdcard/xzerp/xzerp.apk".
     */
    public static final String UPDATE_APP_SAVE_PATH = STORAGEPATH + G.APPNAME + ".apk";
    public static final String APPNAME = "xzerp";
    public static final String APPIMAGE = G.STORAGEPATH + "img/";
    public static final String IMAGETHUMBNAIL = G.STORAGEPATH + "thumbnail/";
    public static final String APP_RECORD = G.STORAGEPATH + "record/";
    public static final String ERROR_LOG = G.STORAGEPATH + "error_log/";
    public static final String APP_MUSIC = G.STORAGEPATH + "music/";
    public static final String APP_Gif = G.STORAGEPATH + "gif/";
    public static final String APP_XML = G.STORAGEPATH + "xml/";
    public static final String APP_VIDEO = G.STORAGEPATH + "video/";
    public static final String APP_ASSETS = G.STORAGEPATH + "assets/";


    public static final String PASSWORD = "password";
    public static final String USERNAME = "username";
    public static final String LABEL_FRAG = "label";
    public static final String NOTE_GRAG = "note";
    public static final String TYPE = "type";
    public static final String BUNDLE = "bundle";
    public static final String RECENT_FRAG = "recent";
    public static final String TOP_FRAG = "top";
    public static final String JOKES_FRAG = "jokes";
    public static final String NBA_FRAG = "nba";
    public static final String CARS_FRAG = "cars";
    public static final String NEWS_FRAG = "news";
    public static final String DIR_FRAG = "dir";
    public static final String FLAG = "flag";
    /**
     * Resolves to "recent", the same value as RECENT_FRAG.
     */
    public static final String DEFAULT_FRAG = RECENT_FRAG;


}
