/*
 * Lists the IM conversations the SDK returns and opens ChatActivity for the tapped one. initData
 * builds the adapter over the conversations list and sets a click listener that turns a
 * conversation into a group ChatInfo; each onResume reloads through the SDK, and show replaces the
 * list, notifies the adapter and toggles the empty view. A failed load is shown as an empty list
 * rather than as an error.
 */
package com.fast.association.Im.conversation;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.fast.association.Im.chat.ChatActivity;
import com.fast.association.R;
import com.fast.association.base.BaseFragment;
import com.fast.association.base.mvp.BasePresenter;
import com.tencent.imsdk.v2.V2TIMConversation;
import com.tencent.imsdk.v2.V2TIMManager;
import com.tencent.imsdk.v2.V2TIMMessage;
import com.tencent.imsdk.v2.V2TIMValueCallback;
import com.tencent.qcloud.tim.uikit.modules.chat.base.ChatInfo;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Locale;

/**
 * 我的消息：登录用户所在群的会话（群名、最后一条消息），最近活跃的在前；点一项进入群聊。
 * 每次回到界面时重新读取。
 */
public class ConversationFragment extends BaseFragment<BasePresenter> {

    @BindView(R.id.rv_list)
    RecyclerView rv_list;
    @BindView(R.id.ll_nolist)
    LinearLayout ll_nolist;

    /**
     * Shared by reference with the adapter, so show must notify it after every change.
     */
    private final List<V2TIMConversation> conversations = new ArrayList<>();
    private ConversationAdapter adapter;

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_conversation;
    }

    @Override
    protected BasePresenter createPresenter() {
        return null;
    }

    @Override
    protected void initData() {
        rv_list.setLayoutManager(new LinearLayoutManager(mContext));
        adapter = new ConversationAdapter(mContext, conversations);
        adapter.setOnItemClickListener(new ConversationAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(V2TIMConversation conversation) {
                // Every conversation is opened as a group chat with its group id and display name;
                // ChatActivity loads and sends with that id.
                ChatInfo chatInfo = new ChatInfo();
                chatInfo.setType(V2TIMConversation.V2TIM_GROUP);
                chatInfo.setId(conversation.getGroupID());
                chatInfo.setChatName(conversation.getShowName());
                Intent intent = new Intent(mContext, ChatActivity.class);
                // "chatInfo" is the key ChatActivity reads; ChatInfo travels as a Serializable
                // extra.
                intent.putExtra("chatInfo", chatInfo);
                startActivity(intent);
            }
        });
        rv_list.setAdapter(adapter);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Reloading on each resume picks up messages that arrived while another screen, such as
        // ChatActivity, was in front.
        loadConversations();
    }

    private void loadConversations() {
        V2TIMManager.getInstance().getConversationList(new V2TIMValueCallback<List<V2TIMConversation>>() {
            @Override
            public void onSuccess(List<V2TIMConversation> list) {
                show(list);
            }

            @Override
            public void onError(int code, String desc) {
                // 未登录 IM 等情况：没有会话可显示
                show(new ArrayList<V2TIMConversation>());
            }
        });
    }

    private void show(List<V2TIMConversation> list) {
        // The SDK callback may arrive after the fragment's views are unbound, which sets rv_list
        // to null; returning here keeps show from touching released views.
        if (rv_list == null) {
            return;
        }
        conversations.clear();
        conversations.addAll(list);
        adapter.notifyDataSetChanged();
        // The empty view shows both when there are no conversations and after a failed load, since
        // onError passes an empty list.
        ll_nolist.setVisibility(conversations.isEmpty() ? View.VISIBLE : View.GONE);
    }

    /**
     * 一个会话一行：群名、最后一条消息（发送者：内容）和时间
     */
    static class ConversationAdapter extends RecyclerView.Adapter<ConversationAdapter.MyViewHolder> {
        private final List<V2TIMConversation> mDatas;
        private final LayoutInflater inflater;
        /**
         * Optional; while unset, taps on a row do nothing.
         */
        private OnItemClickListener mOnItemClickListener;

        interface OnItemClickListener {
            void onItemClick(V2TIMConversation conversation);
        }

        ConversationAdapter(Context context, List<V2TIMConversation> datas) {
            mDatas = datas;
            inflater = LayoutInflater.from(context);
        }

        void setOnItemClickListener(OnItemClickListener listener) {
            mOnItemClickListener = listener;
        }

        @NonNull
        @Override
        public MyViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            return new MyViewHolder(inflater.inflate(R.layout.item_conversation, parent, false));
        }

        @Override
        public void onBindViewHolder(@NonNull MyViewHolder holder, int position) {
            final V2TIMConversation item = mDatas.get(position);
            holder.tv_title.setText(item.getShowName());
            // A conversation with no messages yet has no last message, so the row shows a
            // placeholder and a blank time.
            V2TIMMessage last = item.getLastMessage();
            if (last == null) {
                holder.tv_content.setText("暂无消息");
                holder.tv_time.setText("");
            } else {
                holder.tv_content.setText(last.getNickName() + "：" + last.getTextElem().getText());
                // getTimestamp is in seconds and Date takes milliseconds, hence times 1000, e.g.
                // 90 seconds becomes 90000; the pattern shows month, day, hour and minute without
                // the year.
                holder.tv_time.setText(new SimpleDateFormat("MM-dd HH:mm", Locale.CHINA).format(new Date(last.getTimestamp() * 1000)));
            }
            // Set on every bind because holders are reused; the lambda captures this row's item,
            // so a recycled holder opens its current conversation, not an earlier one.
            holder.rl_titile.setOnClickListener(v -> {
                if (mOnItemClickListener != null) {
                    mOnItemClickListener.onItemClick(item);
                }
            });
        }

        @Override
        public int getItemCount() {
            return mDatas.size();
        }

        static class MyViewHolder extends RecyclerView.ViewHolder {
            RelativeLayout rl_titile;
            TextView tv_title;
            TextView tv_content;
            TextView tv_time;

            MyViewHolder(View itemView) {
                super(itemView);
                rl_titile = itemView.findViewById(R.id.rl_titile);
                tv_title = itemView.findViewById(R.id.tv_title);
                tv_content = itemView.findViewById(R.id.tv_content);
                tv_time = itemView.findViewById(R.id.tv_time);
            }
        }
    }
}
