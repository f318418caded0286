/*
 * Lets the user write a message, choose who may see it, and post it. onClick acts by view id:
 * cancel finishes, send posts the text unless it is empty or the tap is a quick repeat, and the
 * people row opens CheesePeopleActivity with request code 1. When that picker returns with result
 * code 1, onActivityResult replaces type, personId, the selection list and the summary text, and
 * the send request uses these values. A successful reply shows the server's message and closes the
 * screen.
 */
package com.selrotix.infoport.home.view.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.OnClick;

import com.selrotix.core.base.HttpActivity;
import com.selrotix.core.http.listener.HttpOnNextListener;
import com.selrotix.core.http.subscribers.BaseSubscriber;
import com.selrotix.infoport.R;
import com.selrotix.infoport.home.model.MessageResultMode;
import com.selrotix.infoport.http.HttpManager;
import com.selrotix.infoport.utils.AppUtil;
import com.selrotix.infoport.vip.model.MessageSeeResultModel;

import java.util.ArrayList;

/**
 * @function 发送消息
 */
public class SendMessageActivity extends HttpActivity {

    @BindView(R.id.cannel)
    TextView cannel;
    @BindView(R.id.send)
    TextView send;
    @BindView(R.id.msg_content)
    EditText msgContent;
    @BindView(R.id.see_people)
    TextView seePeople;
    @BindView(R.id.cheese_people)
    RelativeLayout cheesePeople;

    /**
     * Visibility type sent with the message and handed to the picker; it stays "1" until the
     * picker returns.
     */
    private String type = "1";
    /**
     * Current selection; it is handed to the picker and replaced with the list the picker returns.
     */
    private ArrayList<MessageSeeResultModel.ResultListsBean> list;
    /**
     * Recipient id string from the picker; it stays null until the picker returns.
     */
    private String personId;

    @Override
    protected void initView() {
        list = new ArrayList<>();
    }

    @OnClick({R.id.cannel, R.id.send, R.id.cheese_people})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.cannel:
                finish();
                break;
            case R.id.send:
                // A quick repeat tap, within 1000 ms according to AppUtil, is dropped so the
                // message is not posted twice.
                if (AppUtil.isFastDoubleClick(1000)) {
                    return;
                }
                // TextUtils.isEmpty only rejects empty text, so text made of spaces alone is still
                // posted.
                if (!TextUtils.isEmpty(msgContent.getText().toString())) {
                    pushReceiveInfomationClient();
                }else {
                    Toast.makeText(this, "请输入要发布的内容！", Toast.LENGTH_SHORT).show();
                }
                break;
            case R.id.cheese_people:
                Intent intent = new Intent(this, CheesePeopleActivity.class);
                Bundle bundle = new Bundle();
                // The current selection is passed along, so the picker can start from what the
                // user chose before.
                bundle.putSerializable("list", list);
                intent.putExtras(bundle);
                intent.putExtra("type", type);
                // Request code 1 matches the case in onActivityResult that reads the picker's
                // answer.
                startActivityForResult(intent,1);
                break;
        }
    }

    /**
     * 发送消息接口
     */
    private void pushReceiveInfomationClient() {
        // Removes the trailing comma of personId before sending; a retry sends the same ids.
        if (!TextUtils.isEmpty(personId) && personId.endsWith(",")) {
            // Worked example: "12,34," becomes "12,34".
            personId = personId.substring(0, personId.length() - 1);
        }
        HttpManager.getInstance()
                .pushReceiveInfomation(AppUtil.getUserId(this), type, msgContent.getText().toString(), personId)
                .compose(this.<MessageResultMode>bindRecycler())
                .subscribe(new BaseSubscriber(new HttpOnNextListener<MessageResultMode>() {
                    @Override
                    public void onNext(MessageResultMode messageResultMode) {
                        // The loading state ends before the toast, and finish then closes the
                        // screen on success.
                        loadingFinished();
                        Toast.makeText(SendMessageActivity.this, messageResultMode.getReturnMsg(), Toast.LENGTH_SHORT).show();
                        finish();
                    }
                }, SendMessageActivity.this));
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        switch (requestCode){
            case 1:
                // Only result code 1 counts as a selection; any other code, such as a cancelled
                // picker, leaves the earlier choice unchanged. On result 1, data and its "list"
                // extra must be present.
                if (resultCode == 1){
                    type = data.getStringExtra("type");
                    personId = data.getStringExtra("personId");
                    list.clear();
                    list.addAll((ArrayList<MessageSeeResultModel.ResultListsBean>) data.getSerializableExtra("list"));
                    seePeople.setText(data.getStringExtra("dis"));
                }
                break;
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_send_msg;
    }
}
