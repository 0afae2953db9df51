/*
 * Receives the push registration result and hands a successful registerID to ThirdPushTokenMgr,
 * which forwards it to the IM SDK; it also creates the notification channel those pushes use.
 */
package com.fast.association.Im.thirdpush;

import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.content.Context;
import android.os.Build;

import com.fast.association.Im.utils.DemoLog;
import com.heytap.msp.push.callback.ICallBackResultService;

/**
 * OPPO 推送：建通知渠道；注册成功后把 registerID 作为推送 token 交给 IM
 */
public class OPPOPushImpl implements ICallBackResultService {

    private static final String TAG = OPPOPushImpl.class.getSimpleName();
    private static final String CHANNEL_ID = "association_push";
    private static final String CHANNEL_NAME = "消息推送";

    public void createNotificationChannel(Context context) {
        // Notification channels exist only from API 26 (Android O); on older versions there is
        // nothing to create.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.O) {
            return;
        }
        NotificationManager nm = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
        if (nm == null) {
            return;
        }
        NotificationChannel channel = new NotificationChannel(CHANNEL_ID, CHANNEL_NAME, NotificationManager.IMPORTANCE_DEFAULT);
        channel.setDescription("群组消息与直播通知");
        nm.createNotificationChannel(channel);
    }

    @Override
    public void onRegister(int responseCode, String registerID) {
        DemoLog.i(TAG, "onRegister responseCode: " + responseCode + " registerID: " + registerID);
        // responseCode 0 is taken as success; any other code is only logged and no token is
        // stored.
        if (responseCode == 0) {
            // The token is stored first because setPushTokenToTIM reads it from the manager rather
            // than taking a parameter.
            ThirdPushTokenMgr.getInstance().setThirdPushToken(registerID);
            ThirdPushTokenMgr.getInstance().setPushTokenToTIM();
        }
    }
}
