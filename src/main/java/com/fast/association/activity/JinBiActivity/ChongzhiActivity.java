/*
 * Lets the user pick a top-up amount from four preset tiles or type one, and previews its price
 * and its coin value at ten coins per unit. It asks the presenter to create an order, and wodejb
 * hands the returned order string to the Alipay PayTask on a worker thread. The tiles, the text
 * watcher and the submit branch all write the shared topays, and getpricate reads it while
 * formatting the preview. The pay result comes back through mHandler to the main thread. Status
 * 9000 returns topays with result code 100 and finishes, 8000 does nothing, and any other status
 * shows a dialog.
 */
package com.fast.association.activity.JinBiActivity;

import android.content.Intent;
import android.os.Handler;
import android.os.Message;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alipay.sdk.app.PayTask;
import com.fast.association.R;
import com.fast.association.base.BaseActivity;
import com.fast.association.base.mvp.BaseModel;
import com.fast.association.immersionbar.ImmersionBar;
import com.fast.association.utils.Chz1Dialog;
import com.fast.association.utils.ToastUtil;

public class ChongzhiActivity extends BaseActivity<JinbiPresenter> implements JinbiView {
    @BindView(R.id.status_bar_view)
    View status_bar_view;
    @BindView(R.id.tv_title_text)
    TextView tv_title_text;
    /**
     * Amount currently chosen or typed, kept as text. It starts at "5", the value initData
     * previews, and is both sent to createOrder and returned in the "item" extra on success.
     */
    private String topays="5";
    @BindView(R.id.tv_privce1)
    TextView tv_privce1;
    @BindView(R.id.tv_privce2)
    TextView tv_privce2;
    @BindView(R.id.tv_privce3)
    TextView tv_privce3;
    @BindView(R.id.tv_privce4)
    TextView tv_privce4;
    /**
     * Free-entry amount field. Typing here clears all tile highlights.
     */
    @BindView(R.id.tv_privce5)
    EditText tv_privce5;

    /**
     * Price preview written by getpricate.
     */
    @BindView(R.id.tv_privce6)
    TextView tv_privce6;
    /**
     * Coin-equivalent preview written by getpricate.
     */
    @BindView(R.id.tv_privce7)
    TextView tv_privce7;



    @Override
    protected int getLayoutId() {
        return R.layout.activity_jinbicz;
    }
    /**
     * The Handler is created on the main thread while the activity is constructed, so messages
     * posted from the pay thread in wodejb are handled on the UI thread, where finish and dialogs
     * may run.
     */
    private Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case 1: {
                    String resultStatus = "";
                    // msg.obj is the string returned by PayTask.pay, split on ';' into key={value}
                    // segments.
                    String resultInfo = msg.obj.toString();
                    String[] resultInfos = resultInfo.split(";");
                    for (int i = 0; i < resultInfos.length; i++) {
                        if (resultInfos[i].contains("resultStatus")) {
                            // For a segment "resultStatus={9000}", splitting on '{' gives
                            // "resultStatus=" and "9000}", so index 1 is "9000}".
                            resultStatus = resultInfos[i].split("\\{")[1];
                        }
                    }
                    // Drops the trailing '}', so "9000}" becomes "9000".
                    String end = resultStatus.substring(0, resultStatus.length() - 1);
                    // The amount goes back to the caller under "item" with result code 100 before
                    // the screen finishes.
                    if (TextUtils.equals(end, "9000")) {
                        Intent intent = new Intent();
                        intent.putExtra("item", topays);
                        setResult(100,intent);
                        finish();
                    } else {
                        // 8000 leaves the screen as it is and shows no dialog.
                        if (TextUtils.equals(end, "8000")) {
                            return;
                        } else {
                            // 4000 gets the payment-failed message, and every other status gets
                            // the cancelled message.
                            if (TextUtils.equals(end, "4000")) {
                                String str="抱歉，支付失败!";
                                // ok is overridden so the dialog also dismisses itself after the
                                // base handling.
                                new Chz1Dialog(mContext,str){
                                    @Override
                                    public void ok() {
                                        super.ok();
                                        dismiss();
                                    }
                                }.show();
                            } else {
                                String str="抱歉，您已取消了支付";
                                new Chz1Dialog(mContext,str){
                                    @Override
                                    public void ok() {
                                        super.ok();
                                        dismiss();
                                    }
                                }.show();
                            }
                        }
                    }
                    break;
                }

