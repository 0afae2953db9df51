/*
 * Shows one IM group's recent messages and sends text to it. initData reads the ChatInfo extra and
 * closes the screen when it is absent, then wires the list to an adapter that reads the same msgs
 * list the activity fills. Each onResume replaces msgs with the group's history from the IM SDK,
 * while a successful send appends the returned message; both then scroll to the last row. Every
 * list change happens in an SDK callback and is followed by an adapter notify, since the adapter
 * keeps no copy of its own.
 */
package com.fast.association.Im.chat;

import android.content.Context;
import android.graphics.Color;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.fast.association.R;
import com.fast.association.base.BaseActivity;
import com.fast.association.base.mvp.BasePresenter;
import com.fast.association.immersionbar.ImmersionBar;
import com.fast.association.utils.ToastUtil;
import com.tencent.imsdk.v2.V2TIMManager;
import com.tencent.imsdk.v2.V2TIMMessage;
import com.tencent.imsdk.v2.V2TIMValueCallback;
import com.tencent.qcloud.tim.uikit.modules.chat.base.ChatInfo;

import java.util.ArrayList;
import java.util.List;

/**
 * 群聊：Intent 附带 "chatInfo"（ChatInfo，群 id 与群名）。标题为群名，列出群消息（最新的在最下），
 * 底部输入文字发送。每次回到界面时重新读取消息。
 */
public class ChatActivity extends BaseActivity<BasePresenter> {

    /**
     * 每次读取的最近消息条数
     */
    private static final int MSG_COUNT = 100;

    @BindView(R.id.status_bar_view)
    View status_bar_view;
    @BindView(R.id.tv_title_text)
    TextView tv_title_text;
    @BindView(R.id.rv_list)
    RecyclerView rv_list;
    @BindView(R.id.et_content)
    EditText et_content;

    /**
     * Group id and display name from the "chatInfo" extra; it stays null only when initData has
     * closed the screen, which is why onResume checks it.
     */
    private ChatInfo chatInfo;
    /**
     * Shared with the adapter by reference: replacing or appending here changes what it shows, so
     * each change needs a notify call.
     */
    private final List<V2TIMMessage> msgs = new ArrayList<>();
    private ChatMsgAdapter adapter;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_chat;
    }

    @Override
    protected BasePresenter createPresenter() {
        return null;
    }

    @Override
    protected void initData() {
        ImmersionBar.with(this)
                .statusBarColorInt(Color.WHITE)
                .navigationBarColorInt(Color.WHITE)
                .autoDarkModeEnable(true)
                .init();
        ImmersionBar.setTitleBar(this, status_bar_view);
        // The key "chatInfo" must match the extra put by the caller, such as
        // ConversationFragment's item click.
        chatInfo = (ChatInfo) getIntent().getSerializableExtra("chatInfo");
        // Without a group id neither loading nor sending can work, so the screen closes before the
        // adapter is built.
        if (chatInfo == null) {
            finish();
            return;
        }
        tv_title_text.setText(chatInfo.getChatName());
        rv_list.setLayoutManager(new LinearLayoutManager(mContext));
        adapter = new ChatMsgAdapter(mContext, msgs);
        rv_list.setAdapter(adapter);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // The adapter is created right after the null check in initData, so a non-null chatInfo
        // also means the adapter exists when loadMessages uses it.
        if (chatInfo != null) {
            loadMessages();
        }
    }

    private void loadMessages() {
        // Asks for up to MSG_COUNT (100) messages; a group with 250 messages shows only the 100
        // the SDK returns, and older ones are never paged in.
        V2TIMManager.getInstance().getGroupHistoryMessageList(chatInfo.getId(), MSG_COUNT, new V2TIMValueCallback<List<V2TIMMessage>>() {
            @Override
            public void onSuccess(List<V2TIMMessage> list) {
                // Clear then add, so repeated resumes replace the list instead of stacking copies
                // of the same history.
                msgs.clear();
                msgs.addAll(list);
                adapter.notifyDataSetChanged();
                scrollToLast();
            }

            @Override
            public void onError(int code, String desc) {
                // The previous list stays on screen; only a toast reports the failure.
                ToastUtil.showToast(mContext, "获取消息失败：" + desc);
            }
        });
    }

    @OnClick({R.id.iv_title_back, R.id.tv_send})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_title_back:
                finishActivity();
                break;
            case R.id.tv_send:
                send();
                break;
        }
    }

    private void send() {
        // Trimmed, so input of only spaces counts as empty and is not sent, and the text that is
        // sent has no outer spaces.
        String text = et_content.getText().toString().trim();
        if (TextUtils.isEmpty(text)) {
            ToastUtil.showToast(mContext, "请输入消息内容");
            return;
        }
        V2TIMManager.getInstance().sendGroupTextMessage(text, chatInfo.getId(), V2TIMMessage.V2TIM_PRIORITY_DEFAULT, new V2TIMValueCallback<V2TIMMessage>() {
            @Override
            public void onSuccess(V2TIMMessage message) {
                // The sent message is appended locally rather than reloaded; notifyItemInserted at
                // size minus one, e.g. index 3 after the fourth message, updates just that row.
                msgs.add(message);
                adapter.notifyItemInserted(msgs.size() - 1);
                scrollToLast();
                // Input is cleared only on success, so a failed send keeps the text for another
                // try.
                et_content.setText("");
            }

            @Override
            public void onError(int code, String desc) {
                ToastUtil.showToast(mContext, "发送失败：" + desc);
            }
        });
    }

    private void scrollToLast() {
        // The guard stops scrollToPosition being called with minus one on an empty list; with 5
        // messages it scrolls to position 4.
        if (!msgs.isEmpty()) {
            rv_list.scrollToPosition(msgs.size() - 1);
        }
    }

    /**
     * 一条消息一行：发送者昵称和文字，自己发的靠右
     */
    static class ChatMsgAdapter extends RecyclerView.Adapter<ChatMsgAdapter.MyViewHolder> {
        private final List<V2TIMMessage> mDatas;
        private final LayoutInflater inflater;

        ChatMsgAdapter(Context context, List<V2TIMMessage> datas) {
            mDatas = datas;
            inflater = LayoutInflater.from(context);
        }

        @NonNull
        @Override
        public MyViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            return new MyViewHolder(inflater.inflate(R.layout.item_chat_msg, parent, false));
        }

        @Override
        public void onBindViewHolder(@NonNull MyViewHolder holder, int position) {
            V2TIMMessage item = mDatas.get(position);
            // isSelf drives both alignment and bubble colour: own messages sit at the end on light
            // blue, others at the start on white.
            boolean self = item.isSelf();
            holder.ll_msg.setGravity(self ? Gravity.END : Gravity.START);
            holder.tv_name.setText(item.getNickName());
            holder.tv_content.setText(item.getTextElem().getText());
            holder.tv_content.setBackgroundColor(self ? Color.parseColor("#D6E9FF") : Color.WHITE);
        }

        @Override
        public int getItemCount() {
            return mDatas.size();
        }

        static class MyViewHolder extends RecyclerView.ViewHolder {
            LinearLayout ll_msg;
            TextView tv_name;
            TextView tv_content;

            MyViewHolder(View itemView) {
                super(itemView);
                ll_msg = itemView.findViewById(R.id.ll_msg);
                tv_name = itemView.findViewById(R.id.tv_name);
                tv_content = itemView.findViewById(R.id.tv_content);
            }
        }
    }
}
