// Stand-in for AndroidAutoSize's AutoSizeConfig: holds the design-size settings util/AutoSizeConfigUtil
// makes (no screen rescaling is done here).
package me.jessyan.autosize;

import android.content.res.Resources;

public final class AutoSizeConfig {
    private static final AutoSizeConfig INSTANCE = new AutoSizeConfig();
    private int designWidthInDp;
    private int designHeightInDp;
    private boolean baseOnWidth = true;

    public static AutoSizeConfig getInstance() { return INSTANCE; }

    /**
     * This setter and the next take any value, zero or negative too, unlike the library, which
     * rejects a design size that is not above zero.
     */
    public AutoSizeConfig setDesignWidthInDp(int dp) { designWidthInDp = dp; return this; }
    public AutoSizeConfig setDesignHeightInDp(int dp) { designHeightInDp = dp; return this; }
    public AutoSizeConfig setBaseOnWidth(boolean baseOnWidth) { this.baseOnWidth = baseOnWidth; return this; }
    public int getDesignWidthInDp() { return designWidthInDp; }
    public int getDesignHeightInDp() { return designHeightInDp; }
    public boolean isBaseOnWidth() { return baseOnWidth; }
    public int getScreenWidth() { return Resources.getSystem().getDisplayMetrics().widthPixels; }
    public int getScreenHeight() { return Resources.getSystem().getDisplayMetrics().heightPixels; }
}
