/*
 * String keys for passing a start and a current position between screens, plus transition names
 * for an image and a text view.
 */
package com.alvolio.erp.common.constants;

public class SharedElementConstants {
    public static final String EXTRA_START_POSITION = "extra_start_position";
    public static final String EXTRA_CURRENT_POSITION = "extra_current_position";

    public static final String IMG_TRANSITION_NAME = "image";
    public static final String TV_TRANSITION_NAME = "text";
}
