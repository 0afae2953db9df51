// Stand-in for the bokecc (CC) live push SDK class com.bokecc.sdk.mobile.push.core.DWPushConfig and its builder.
package com.bokecc.sdk.mobile.push.core;

import java.io.Serializable;

/**
 * Push settings: frame rate, beauty on at start, bitrate (kbps), orientation, camera, video
 * resolution and RTMP node index. Built with DWPushConfigBuilder.
 */
public class DWPushConfig implements Serializable {

    public static final int LANDSCAPE = 0;
    public static final int PORTRAIT = 1;
    public static final int CAMERA_BACK = 0;
    public static final int CAMERA_FRONT = 1;

    private int fps;
    private boolean beauty;
    private int bitrate;
    private int orientation;
    private int cameraType;
    private int videoResolution;
    private int rtmpNodeIndex;

    private DWPushConfig() {
    }

    public int getFps() {
        return fps;
    }

    public boolean isBeauty() {
        return beauty;
    }

    public int getBitrate() {
        return bitrate;
    }

    public int getOrientation() {
        return orientation;
    }

    public int getCameraType() {
        return cameraType;
    }

    public int getVideoResolution() {
        return videoResolution;
    }

    public int getRtmpNodeIndex() {
        return rtmpNodeIndex;
    }

    public static class DWPushConfigBuilder {

        private final DWPushConfig config = new DWPushConfig();

        public DWPushConfigBuilder() {
            config.fps = 20;
            config.bitrate = 450;
            config.orientation = PORTRAIT;
            config.cameraType = CAMERA_FRONT;
            config.videoResolution = 1;
        }

        public DWPushConfigBuilder fps(int fps) {
            config.fps = fps;
            return this;
        }

        public DWPushConfigBuilder beauty(boolean beauty) {
            config.beauty = beauty;
            return this;
        }

        public DWPushConfigBuilder bitrate(int bitrate) {
            config.bitrate = bitrate;
            return this;
        }

        public DWPushConfigBuilder orientation(int orientation) {
            config.orientation = orientation;
            return this;
        }

        public DWPushConfigBuilder cameraType(int cameraType) {
            config.cameraType = cameraType;
            return this;
        }

        public DWPushConfigBuilder videoResolution(int videoResolution) {
            config.videoResolution = videoResolution;
            return this;
        }

        public DWPushConfigBuilder rtmpNodeIndex(int rtmpNodeIndex) {
            config.rtmpNodeIndex = rtmpNodeIndex;
            return this;
        }

        public DWPushConfig build() {
            DWPushConfig built = new DWPushConfig();
            built.fps = config.fps;
            built.beauty = config.beauty;
            built.bitrate = config.bitrate;
            built.orientation = config.orientation;
            built.cameraType = config.cameraType;
            built.videoResolution = config.videoResolution;
            built.rtmpNodeIndex = config.rtmpNodeIndex;
            return built;
        }
    }
}
