/*
 * A fragment showing messages from a myInfomation request made with the user id and the literal
 * "0", using MySendAdapter and the same layout and ids as MyReceiveFragment. onCreateView binds
 * the recycler view and empty image, and initView builds the list, adapter and linear layout
 * manager and then sends the request. Each response appends its content list, scrolls, switches
 * between the list and the empty image, and refreshes the adapter. onDestroyView releases the
 * bindings.
 */
package com.selrotix.infoport.vip.view;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.selrotix.core.base.HttpFragment;
import com.selrotix.core.http.listener.HttpOnNextListener;
import com.selrotix.core.http.subscribers.BaseSubscriber;
import com.selrotix.infoport.R;
import com.selrotix.infoport.http.HttpManager;
import com.selrotix.infoport.utils.AppUtil;
import com.selrotix.infoport.view.ReminderDialog;
import com.selrotix.infoport.vip.model.MyMessageMode;
import com.selrotix.infoport.vip.view.adapter.MySendAdapter;

import java.util.ArrayList;

public class MySendFragment extends HttpFragment {


    Unbinder unbinder;
    @BindView(R.id.myreceive_recyclerview)
    RecyclerView myreceiveRecyclerview;
    @BindView(R.id.empty)
    ImageView empty;
    private ReminderDialog reDialog;

    public MySendFragment() {
        // Required empty public constructor
    }


    /**
     * Built in initStartData around messageList and notified after each response.
     */
    private MySendAdapter mySendAdapter;

    /**
     * Given to the adapter once and only added to later, so new items appear through
     * notifyDataSetChanged without a new list.
     */
    private ArrayList<MyMessageMode.ContentlistBean> messageList;

    @Override
    protected void initView() {
        initStartData();
    }

    /**
     * Dereferences the bound recycler view, so it depends on onCreateView having bound the fields
     * first.
     */
    private void initStartData() {
        messageList = new ArrayList<>();
        mySendAdapter = new MySendAdapter(getActivity(), messageList);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getActivity());
        myreceiveRecyclerview.setLayoutManager(linearLayoutManager);
        myreceiveRecyclerview.setAdapter(mySendAdapter);
        myInfomationClient();
    }


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = super.onCreateView(inflater, container, savedInstanceState);
        // Binds against the view produced by HttpFragment and stores the unbinder for
        // onDestroyView.
        this.unbinder = ButterKnife.bind(this, view);

        return view;
    }


    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Sets the bound fields to null; a second unbind on the same binding throws.
        this.unbinder.unbind();
    }

    private void myInfomationClient() {
        // Sends "0" where MyReceiveFragment sends "1"; everything else about the call matches.
        HttpManager.getInstance().myInfomation(AppUtil.getUserId(getActivity()), "0")
                .compose(bindRecycler())
                .subscribe(new BaseSubscriber<>(new HttpOnNextListener<MyMessageMode>() {
                    @Override
                    public void onNext(MyMessageMode myMessageMode) {
                        loadingFinished();
                        // Adds to the existing items: 4 held plus 1 received leaves 5.
                        messageList.addAll(myMessageMode.getContentlist());
                        myreceiveRecyclerview.smoothScrollToPosition(messageList.size());
                        // With no items the empty image replaces the list; otherwise the list is
                        // shown and the image hidden.
                        if (messageList.size() == 0) {
                            myreceiveRecyclerview.setVisibility(View.GONE);
                            empty.setVisibility(View.VISIBLE);
                        } else {
                            empty.setVisibility(View.GONE);
                            myreceiveRecyclerview.setVisibility(View.VISIBLE);
                        }
                        mySendAdapter.notifyDataSetChanged();
                    }
                }, this));
    }

    @Override
    protected int getLayoutId() {
        // Reuses fragment_myreceive, whose myreceive_recyclerview and empty ids the binder
        // requires.
        return R.layout.fragment_myreceive;
    }
}
