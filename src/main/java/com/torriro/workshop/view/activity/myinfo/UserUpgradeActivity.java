/*
 * Lists upgrade records in pages with pull-to-refresh and load-more. Taps on a row open a web
 * page, copy text, delete the record after confirmation, or open GiveMoneyApplyActivity. The
 * dwjTag intent extra sets type. Type both adds a parameter to list requests and picks which of
 * two web page paths the links open. The fields page and list are shared state: a refresh resets
 * page to 1, each non-empty reply appends to list and increments page, and the adapter is rebound
 * to that same list. onResume calls autoRefresh, so the list reloads from page 1 whenever the
 * screen comes back.
 */
package com.torriro.workshop.view.activity.myinfo;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.torriro.workshop.R;
import com.torriro.workshop.adapter.recycleview.UserUpgradeAdapter;
import com.torriro.workshop.constant.ConstanUrl;
import com.torriro.workshop.databinding.ActivityUpgradeBinding;
import com.torriro.workshop.entity.UserUpgradeListEntity;
import com.torriro.workshop.helper.JumpHelper;
import com.torriro.workshop.tool.FormatUtils;
import com.torriro.workshop.tool.base.UntilHttp;
import com.torriro.workshop.view.activity.GiveMoneyApplyActivity;
import com.torriro.workshop.view.base.BaseActivity;
import com.torriro.workshop.view.dialog.DialogDefault;
import com.google.gson.Gson;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

/*
    升级记录
 */
