// Stand-in for the bokecc (CC) live push SDK view com.bokecc.sdk.mobile.push.view.DWTextureView.
package com.bokecc.sdk.mobile.push.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.TextureView;

/**
 * The camera preview surface DWPushSession.startPreview draws into.
 */
public class DWTextureView extends TextureView {

    public DWTextureView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
