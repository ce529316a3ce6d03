package com.lorrirel.mall.util;

import me.jessyan.autosize.AutoSizeConfig;

/**
 * Screen adaptation: layouts are designed on a 375 x 667 dp portrait screen.
 */
public class AutoSizeConfigUtil {

    private static final int DESIGN_SHORT_SIDE_DP = 375;
    private static final int DESIGN_LONG_SIDE_DP = 667;

    /**
     * A landscape screen takes the design turned on its side and scales by its height (the short
     * side), so layouts are not blown up by the long side.
     */
    public static void setLandscapeSize() {
        AutoSizeConfig config = AutoSizeConfig.getInstance();
        boolean landscape = config.getScreenWidth() > config.getScreenHeight();
        config.setDesignWidthInDp(landscape ? DESIGN_LONG_SIDE_DP : DESIGN_SHORT_SIDE_DP)
                .setDesignHeightInDp(landscape ? DESIGN_SHORT_SIDE_DP : DESIGN_LONG_SIDE_DP)
                .setBaseOnWidth(!landscape);
    }
}
