package com.pritatec.sdk;

import android.app.Activity;
import android.content.Context;

/**
 * The ad layer's control point. Analytics events go to the maker's analytics server, which can't
 * be had here, so each event is written to the log instead.
 */
public class MiliControl {
    /**
     * The in-game splash activity while it is open, else null.
     */
    public static Activity ingameAcitivty;
    private static MiliControl instance;

    public static synchronized MiliControl GetInstance(Context context) {
        if (instance == null) {
            instance = new MiliControl();
        }
        return instance;
    }

    public void event(String name) {
        MiliLog.i("event: " + name);
    }

    public void eventTraceCustom(String name, String value) {
        MiliLog.i("eventTraceCustom: " + name + "=" + value);
    }
}