                default:
                    break;
            }
        }
    };

    @Override
    protected void initData() {
        tv_title_text.setText("充值");
        ImmersionBar.with(this)
                .keyboardEnable(false)
                .statusBarDarkFont(false)
                .navigationBarColor(R.color.white)
                .init();
        fitsLayoutOverlap();
        // Typing overrides any tile choice: the preview is refreshed, topays takes the trimmed
        // text, and all four tiles revert to the unselected style.
        tv_privce5.addTextChangedListener(new TextWatcher() {

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {


            }

            @Override
            public void afterTextChanged(Editable s) {
                // getpricate runs before topays is assigned, so its leading-zero test reads the
                // previous amount rather than the newly typed text.
                getpricate(s.toString().trim());
                topays=s.toString().trim();
                tv_privce4.setBackground(mContext.getResources().getDrawable(R.drawable.shape_cz2));
                tv_privce2.setBackground(mContext.getResources().getDrawable(R.drawable.shape_cz2));
                tv_privce3.setBackground(mContext.getResources().getDrawable(R.drawable.shape_cz2));
                tv_privce1.setBackground(mContext.getResources().getDrawable(R.drawable.shape_cz2));
                tv_privce4.setTextColor(mContext.getResources().getColor(R.color.cl_333333));
                tv_privce2.setTextColor(mContext.getResources().getColor(R.color.cl_333333));
                tv_privce3.setTextColor(mContext.getResources().getColor(R.color.cl_333333));
                tv_privce1.setTextColor(mContext.getResources().getColor(R.color.cl_333333));
            }
        });
        // Shows the preview for the default "5" before the user touches anything.
        getpricate("5");

    }

    /**
     * Each preset tile clears the input and highlights itself with shape_cz1 and white text. It
     * resets the other three to shape_cz2 and dark text, then sets topays to its amount: 5, 10, 30
     * or 50.
     */
    @OnClick({R.id.iv_title_back,R.id.tv_privce1,R.id.tv_privce2,
            R.id.tv_privce3,R.id.tv_privce4,R.id.tv_add})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_title_back:
                finishActivity();
                break;
            case R.id.tv_privce1:
                // Clearing the field fires afterTextChanged with empty text, which sets topays to
                // "" and un-highlights every tile. The lines below then re-highlight this tile and
                // set topays again, so this order must be kept.
                tv_privce5.setText("");
                tv_privce1.setBackground(mContext.getResources().getDrawable(R.drawable.shape_cz1));
                tv_privce2.setBackground(mContext.getResources().getDrawable(R.drawable.shape_cz2));
                tv_privce3.setBackground(mContext.getResources().getDrawable(R.drawable.shape_cz2));
                tv_privce4.setBackground(mContext.getResources().getDrawable(R.drawable.shape_cz2));
                tv_privce1.setTextColor(mContext.getResources().getColor(R.color.cl_ffffff));
                tv_privce2.setTextColor(mContext.getResources().getColor(R.color.cl_333333));
                tv_privce3.setTextColor(mContext.getResources().getColor(R.color.cl_333333));
                tv_privce4.setTextColor(mContext.getResources().getColor(R.color.cl_333333));
                getpricate("5");
                topays="5";

                break;
            case R.id.tv_privce2:
                tv_privce5.setText("");
                tv_privce2.setBackground(mContext.getResources().getDrawable(R.drawable.shape_cz1));
                tv_privce1.setBackground(mContext.getResources().getDrawable(R.drawable.shape_cz2));
                tv_privce3.setBackground(mContext.getResources().getDrawable(R.drawable.shape_cz2));
                tv_privce4.setBackground(mContext.getResources().getDrawable(R.drawable.shape_cz2));
                tv_privce2.setTextColor(mContext.getResources().getColor(R.color.cl_ffffff));
                tv_privce1.setTextColor(mContext.getResources().getColor(R.color.cl_333333));
                tv_privce3.setTextColor(mContext.getResources().getColor(R.color.cl_333333));
                tv_privce4.setTextColor(mContext.getResources().getColor(R.color.cl_333333));
                getpricate("10");
                topays="10";

                break;
            case R.id.tv_privce3:
                tv_privce5.setText("");
                tv_privce3.setBackground(mContext.getResources().getDrawable(R.drawable.shape_cz1));
                tv_privce2.setBackground(mContext.getResources().getDrawable(R.drawable.shape_cz2));
                tv_privce1.setBackground(mContext.getResources().getDrawable(R.drawable.shape_cz2));
                tv_privce4.setBackground(mContext.getResources().getDrawable(R.drawable.shape_cz2));
                tv_privce3.setTextColor(mContext.getResources().getColor(R.color.cl_ffffff));
                tv_privce2.setTextColor(mContext.getResources().getColor(R.color.cl_333333));
                tv_privce1.setTextColor(mContext.getResources().getColor(R.color.cl_333333));
                tv_privce4.setTextColor(mContext.getResources().getColor(R.color.cl_333333));
                getpricate("30");
                topays="30";

                break;
            case R.id.tv_privce4:
                tv_privce5.setText("");
                tv_privce4.setBackground(mContext.getResources().getDrawable(R.drawable.shape_cz1));
                tv_privce2.setBackground(mContext.getResources().getDrawable(R.drawable.shape_cz2));
                tv_privce3.setBackground(mContext.getResources().getDrawable(R.drawable.shape_cz2));
                tv_privce1.setBackground(mContext.getResources().getDrawable(R.drawable.shape_cz2));
                tv_privce4.setTextColor(mContext.getResources().getColor(R.color.cl_ffffff));
                tv_privce2.setTextColor(mContext.getResources().getColor(R.color.cl_333333));
                tv_privce3.setTextColor(mContext.getResources().getColor(R.color.cl_333333));
                tv_privce1.setTextColor(mContext.getResources().getColor(R.color.cl_333333));
                getpricate("50");
                topays="50";

                break;
            case R.id.tv_add:
               // Text starting with '0', such as "05" or "0.5", is refused with a toast, and no
               // order is created.
               if (topays.startsWith("0")&&!topays.contains("\\.")){
                   ToastUtil.showToast(mContext,"请输入正确的充值金额");
               }else if (TextUtils.isEmpty(topays)){
                   tv_privce5.setText("");
                   tv_privce1.setBackground(mContext.getResources().getDrawable(R.drawable.shape_cz1));
                   tv_privce2.setBackground(mContext.getResources().getDrawable(R.drawable.shape_cz2));
                   tv_privce3.setBackground(mContext.getResources().getDrawable(R.drawable.shape_cz2));
                   tv_privce4.setBackground(mContext.getResources().getDrawable(R.drawable.shape_cz2));
                   tv_privce1.setTextColor(mContext.getResources().getColor(R.color.cl_ffffff));
                   tv_privce2.setTextColor(mContext.getResources().getColor(R.color.cl_333333));
                   tv_privce3.setTextColor(mContext.getResources().getColor(R.color.cl_333333));
                   tv_privce4.setTextColor(mContext.getResources().getColor(R.color.cl_333333));
                   getpricate("5");
                   topays="5";
                   mPresenter.createOrder(topays,topays);
               }else {
                   // The second argument is the amount with a '0' appended: "30" gives "300", ten
                   // times the amount, while "2.5" gives "2.50".
                   mPresenter.createOrder(topays,topays+"0");
               }
                break;
        }
    }
    /**
     * Fills the price and coin previews for the given amount text, showing zeros when the text is
     * empty. The leading-zero test checks topays, not the argument. Text with a dot is parsed as a
     * double, so "2.5" shows "￥2.5" and "等值25.0金币". Whole text is used verbatim, so "30" shows
     * "￥30.00" and "等值300金币".
     */
    private void getpricate(String privace){
        if (TextUtils.isEmpty(privace)){
            tv_privce6.setText("￥0.00");
            tv_privce7.setText("等值0金币");
        }else {
            if (topays.startsWith("0")&&!topays.contains("\\.")){
                tv_privce6.setText("￥0.00");
                tv_privce7.setText("等值0金币");
                // When topays starts with '0', only values below 1 get a real preview. Anything
                // else keeps the zero preview set just above.
                if (Double.valueOf(privace)<1){
                    tv_privce6.setText("￥"+Double.valueOf(privace));
                    tv_privce7.setText("等值"+ Double.valueOf(privace)*10+"金币");
                }
            }else {
                if (privace.contains(".")){
                    tv_privce6.setText("￥"+Double.valueOf(privace));
                    tv_privce7.setText("等值"+ Double.valueOf(privace)*10+"金币");
                }else {
                    tv_privce6.setText("￥"+privace+".00");
                    tv_privce7.setText("等值"+privace+"0"+"金币");

                }

            }
        }
    }

    /**
     * Called from initData after ImmersionBar.init, passing the status-bar placeholder view.
     */
    private void fitsLayoutOverlap() {
        ImmersionBar.setTitleBar(this, status_bar_view);
    }

    @Override
    protected JinbiPresenter createPresenter() {
        // The activity itself is handed over as the JinbiView the presenter reports to.
        return new JinbiPresenter( this);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    @Override
    public void Newslist(BaseModel<Object> listBaseModel) {

    }

    @Override
    public void showError(String msg) {
        // After the base handling, the toast shows a fixed amount-error text and ignores msg.
        super.showError(msg);
        ToastUtil.showToast(mContext,"充值金额错误");
    }

    @Override
    public void wodejb(BaseModel<Object> listBaseModel) {
        // PayTask.pay blocks until the Alipay flow ends, so it runs on a new thread. The string
        // form of the response data is the order info, and true asks the SDK to show its loading
        // indicator.
        Runnable payRunnable = new Runnable() {
            @Override
            public void run() {
                String s=listBaseModel.getData().toString();
                PayTask payTask=new PayTask(ChongzhiActivity.this);
                String result = payTask.pay(s,true);
                Message msg = new Message();
                msg.what = 1;
                msg.obj = result;
                // what=1 is the only case handleMessage acts on.
                mHandler.sendMessage(msg);
            }
        };
        Thread payThread = new Thread(payRunnable);
        payThread.start();
    }


}
