/*
 * Binds a PushActivity to the views of a layout tree and later detaches it. The two-argument
 * constructor finds each view by resource id and casts it to the type of the activity field it
 * fills. For clickable views it also installs a debouncing listener that calls one activity
 * method. Every view that gets a listener is kept in a field here, so unbind can remove the
 * listener and clear the activity's view fields. Construction must come first; unbind may run only
 * once after it, and a second call throws.
 */
package com.fast.association.cc.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.bokecc.sdk.mobile.push.view.DWTextureView;
import com.fast.association.R;

import org.adw.library.widgets.discreteseekbar.DiscreteSeekBar;

/**
 * Implements Butter Knife's Unbinder. Beyond the target, its only state is one reference per view
 * that received a click listener, in the same order the constructor attaches them.
 */
public class PushActivity_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind. unbind uses null here to detect a repeated call.
   */
  private PushActivity target;

  /**
   * Each of these View fields exists only so unbind can reach the view again and remove its
   * listener. For views such as the close or camera buttons, which have no matching activity
   * field, this is the only reference the binding keeps.
   */
  private View frameLayoutClickView;

  private View emojiClickView;

  private View beautyClickView;

  private View maskLayerClickView;

  private View chatClickView;

  private View privateIconClickView;

  private View recordClickView;

  private View beautySwitchClickView;

  private View pushStopClickView;

  private View closeClickView;

  private View volumeClickView;

  private View cameraClickView;

  private View privateChatBackClickView;

  private View toPushClickView;

  private View settingBackClickView;

  private View previewCameraClickView;

  private View screenClickView;

  private View settingClickView;

  private View privateChatUserCloseClickView;

  private View privateChatCloseClickView;

  private View chatSendClickView;

  /**
   * Uses the window's decor view as the search root, so ids are looked up across the whole
   * activity window. The content view must already be set when this runs, or the required lookups
   * below will not find their views.
   */
  public PushActivity_ViewBinding(PushActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Work happens in a fixed order: find the view, cast and assign it to the activity, remember it,
   * then attach the listener. A missing id or wrong view type throws during construction, before
   * any later binding is made. The activity is then left only partly bound.
   */
  public PushActivity_ViewBinding(final PushActivity target, View source) {
    this.target = target;

    // Reused for every view that needs both a field cast and a listener, so each block overwrites
    // it before use.
    View view;
    // findRequiredViewAsType combines lookup and cast. The quoted description only feeds the
    // exception message when the id is absent or the view has another type.
    target.mStatusText = Utils.findRequiredViewAsType(source, R.id.id_push_status, "field 'mStatusText'", TextView.class);
    target.mPushTime = Utils.findRequiredViewAsType(source, R.id.id_push_time, "field 'mPushTime'", TextView.class);
    target.mTextureView = Utils.findRequiredViewAsType(source, R.id.id_push_gl_surface, "field 'mTextureView'", DWTextureView.class);
    // The description names both the field and the click method, so a failure message points at
    // both uses of this id.
    view = Utils.findRequiredView(source, R.id.id_push_temp_frame, "field 'mFrameLayout' and method 'onDismissHandle'");
    // castView reuses the already-found view instead of searching again. It only checks that the
    // view is a FrameLayout before assigning it.
    target.mFrameLayout = Utils.castView(view, R.id.id_push_temp_frame, "field 'mFrameLayout'", FrameLayout.class);
    // Remembered here because the listener below captures target, and unbind must remove it to
    // drop that reference.
    frameLayoutClickView = view;
    // Butter Knife's debouncing listener ignores a click that arrives before an earlier click has
    // been released, so a fast double tap runs the handler once. The anonymous class captures the
    // final constructor parameter target, not the field, so it keeps working even after the field
    // is nulled.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onDismissHandle();
      }
    });
    // Assigned as a plain View with no cast, so any view type at this id is accepted.
    target.mBeautifulView = Utils.findRequiredView(source, R.id.id_push_beautiful_window, "field 'mBeautifulView'");
    target.mSkinBlurSeek = Utils.findRequiredViewAsType(source, R.id.id_beautiful_skin, "field 'mSkinBlurSeek'", DiscreteSeekBar.class);
    target.mWhiteSeek = Utils.findRequiredViewAsType(source, R.id.id_beautiful_white, "field 'mWhiteSeek'", DiscreteSeekBar.class);
    target.mPinkSeek = Utils.findRequiredViewAsType(source, R.id.id_beautiful_pink, "field 'mPinkSeek'", DiscreteSeekBar.class);
    // Also untyped, like the beauty window above. Only existence is checked.
    target.mVolumeView = Utils.findRequiredView(source, R.id.id_push_volume_window, "field 'mVolumeView'");
    target.mVolumeSeek = Utils.findRequiredViewAsType(source, R.id.id_volume_seek, "field 'mVolumeSeek'", DiscreteSeekBar.class);
    target.mUsername = Utils.findRequiredViewAsType(source, R.id.id_push_username, "field 'mUsername'", TextView.class);
    target.mRoomUserCount = Utils.findRequiredViewAsType(source, R.id.id_push_watch_count, "field 'mRoomUserCount'", TextView.class);
    target.mOperLayout = Utils.findRequiredViewAsType(source, R.id.id_push_oper, "field 'mOperLayout'", ConstraintLayout.class);
    target.mChatInputLayout = Utils.findRequiredViewAsType(source, R.id.id_chat_send_input_layout, "field 'mChatInputLayout'", RelativeLayout.class);
    target.mChatList = Utils.findRequiredViewAsType(source, R.id.id_push_chat_list, "field 'mChatList'", RecyclerView.class);
    target.mPrivateChatUserName = Utils.findRequiredViewAsType(source, R.id.id_private_chat_title, "field 'mPrivateChatUserName'", TextView.class);
    target.mPrivateChatUserList = Utils.findRequiredViewAsType(source, R.id.id_private_chat_user_list, "field 'mPrivateChatUserList'", RecyclerView.class);
    target.mPrivateChatUserLayout = Utils.findRequiredViewAsType(source, R.id.id_private_chat_user_layout, "field 'mPrivateChatUserLayout'", LinearLayout.class);
    target.mPrivateChatMsgList = Utils.findRequiredViewAsType(source, R.id.id_private_chat_list, "field 'mPrivateChatMsgList'", RecyclerView.class);
    target.mPrivateChatMsgLayout = Utils.findRequiredViewAsType(source, R.id.id_private_chat_msg_layout, "field 'mPrivateChatMsgLayout'", LinearLayout.class);
    target.mChatLayout = Utils.findRequiredViewAsType(source, R.id.id_push_chat_layout, "field 'mChatLayout'", LinearLayout.class);
    target.mEmojiGrid = Utils.findRequiredViewAsType(source, R.id.id_push_emoji_grid, "field 'mEmojiGrid'", GridView.class);
    // The emoji icon serves as both a typed ImageView field and a click target. The same pattern
    // repeats for the beauty, mask layer, chat, private chat, record, preview beauty and stop
    // buttons.
    view = Utils.findRequiredView(source, R.id.id_push_chat_emoji, "field 'mEmoji' and method 'emoji'");
    target.mEmoji = Utils.castView(view, R.id.id_push_chat_emoji, "field 'mEmoji'", ImageView.class);
    emojiClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.emoji();
      }
    });
    target.mChatInput = Utils.findRequiredViewAsType(source, R.id.id_push_chat_content, "field 'mChatInput'", EditText.class);
    view = Utils.findRequiredView(source, R.id.id_push_beauty, "field 'mBeauty' and method 'toggleBeauty'");
    target.mBeauty = Utils.castView(view, R.id.id_push_beauty, "field 'mBeauty'", ImageView.class);
    beautyClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.toggleBeauty();
      }
    });
    target.mRoot = Utils.findRequiredView(source, R.id.id_push_root, "field 'mRoot'");
    // A tap on the mask layer calls dismissAll.
    view = Utils.findRequiredView(source, R.id.id_push_mask_layer, "field 'mMaskLayer' and method 'dismissAll'");
    target.mMaskLayer = Utils.castView(view, R.id.id_push_mask_layer, "field 'mMaskLayer'", FrameLayout.class);
    maskLayerClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.dismissAll();
      }
    });
    target.mPushNet = Utils.findRequiredViewAsType(source, R.id.id_push_net, "field 'mPushNet'", TextView.class);
    // The field name and the handler name differ here, so the description string records both for
    // error messages.
    view = Utils.findRequiredView(source, R.id.id_push_chat, "field 'mIvPushChat' and method 'onChat'");
    target.mIvPushChat = Utils.castView(view, R.id.id_push_chat, "field 'mIvPushChat'", ImageView.class);
    chatClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onChat();
      }
    });
    view = Utils.findRequiredView(source, R.id.id_push_private_chat, "field 'mPrivateIcon' and method 'openPrivateChatUserList'");
    target.mPrivateIcon = Utils.castView(view, R.id.id_push_private_chat, "field 'mPrivateIcon'", ImageView.class);
    privateIconClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.openPrivateChatUserList();
      }
    });
    view = Utils.findRequiredView(source, R.id.id_push_record, "field 'mIvRecord' and method 'recordClick'");
    target.mIvRecord = Utils.castView(view, R.id.id_push_record, "field 'mIvRecord'", ImageView.class);
    recordClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.recordClick();
      }
    });
    target.mPushLayout = Utils.findRequiredViewAsType(source, R.id.id_push_layout, "field 'mPushLayout'", RelativeLayout.class);
    target.mPreviewLayout = Utils.findRequiredViewAsType(source, R.id.id_preview_layout, "field 'mPreviewLayout'", RelativeLayout.class);
    target.mRoomTitle = Utils.findRequiredViewAsType(source, R.id.room_title, "field 'mRoomTitle'", TextView.class);
    view = Utils.findRequiredView(source, R.id.id_preview_beauty, "field 'mBeautySwitch' and method 'togglePreviewBeauty'");
    target.mBeautySwitch = Utils.castView(view, R.id.id_preview_beauty, "field 'mBeautySwitch'", ImageView.class);
    beautySwitchClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.togglePreviewBeauty();
      }
    });
    view = Utils.findRequiredView(source, R.id.id_push_stop_record, "field 'mPushStop' and method 'stopRecord'");
    target.mPushStop = Utils.castView(view, R.id.id_push_stop_record, "field 'mPushStop'", ImageView.class);
    pushStopClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.stopRecord();
      }
    });
    target.mRecordStatus = Utils.findRequiredViewAsType(source, R.id.id_record_status, "field 'mRecordStatus'", TextView.class);
    // The close button and the views bound after it get only a listener. The description mentions
    // just the method, and no activity field receives these views.
    view = Utils.findRequiredView(source, R.id.id_push_close, "method 'onClose'");
    closeClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClose();
      }
    });
    // Each remaining block follows the close button's pattern: look up the view, remember it, and
    // forward its clicks to one no-argument activity method.
    view = Utils.findRequiredView(source, R.id.id_push_volume, "method 'onUpdateVolume'");
    volumeClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onUpdateVolume();
      }
    });
    // The camera button in the push layout calls swapCamera, while the preview camera button below
    // calls switchCamera; they are two separate handlers.
    view = Utils.findRequiredView(source, R.id.id_push_camera, "method 'swapCamera'");
    cameraClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.swapCamera();
      }
    });
    view = Utils.findRequiredView(source, R.id.id_private_chat_back, "method 'backChatUser'");
    privateChatBackClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.backChatUser();
      }
    });
    // gotoPush is reached from the preview layout's button. Both layouts' views are bound at once
    // regardless of which is visible.
    view = Utils.findRequiredView(source, R.id.id_to_push, "method 'gotoPush'");
    toPushClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.gotoPush();
      }
    });
    view = Utils.findRequiredView(source, R.id.id_push_setting_back, "method 'backExit'");
    settingBackClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.backExit();
      }
    });
    view = Utils.findRequiredView(source, R.id.id_preview_camera, "method 'switchCamera'");
    previewCameraClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.switchCamera();
      }
    });
    view = Utils.findRequiredView(source, R.id.id_push_screen, "method 'previewScreen'");
    screenClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.previewScreen();
      }
    });
    view = Utils.findRequiredView(source, R.id.id_push_setting, "method 'gotoSetting'");
    settingClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.gotoSetting();
      }
    });
    view = Utils.findRequiredView(source, R.id.id_private_chat_user_close, "method 'closePrivateChatUserList'");
    privateChatUserCloseClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.closePrivateChatUserList();
      }
    });
    view = Utils.findRequiredView(source, R.id.id_private_chat_close, "method 'closePrivate'");
    privateChatCloseClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.closePrivate();
      }
    });
    // Sending chat is bound last. A missing id here fails only after every earlier listener is
    // already attached.
    view = Utils.findRequiredView(source, R.id.id_push_chat_send, "method 'sendChat'");
    chatSendClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.sendChat();
      }
    });
  }

  /**
   * Releases every reference the binding created so the activity and its views can be collected
   * separately. It must run at most once.
   */
  @Override
  public void unbind() {
    // Copied to a local first because the field is cleared next, yet the activity is still needed
    // to null its fields.
    PushActivity target = this.target;
    // A repeated unbind throws IllegalStateException instead of silently doing nothing. This is
    // also why the click-view fields below can be dereferenced without null checks.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing this before the rest means any later call hits the check above, even if a step
    // below were to throw.
    this.target = null;

    // Only the fields this constructor assigned are cleared. Views that were bound only to a
    // method never reached the activity.
    target.mStatusText = null;
    target.mPushTime = null;
    target.mTextureView = null;
    target.mFrameLayout = null;
    target.mBeautifulView = null;
    target.mSkinBlurSeek = null;
    target.mWhiteSeek = null;
    target.mPinkSeek = null;
    target.mVolumeView = null;
    target.mVolumeSeek = null;
    target.mUsername = null;
    target.mRoomUserCount = null;
    target.mOperLayout = null;
    target.mChatInputLayout = null;
    target.mChatList = null;
    target.mPrivateChatUserName = null;
    target.mPrivateChatUserList = null;
    target.mPrivateChatUserLayout = null;
    target.mPrivateChatMsgList = null;
    target.mPrivateChatMsgLayout = null;
    target.mChatLayout = null;
    target.mEmojiGrid = null;
    target.mEmoji = null;
    target.mChatInput = null;
    target.mBeauty = null;
    target.mRoot = null;
    target.mMaskLayer = null;
    target.mPushNet = null;
    target.mIvPushChat = null;
    target.mPrivateIcon = null;
    target.mIvRecord = null;
    target.mPushLayout = null;
    target.mPreviewLayout = null;
    target.mRoomTitle = null;
    target.mBeautySwitch = null;
    target.mPushStop = null;
    target.mRecordStatus = null;

    // The listeners are removed before the references are dropped. Each anonymous listener holds
    // the activity, so a view that outlives this binding would otherwise keep the activity
    // reachable and still forward clicks to it.
    frameLayoutClickView.setOnClickListener(null);
    frameLayoutClickView = null;
    emojiClickView.setOnClickListener(null);
    emojiClickView = null;
    beautyClickView.setOnClickListener(null);
    beautyClickView = null;
    maskLayerClickView.setOnClickListener(null);
    maskLayerClickView = null;
    chatClickView.setOnClickListener(null);
    chatClickView = null;
    privateIconClickView.setOnClickListener(null);
    privateIconClickView = null;
    recordClickView.setOnClickListener(null);
    recordClickView = null;
    beautySwitchClickView.setOnClickListener(null);
    beautySwitchClickView = null;
    pushStopClickView.setOnClickListener(null);
    pushStopClickView = null;
    closeClickView.setOnClickListener(null);
    closeClickView = null;
    volumeClickView.setOnClickListener(null);
    volumeClickView = null;
    cameraClickView.setOnClickListener(null);
    cameraClickView = null;
    privateChatBackClickView.setOnClickListener(null);
    privateChatBackClickView = null;
    toPushClickView.setOnClickListener(null);
    toPushClickView = null;
    settingBackClickView.setOnClickListener(null);
    settingBackClickView = null;
    previewCameraClickView.setOnClickListener(null);
    previewCameraClickView = null;
    screenClickView.setOnClickListener(null);
    screenClickView = null;
    settingClickView.setOnClickListener(null);
    settingClickView = null;
    privateChatUserCloseClickView.setOnClickListener(null);
    privateChatUserCloseClickView = null;
    privateChatCloseClickView.setOnClickListener(null);
    privateChatCloseClickView = null;
    // The last pair mirrors the last binding in the constructor; every remembered click view is
    // cleared in the same order it was set.
    chatSendClickView.setOnClickListener(null);
    chatSendClickView = null;
  }
}
