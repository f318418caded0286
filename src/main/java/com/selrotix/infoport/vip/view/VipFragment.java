/*
 * Shows the signed-in user's account page: avatar, cache size, a red dot driven by the server
 * status, and rows that open password, subscription, attention, collection and message screens.
 * Views are bound by Butter Knife in onCreateView and released in onDestroyView. initView fills
 * them and calls myClient, which onResume calls again, so the red dot and stored permissions are
 * re-read whenever the page returns to the foreground. onClick routes every row; the exit row goes
 * through a confirm dialog to unbindClient, which clears local login data and opens the login
 * screen only after the server answers.
 */
package com.selrotix.infoport.vip.view;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.gitonway.lee.niftymodaldialogeffects.lib.Effectstype;
import com.gitonway.lee.niftymodaldialogeffects.lib.NiftyDialogBuilder;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.assist.FailReason;
import com.nostra13.universalimageloader.core.listener.SimpleImageLoadingListener;
import com.selrotix.core.base.HttpFragment;
import com.selrotix.core.http.listener.HttpOnNextListener;
import com.selrotix.core.http.subscribers.BaseSubscriber;
import com.selrotix.core.utils.DataCleanManager;
import com.selrotix.core.utils.SharedPreferencesUtils;
import com.selrotix.infoport.R;
import com.selrotix.infoport.home.model.MyMode;
import com.selrotix.infoport.home.model.SubscribesMode;
import com.selrotix.infoport.http.HttpManager;
import com.selrotix.infoport.login.view.activity.LoginActivity;
import com.selrotix.infoport.utils.AppUtil;
import com.selrotix.infoport.view.ReminderDialog;
import com.selrotix.infoport.vip.view.activity.MyAttentionActivity;
import com.selrotix.infoport.vip.view.activity.MyCollectActivity;
import com.selrotix.infoport.vip.view.activity.MyMessageActivity;
import com.selrotix.infoport.vip.view.activity.MySubscribeActivity;
import com.selrotix.infoport.vip.view.activity.UpdatePasswordActivity;

public class VipFragment extends HttpFragment {

