// Stand-in for the Hyphenate customer-service UI kit (not rebuilt here): its one-time set-up.
package com.hyphenate.helpdesk.easeui;

import android.content.Context;

public class UIProvider {

    private static final UIProvider INSTANCE = new UIProvider();

    public static UIProvider getInstance() {
        return INSTANCE;
    }

    /** Nothing to set up without the real UI kit. */
    public void init(Context context) {
    }
}
