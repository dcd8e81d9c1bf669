// Stand-in for the mobile ad service's banner: an empty view, as no ad service is served here.
package com.google.android.gms.ads;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

public class AdView extends View {

    public AdView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * Shows nothing: there is no ad to display.
     */
    public void loadAd(AdRequest adRequest) {
    }
}