    /**
     * Bound fields stay package-private so the generated VipFragment$$ViewBinder can assign and
     * clear them directly.
     */
    @BindView(R.id.headImg)
    ImageView headImg;
    @BindView(R.id.update_password)
    TextView updatePassword;
    @BindView(R.id.one_img)
    ImageView oneImg;
    @BindView(R.id.my_subscribe)
    RelativeLayout mySubscribe;
    @BindView(R.id.two_img)
    ImageView twoImg;
    @BindView(R.id.my_attention)
    RelativeLayout myAttention;
    @BindView(R.id.thre_img)
    ImageView threImg;
    @BindView(R.id.my_collect)
    RelativeLayout myCollect;
    @BindView(R.id.four_img)
    ImageView fourImg;
    @BindView(R.id.four_more)
    ImageView fourMore;
    @BindView(R.id.clear_cache)
    RelativeLayout clearCache;
    @BindView(R.id.exit)
    TextView exit;
    @BindView(R.id.cachesize)
    TextView cachesize;
    @BindView(R.id.five_img)
    ImageView fiveImg;
    @BindView(R.id.redpoint_img)
    ImageView redpointImg;
    @BindView(R.id.my_message)
    RelativeLayout myMessage;
    private Effectstype effect;
    /**
     * Holds the binding made by the latest onCreateView; it must be unbound once, since a second
     * unbind throws IllegalStateException.
     */
    Unbinder unbinder;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = super.onCreateView(inflater, container, savedInstanceState);
        // Binding after super.onCreateView relies on the returned view holding every id the binder
        // requires.
        unbinder = ButterKnife.bind(this, view);
        return view;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_vip;
    }

    @Override
    protected void initView() {
        cachesize.setText(DataCleanManager.getTotalCacheSize(getActivity()));
        // An empty or missing "userimg" value shows the bundled default head; otherwise the stored
        // URL is loaded, falling back to the same default if loading fails or is cancelled.
        if (TextUtils.isEmpty((String) SharedPreferencesUtils.get(getActivity(), "userimg", ""))) {
            headImg.setImageResource(R.mipmap.defalt_head);
        } else {
            ImageLoader.getInstance().displayImage((String) SharedPreferencesUtils.get(getActivity(), "userimg", ""), headImg, new SimpleImageLoadingListener() {
                @Override
                public void onLoadingFailed(String imageUri, View view, FailReason failReason) {
                    headImg.setImageResource(R.mipmap.defalt_head);
                }

                @Override
                public void onLoadingCancelled(String imageUri, View view) {
                    headImg.setImageResource(R.mipmap.defalt_head);

                }
            });
        }
        myClient();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // After this the bound view fields are null until the next onCreateView binds them again.
        unbinder.unbind();
    }

    @Override
    public void onResume() {
        // Fetching here as well as in initView means coming back from any opened screen re-reads
        // the user info and updates the red dot.
        super.onResume();
        //网络获取消息提示
        myClient();
    }

    @OnClick({R.id.update_password, R.id.my_subscribe, R.id.my_attention, R.id.my_collect, R.id.clear_cache, R.id.exit, R.id.my_message})
    public void onClick(View view) {
        // Every navigation case uses request code 1, so the code alone does not say which screen
        // returned.
        switch (view.getId()) {
            case R.id.update_password:
                //修改密码
                startActivityForResult(new Intent(getActivity(), UpdatePasswordActivity.class), 1);
                break;
            case R.id.my_subscribe:
                //我的订阅
                startActivityForResult(new Intent(getActivity(), MySubscribeActivity.class), 1);
                break;
            case R.id.my_attention:
                //我的关注
                startActivityForResult(new Intent(getActivity(), MyAttentionActivity.class), 1);
                break;
            case R.id.my_collect:
                //收藏
                startActivityForResult(new Intent(getActivity(), MyCollectActivity.class), 1);
                break;
            case R.id.clear_cache:
                //清除缓存
                DataCleanManager.cleanInternalCache(getActivity());
                // The label is set to a fixed "0 M" instead of recomputing the size after the
                // clean.
                cachesize.setText("0 M");
                final ReminderDialog reDialog = ReminderDialog.createDialog(getActivity());
                reDialog.setTitile("清除成功");
                // A new Handler here posts to the main thread, where click callbacks run, and the
                // reminder dialog is dismissed 1100 ms later.
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        if (reDialog != null) {
                            reDialog.dismiss();

                        }

                    }
                }, 1100);
                break;
            case R.id.exit:
                //退出登录
                dialogShow();
                break;
            case R.id.my_message:
                //我的消息
                startActivityForResult(new Intent(getActivity(), MyMessageActivity.class), 1);
                break;
            default:
                break;
        }
    }


    /**
     * 获取我的信息
     */
    private void myClient() {
        // The request uses the id from AppUtil and is composed with bindRecycler before
        // subscribing; BaseSubscriber receives this fragment along with the listener, and only
        // onNext is handled here.
        HttpManager.getInstance().my(AppUtil.getUserId(getActivity())).compose(this.bindRecycler()).subscribe(new BaseSubscriber(new HttpOnNextListener<MyMode>() {
            @Override
            public void onNext(MyMode myMode) {
                // On each result loading ends, permissions are saved, and the dot is shown only
                // when status equals "0": "0" gives VISIBLE, while "1" or a null status both fall
                // to GONE because "0".equals(null) is false.
                loadingFinished();
                //保存权限
                SharedPreferencesUtils.put(getActivity(), "permissions", myMode.getPermissions());
                //显示或隐藏小红点
                if ("0".equals(myMode.getStatus())) {
                    redpointImg.setVisibility(View.VISIBLE);

                } else {
                    redpointImg.setVisibility(View.GONE);
                }
            }
        }, this));
    }

    public void dialogShow() {
        final NiftyDialogBuilder dialogBuilder = NiftyDialogBuilder.getInstance(getActivity());
        // Slidetop animates the dialog in over the 700 ms duration set below.
        effect = Effectstype.Slidetop;

        // Touching outside closes the dialog like the first button; only the second button logs
        // out.
        dialogBuilder
                .withMessage("确认退出登录?")
                .isCancelableOnTouchOutside(true)
                .withDuration(700)
                .withEffect(effect)
                .withButton1Text("取消")
                .withButton2Text("确定")
                .setButton1Click(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        dialogBuilder.dismiss();
                    }
                })
                .setButton2Click(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // The dialog is dismissed right after the request starts, without waiting
                        // for the server reply.
                        unbindClient();
                        dialogBuilder.dismiss();
                    }
                })
                .show();
    }

    /**
     * 解绑用户并退出登录
     */
    private void unbindClient() {
        // The id is read straight from the "userId" preference; if it is already empty, the empty
        // string is sent as is.
        HttpManager.getInstance().unbind((String) SharedPreferencesUtils.get(getActivity(), "userId", "")).compose(this.bindRecycler()).subscribe(new BaseSubscriber(new HttpOnNextListener<SubscribesMode>() {
            @Override
            public void onNext(SubscribesMode subBean) {
                // Local sign-in data is cleared only here, so if the unbind call never delivers a
                // result, the stored userId, avatar and project id stay in place.
                loadingFinished();

                //清除本地登录信息
                SharedPreferencesUtils.put(getActivity(), "enter", true);
                // Empty strings rather than removals mark the logged-out state; initView treats an
                // empty "userimg" as no avatar.
                SharedPreferencesUtils.put(getActivity(), "userId", "");
                SharedPreferencesUtils.put(getActivity(), "userimg", "");
                SharedPreferencesUtils.put(getActivity(), "PROJECTSORTID", "");

                Intent intent = new Intent(getActivity(), LoginActivity.class);
                // The host screen is finished too, so Back from the login page leaves the app.
                startActivity(intent);
                getActivity().finish();

            }
        }, this));
    }
}
