package com.fast.association;

import android.widget.TabHost;

import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowViewGroup;

/**
 * Host fidelity: Robolectric's default TabHost shadow keeps tab specs in a list and never adds the
 * indicator views to the TabWidget. These empty shadows replace it (robolectric.properties), so
 * TabHost and TabSpec run their real code, as on a phone.
 */
@Implements(TabHost.class)
public class RealTabHost extends ShadowViewGroup {

    @Implements(TabHost.TabSpec.class)
    public static class RealTabSpec {
    }
}
