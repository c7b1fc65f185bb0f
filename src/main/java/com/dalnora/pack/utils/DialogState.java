package com.dalnora.pack.utils;

import android.app.Dialog;

import com.dalnora.pack.fragment.answer.entry.SubmitAnswerEntry;
import com.opensource.svgaplayer.SVGAVideoEntity;

/**
 * State the game screen and its dialogs share.
 */
public class DialogState {

    /** BaseDialogs now showing; the clip stays paused while it is above 0. */
    public static int stateFlag;

    /** Assistant id whose unlock dialog waits to be shown (assistant_level_flag), 0 for none. */
    public static int stateCode;

    /** Withdraw-ratio upgrade from the last answer, shown by showUpLevelDialog. */
    public static SubmitAnswerEntry.DataDTO.TxRatioDTO txRatio;

    /** Decoded SVGA files: jstx_01, 1caidai, 1gg_00 and wx_show. */
    public static SVGAVideoEntity svgaPlayerOne;
    public static SVGAVideoEntity svgaPlayerTwo;
    public static SVGAVideoEntity svgaPlayerThree;
    public static SVGAVideoEntity svgaPlayerFour;

    /** The assistant unlock dialog while it is open. */
    public static Dialog dialog;

    public static void dismissDialog() {
        if (dialog != null && dialog.isShowing()) {
            dialog.dismiss();
        }
        dialog = null;
    }
}