public class UserUpgradeActivity extends BaseActivity {
    ActivityUpgradeBinding binding;
    /**
     * This list backs the adapter, and the click handlers index it by the tapped position.
     */
    ArrayList<UserUpgradeListEntity.ResultBean.RecordBean> list = new ArrayList<>();
    UserUpgradeAdapter adapter;
    /**
     * Page is the 1-based number of the next page to request.
     */
    int page = 1;
    /**
     * Type is read from the intent in onCreate and defaults to 0. Only exactly 1 adds dwjTag to
     * requests, but any value other than 0 picks the second page path in the click handlers.
     */
    int type = 0;//为1时列表请求带dwjTag，并打开paymentDwj页面
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_upgrade);
        type = getIntent().getIntExtra("dwjTag",0);
        initView();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // autoRefresh makes the refresh layout run its refresh listener, which resets the page and
        // reloads the list.
        binding.swipe.autoRefresh();
    }
    private void initView(){
        binding.titleBar.setOnLeftClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        binding.btnOrder.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Type 0 opens the first page path; every other value opens the paymentDwj path.
                if (type == 0){
                    JumpHelper.startWebViewActivity(context,"http://apph5.example/index.html#/workbench/payment");
                }else {
                    JumpHelper.startWebViewActivity(context,"http://apph5.example/index.html#/workbench/paymentDwj");
                }
            }
        });
        binding.swipe.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                // Page is reset before the request, so the reply handler sees page 1 and replaces
                // the list instead of appending to it.
                page = 1;
                getUpgradeList();
            }
        });

        binding.swipe.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                // Load-more reuses the current page unchanged, because the last successful
                // non-empty reply already advanced it.
                getUpgradeList();
            }
        });
        adapter = new UserUpgradeAdapter(list);
        // The adapter is given the same type; what it does with the value is decided inside the
        // adapter.
        adapter.setType(type);
        adapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                switch (view.getId()) {
                    case R.id.view_main:
                        if (type == 0) {
                            // The tapped row's id is appended as the orderId query parameter of
                            // the chosen page path.
                            JumpHelper.startWebViewActivity(context, "http://apph5.example/index.html#/workbench/payment?orderId=" + list.get(position).getId());
                        }else {
                            JumpHelper.startWebViewActivity(context, "http://apph5.example/index.html#/workbench/paymentDwj?orderId=" + list.get(position).getId());
                        }
                        break;
                    case R.id.tv_copy: {
                        ClipboardManager cmb = (ClipboardManager) context.getSystemService(Context.CLIPBOARD_SERVICE);
                        // The row's memo field is what is copied, and the toast calls it the order
                        // number.
                        cmb.setPrimaryClip(ClipData.newPlainText("text", list.get(position).getMemo()));
                        Toast("单号已复制");
                        break;
                    }
                    case R.id.tv_main_operate:
                        // The action is chosen by the label the button currently shows. "删除"
                        // (delete) asks for confirmation first; any other label opens the apply
                        // screen with the row's id.
                        if ("删除".equals(((TextView)view).getText().toString())){
                            new DialogDefault.Builder(context)
                                    .setTitle("提示")
                                    .setMessage("确定要删除吗？")
                                    .setRightButton("确定", new DialogInterface.OnClickListener() {
                                        @Override
                                        public void onClick(DialogInterface dialog, int which) {
                                            Map<String,String> map = new HashMap<>();
                                            map.put("orderId",list.get(position).getId());
                                            HttpPost(ConstanUrl.DELETE_UPGRADE_RECORD, map, new UntilHttp.CallBack() {
                                                @Override
                                                public void onResponse(String result, String wholeJson) {
                                                    Toast("删除成功");
                                                    // After a deletion, the list reloads from page 1
                                                    // through autoRefresh; the row is not removed
                                                    // locally.
                                                    binding.swipe.autoRefresh();
                                                }

                                                @Override
                                                public void onError(String errorContent, String errorCode) {
                                                    Toast(errorContent);
                                                }
                                            });
                                            // The dialog closes as soon as the request is sent,
                                            // without waiting for the reply.
                                            dialog.dismiss();
                                        }
                                    })
                                    .setLeftButton("取消", new DialogInterface.OnClickListener() {
                                        @Override
                                        public void onClick(DialogInterface dialog, int which) {
                                            dialog.dismiss();
                                        }
                                    }).create().show();
                        }else {
                            StartActivity(GiveMoneyApplyActivity.class,"orderId",list.get(position).getId());
                        }

                        break;
                    case R.id.tv_child_operate:
                        StartActivity(GiveMoneyApplyActivity.class,"orderId",list.get(position).getId());
                        break;
                    case R.id.tv_user_copy: {
                        ClipboardManager cmb = (ClipboardManager) context.getSystemService(Context.CLIPBOARD_SERVICE);
                        // Copies the name followed by the mobile in parentheses, e.g. name "A" and
                        // mobile "123" give "A(123)".
                        cmb.setPrimaryClip(ClipData.newPlainText("text", list.get(position).getPzName()+"("+list.get(position).getPzMobile()+")"));
                        Toast("内容已复制");
                        break;
                    }
                }
            }
        });
        LinearLayoutManager manager = new LinearLayoutManager(UserUpgradeActivity.this);
        binding.rvList.setLayoutManager(manager);
        binding.rvList.setAdapter(adapter);
    }

    /**
     * Requests the page held in page. For example, a refresh sets page to 1; a reply with 10
     * records clears list, adds the 10 and sets page to 2; the next load-more sends current=2. An
     * empty reply sets no-more-data and leaves page unchanged.
     */
    private void getUpgradeList(){
        Map<String,String> map = new HashMap<>();
        // The page number is sent as a string parameter named current.
        map.put("current",page+"");
        if (type == 1){
            map.put("dwjTag","1");
        }
        HttpPost(ConstanUrl.QUERY_UPGRADE_LIST, map, new UntilHttp.CallBack() {
            @Override
            public void onResponse(String result, String wholeJson) {
                // Both finish calls run on every reply, because the same handler serves refresh
                // and load-more.
                binding.swipe.finishRefresh();
                binding.swipe.finishLoadMore();
                UserUpgradeListEntity entity = new Gson().fromJson(wholeJson,UserUpgradeListEntity.class);
                // List is cleared only for page 1, so the first page replaces the old rows and
                // later pages append to them.
                if (page == 1){
                    list.clear();
                }
                // A null result, null records or an empty page all count as no more data. Page is
                // not advanced in these cases, so the next load-more asks for the same page again.
                if (entity.getResult() == null || entity.getResult().getRecords() == null || entity.getResult().getRecords().size() <= 0){
                    binding.swipe.setNoMoreData(true);
                }else {
                    list.addAll(entity.getResult().getRecords());
                    page++;
                    binding.swipe.setNoMoreData(false);
                }
                // setNewData is handed the same list instance the adapter was built with.
                adapter.setNewData(list);
                // An empty list swaps the refresh layout for the empty view, and a non-empty list
                // swaps them back.
                if (list.size() == 0){
                    binding.swipe.setVisibility(View.GONE);
                    binding.viewEmpty.setVisibility(View.VISIBLE);
                }else {
                    binding.swipe.setVisibility(View.VISIBLE);
                    binding.viewEmpty.setVisibility(View.GONE);
                }
            }

            @Override
            public void onError(String errorContent, String errorCode) {
                binding.swipe.finishRefresh();
                binding.swipe.finishLoadMore();
                Toast(FormatUtils.getObject(errorContent));
                // After an error the rows already loaded stay visible; the empty view appears only
                // if nothing has been loaded.
                if (list.size() == 0){
                    binding.swipe.setVisibility(View.GONE);
                    binding.viewEmpty.setVisibility(View.VISIBLE);
                }else {
                    binding.swipe.setVisibility(View.VISIBLE);
                    binding.viewEmpty.setVisibility(View.GONE);
                }
            }
        });
    }

}
