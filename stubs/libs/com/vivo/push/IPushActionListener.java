// Stand-in for the vivo push SDK's com.vivo.push.IPushActionListener.
package com.vivo.push;

/**
 * Result of a PushClient action: state 0 is success, anything else a failure code.
 */
public interface IPushActionListener {

    void onStateChanged(int state);
}
