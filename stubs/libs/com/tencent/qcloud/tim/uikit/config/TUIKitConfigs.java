// Stand-in for Tencent TUIKit (com.tencent.qcloud.tim.uikit) class config.TUIKitConfigs.
package com.tencent.qcloud.tim.uikit.config;

/**
 * TUIKit's configuration singleton.
 */
public class TUIKitConfigs {

    private static final TUIKitConfigs CONFIGS = new TUIKitConfigs();

    private final GeneralConfig generalConfig = new GeneralConfig();

    private TUIKitConfigs() {
    }

    public static TUIKitConfigs getConfigs() {
        return CONFIGS;
    }

    public GeneralConfig getGeneralConfig() {
        return generalConfig;
    }
}
