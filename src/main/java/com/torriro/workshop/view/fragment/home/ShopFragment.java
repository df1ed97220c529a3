/*
 * Shows the shopping cart screen. It loads cart rows from the server into a list of valid rows and
 * a list of lost ones, and lets the user select, recount, delete and re-choose the spec of valid
 * rows. It sums the selected total and passes the selection to a web page. getList fills shopList
 * and invaildList, then chains getProductList for the recommendation grid. updateCar patches one
 * row in place, while deleteCar reloads everything through getList. Selection lives on each row's
 * select flag, which judgeSelect, calculateTotalMoney and pay read. The spec dialog
 * (getProductDetail, initGuige, onClickTag, onClickFilter, onSure) shares guigeTopList, guigeChcek
 * and jsonArray, which initGuige must fill first.
 */
package com.torriro.workshop.view.fragment.home;

import android.app.Dialog;
import android.content.DialogInterface;
import android.graphics.Paint;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.LinearLayout;

import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.torriro.workshop.R;
import com.torriro.workshop.adapter.recycleview.GuigeListAdapter;
import com.torriro.workshop.adapter.recycleview.ProductAdapter;
import com.torriro.workshop.adapter.recycleview.ShopAdapter;
import com.torriro.workshop.constant.ConstanUrl;
import com.torriro.workshop.databinding.DialogGuigeBinding;
import com.torriro.workshop.databinding.FragmentShopBinding;
import com.torriro.workshop.entity.CarEntity;
import com.torriro.workshop.entity.CommodityDetailsEntity;
import com.torriro.workshop.entity.ConfirmEntity;
import com.torriro.workshop.entity.GuigeDataEntity;
import com.torriro.workshop.entity.GuigeTopEntity;
import com.torriro.workshop.entity.LikeProductListEntity;
import com.torriro.workshop.entity.ProductListEntity;
import com.torriro.workshop.helper.ImageHelper;
import com.torriro.workshop.helper.JumpHelper;
import com.torriro.workshop.tool.FormatUtils;
import com.torriro.workshop.tool.base.UntilHttp;
import com.torriro.workshop.tool.base.UntilScreen;
import com.torriro.workshop.tool.base.UntilUser;
import com.torriro.workshop.view.activity.HomeMainActivity;
import com.torriro.workshop.view.activity.category.CommodityDetailsActivity;
import com.torriro.workshop.view.base.BaseFragment;
import com.torriro.workshop.view.dialog.DialogDefault;
import com.google.gson.Gson;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class ShopFragment extends BaseFragment {

    /**
     * Inflated in onCreateView. Every handler and network callback reaches its views through it,
     * so nothing that touches the UI can run before onCreateView.
     */
    private FragmentShopBinding binding;


    /**
     * Flattened valid cart rows, filled by filterCarData in getList. The position that shopAdapter
     * reports indexes straight into this list. Each row's select flag is the selection used for
     * the total, for batch delete and for pay.
     */
    public ArrayList<CarEntity.ResultBean.ValidCarsListBean.OrderCarVOSBean> shopList = new ArrayList<>();
    /**
     * Rows from the response's lose list. invaildAdapter only handles opening and deleting them,
     * and totals and pay read shopList alone.
     */
    public ArrayList<CarEntity.ResultBean.ValidCarsListBean.OrderCarVOSBean> invaildList = new ArrayList<>();
    public ArrayList<ProductListEntity> likeList = new ArrayList<>();
    public ShopAdapter shopAdapter, invaildAdapter;
    public ProductAdapter likeAdapter;
    /**
     * Whether every row of shopList is selected. It starts true, judgeSelect recomputes it,
     * setAllSelect sets it, and the all-select icon flips it.
     */
    boolean isAllSelect = true;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_shop, container, false);

        return binding.getRoot();
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

        // Views and adapters are wired before the first request, so getList's callback finds the
        // binding, shopAdapter and invaildAdapter ready.
        initView();

        // The cart is requested here only for a logged-in user. Otherwise the "LOGIN" event
        // handled in onGetEventStatus triggers the load.
        if (UntilUser.isLogin(getActivity(), false)) {
            getList();
        }
    }

    private void initView() {

        // The top spacer takes its height from UntilScreen.getStatusHeight() at full width.
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, UntilScreen.getStatusHeight());
        binding.viewTop.setLayoutParams(params);

        // Pull-to-refresh reloads the cart. On success the spinner is stopped by getProductList,
        // which getList chains after the cart arrives; on failure getList's onError stops it.
        binding.swipe.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                getList();
            }
        });

        binding.swipe.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {

            }
        });

        // Load-more is switched off, so the empty listener above is never reached.
        binding.swipe.setEnableLoadMore(false);

        shopAdapter = new ShopAdapter(shopList);
        // Both cart lists use ShopAdapter and differ by the type passed in: 0 here, 1 for the lost
        // rows.
        shopAdapter.setType(0);
        // Child clicks on a valid row work as follows. The checkbox toggles selection, and the
        // product area opens the detail page by product id. The delete button asks for
        // confirmation, plus and minus send a new count, and the spec label opens the spec dialog
        // for that row.
        shopAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                switch (view.getId()) {
                    case R.id.checkbox:
                        checkSelect(position);
                        break;

                    case R.id.view_product:
                        StartActivity(CommodityDetailsActivity.class, "id", shopList.get(position).getProductId() + "");
                        break;
                    case R.id.btn_del:
                        new DialogDefault.Builder(getActivity())
                                .setTitle("温馨提示")
                                .setMessage("确定删除该商品吗？")
                                .setLeftButton("取消", new DialogInterface.OnClickListener() {
                                    @Override
                                    public void onClick(DialogInterface dialog, int which) {
                                        dialog.dismiss();
                                    }
                                })
                                .setRightButton("确定", new DialogInterface.OnClickListener() {
                                    @Override
                                    public void onClick(DialogInterface dialog, int which) {
                                        dialog.dismiss();
                                        // The cart row id is sent, not the product id; deleteCar
                                        // reloads the whole cart once the server confirms.
                                        deleteCar(shopList.get(position).getId() + "");
                                    }
                                })
                                .create().show();
                        break;

                    case R.id.iv_add:
                        // The count is not changed locally first. updateCar sends it and copies
                        // the server's values back into the row.
                        updateCar(position, shopList.get(position).getSkuid(), shopList.get(position).getNum() + 1);
                        break;
                    case R.id.iv_reduce:
                        // Minus does nothing at a count of 1, so a count sent from this button
                        // never drops below 1.
                        if (shopList.get(position).getNum() > 1) {
                            updateCar(position, shopList.get(position).getSkuid(), shopList.get(position).getNum() - 1);
                        }
                        break;
                    case R.id.tv_kind:
                        getProductDetail(position);
                        break;
                }
            }
        });
        shopAdapter.setOnTextChangeListener(new ShopAdapter.OnTextChangeListener() {
            @Override
            public void onChange(int position, String num) {
                // The typed text goes to Integer.parseInt unchanged. Only a digit string yields a
                // count; empty or non-digit text throws NumberFormatException.
                updateCar(position, shopList.get(position).getSkuid(), Integer.parseInt(num));
            }
        });
        LinearLayoutManager layoutManager = new LinearLayoutManager(getActivity());
        layoutManager.setOrientation(RecyclerView.VERTICAL);
        binding.rvCar.setLayoutManager(layoutManager);
        shopAdapter.bindToRecyclerView(binding.rvCar);
        binding.rvCar.setHasFixedSize(true);
        binding.rvCar.setNestedScrollingEnabled(false);

        invaildAdapter = new ShopAdapter(invaildList);
        invaildAdapter.setType(1);
        invaildAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                switch (view.getId()) {
                    case R.id.view_product:
                        // Lost rows handle only opening the product and deleting; clicks on other
                        // child views fall through the switch.
                        StartActivity(CommodityDetailsActivity.class, "id", invaildList.get(position).getProductId() + "");
                        break;
                    case R.id.btn_del:
                        new DialogDefault.Builder(getActivity())
                                .setTitle("温馨提示")
                                .setMessage("确定删除该商品吗？")
                                .setLeftButton("取消", new DialogInterface.OnClickListener() {
                                    @Override
                                    public void onClick(DialogInterface dialog, int which) {
                                        dialog.dismiss();
                                    }
                                })
                                .setRightButton("确定", new DialogInterface.OnClickListener() {
                                    @Override
                                    public void onClick(DialogInterface dialog, int which) {
                                        dialog.dismiss();
                                        deleteCar(invaildList.get(position).getId() + "");
                                    }
                                })
                                .create().show();
                        break;
                }
            }
        });
        LinearLayoutManager layoutManager1 = new LinearLayoutManager(getActivity());
        layoutManager1.setOrientation(RecyclerView.VERTICAL);
        binding.rvNoUse.setLayoutManager(layoutManager1);
        binding.rvNoUse.setAdapter(invaildAdapter);
        binding.rvNoUse.setHasFixedSize(true);
        binding.rvNoUse.setNestedScrollingEnabled(false);

        likeAdapter = new ProductAdapter(likeList);
        likeAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                StartActivity(CommodityDetailsActivity.class, "id", likeList.get(position).getProductId() + "");
            }
        });
        // Recommended products are laid out two per row, and tapping one opens its detail page by
        // product id.
        GridLayoutManager layoutManager2 = new GridLayoutManager(getActivity(), 2);
        binding.rvLike.setLayoutManager(layoutManager2);
        binding.rvLike.setAdapter(likeAdapter);
        binding.rvLike.setHasFixedSize(true);
        binding.rvLike.setNestedScrollingEnabled(false);

        // The tag holds the edit mode. 0 shows the money area, and the click switches to 1, which
        // hides it and shows the batch delete button; the next click switches back.
        binding.tvManage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if ((int) binding.tvManage.getTag() == 0) {
                    binding.tvManage.setText("完成");
                    binding.tvManage.setTag(1);

                    binding.viewMoney.setVisibility(View.GONE);
                    binding.btnManyDelete.setVisibility(View.VISIBLE);
                } else {
                    binding.tvManage.setText("编辑");
                    binding.tvManage.setTag(0);

                    binding.viewMoney.setVisibility(View.VISIBLE);
                    binding.btnManyDelete.setVisibility(View.GONE);
                }
            }
        });
        // Initial mode is 0. The click handler casts the tag to int, so the tag has to be set
        // before the first click, which this line does during initView.
        binding.tvManage.setTag(0);

        binding.btnManyDelete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                new DialogDefault.Builder(getActivity())
                        .setTitle("温馨提示")
                        .setMessage("确定删除该商品吗？")
                        .setLeftButton("取消", new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                dialog.dismiss();
                            }
                        })
                        .setRightButton("确定", new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                dialog.dismiss();
                                // Joins the ids of selected rows with commas and cuts the trailing
                                // one. For selected ids 3 and 8 the buffer holds "3,8," and "3,8"
                                // is sent. With nothing selected, no request is made.
                                StringBuffer stringBuffer = new StringBuffer();
                                for (int i = 0; i < shopList.size(); i++) {
                                    if (shopList.get(i).isSelect()) {
                                        stringBuffer.append(shopList.get(i).getId() + ",");
                                    }
                                }
                                if (stringBuffer.length() == 0) {
                                    return;
                                }
                                deleteCar(stringBuffer.substring(0, stringBuffer.length() - 1));
                            }
                        })
                        .create().show();
            }
        });

        binding.ivAllSelect.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Inverts the current state: on a fully selected cart the tap clears every row,
                // and in any other state it selects every row.
                setAllSelect(!isAllSelect);
            }
        });

        binding.btnPay.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The button is disabled before pay runs and re-enabled in pay's finally block,
                // even when building the request throws.
                binding.btnPay.setEnabled(false);

                pay();
            }
        });

        binding.ivDelete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                new DialogDefault.Builder(getActivity())
                        .setTitle("温馨提示")
                        .setMessage("确定清空失效商品吗？")
                        .setLeftButton("取消", new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                dialog.dismiss();
                            }
                        })
                        .setRightButton("确定", new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                dialog.dismiss();
                                // Collects the id of every lost row, whatever its select flag,
                                // into one comma-joined delete. An empty list sends nothing.
                                StringBuffer stringBuffer = new StringBuffer();
                                for (int i = 0; i < invaildList.size(); i++) {
                                    stringBuffer.append(invaildList.get(i).getId() + ",");
                                }
                                if (stringBuffer.length() == 0) {
                                    return;
                                }
                                deleteCar(stringBuffer.substring(0, stringBuffer.length() - 1));
                            }
                        })
                        .create().show();
            }
        });

        binding.tvLookMore.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                StartActivity(HomeMainActivity.class);
                // After starting HomeMainActivity, posts the string "HOME_POSITION_0" on the
                // default EventBus.
                EventBus.getDefault().post("HOME_POSITION_0");
            }
        });
    }

    /**
     * Builds the pay request from selected rows in list order. Consecutive rows sharing a
     * businessId go into one ListDataBean, and a new bean starts when there is none yet or the
     * businessId differs from the last bean's. Example: selected rows with businessIds 7, 7, 9
     * give [7: a, b] and [9: c]. Each entry carries the row id and its price formatted by
     * FormatUtils.getMoney. The object is serialized with Gson and appended as the parm value of
     * the web page address opened through JumpHelper.
     */
    public void pay() {
        try {
            ConfirmEntity confirmEntity = new ConfirmEntity();
            confirmEntity.setUserId(UntilUser.getInfo().getUserInfo().getId());
            confirmEntity.setListData(new ArrayList<ConfirmEntity.ListDataBean>());

            for (int i = 0; i < shopList.size(); i++) {
                if (shopList.get(i).isSelect()) {
                    // Only the last bean is compared, so grouping depends on rows of one business
                    // being adjacent, as filterCarData lays them out group by group.
                    if (confirmEntity.getListData().size() == 0 || !confirmEntity.getListData().get(confirmEntity.getListData().size() - 1).getBusinessId().equals(shopList.get(i).getBusinessId())) {
                        ConfirmEntity.ListDataBean listDataBean = new ConfirmEntity.ListDataBean();
                        listDataBean.setBusinessId(shopList.get(i).getBusinessId());
                        listDataBean.setBusinessDetailId(shopList.get(i).getShopId());
                        listDataBean.setCarDataReqs(new ArrayList<ConfirmEntity.ListDataBean.CarDataReqsBean>());

                        ConfirmEntity.ListDataBean.CarDataReqsBean carDataReqsBean = new ConfirmEntity.ListDataBean.CarDataReqsBean();
                        carDataReqsBean.setId(shopList.get(i).getId() + "");
                        carDataReqsBean.setCarMoney(FormatUtils.getMoney(shopList.get(i).getPrice()));
                        listDataBean.getCarDataReqs().add(carDataReqsBean);

                        confirmEntity.getListData().add(listDataBean);
                    } else {
                        ConfirmEntity.ListDataBean.CarDataReqsBean carDataReqsBean = new ConfirmEntity.ListDataBean.CarDataReqsBean();
                        carDataReqsBean.setId(shopList.get(i).getId() + "");
                        carDataReqsBean.setCarMoney(FormatUtils.getMoney(shopList.get(i).getPrice()));

                        confirmEntity.getListData().get(confirmEntity.getListData().size() - 1).getCarDataReqs().add(carDataReqsBean);
                    }
                }
            }

            JumpHelper.startWebViewActivity(getActivity(), "http://h5.shop.example/index.html#/orders/confirmOrder?parm=" + new Gson().toJson(confirmEntity));
        } catch (Exception e) {
            // Any exception while building the request is printed and no page opens; the finally
            // block still re-enables the pay button.
            e.printStackTrace();
        } finally {
            binding.btnPay.setEnabled(true);
        }
    }

    /**
     * Toggles one row. judgeSelect then refreshes the all-select icon, the button states and the
     * total, and only this row is rebound.
     */
    private void checkSelect(int position) {
        if (shopList.get(position).isSelect()) {
            shopList.get(position).setSelect(false);
        } else {
            shopList.get(position).setSelect(true);
        }

        judgeSelect();

        calculateTotalMoney();

        shopAdapter.notifyItemChanged(position);
    }

    /**
     * A single pass clears isAllSelect on any unselected row and hasNone on any selected row. Pay
     * and batch delete are enabled only when at least one row is selected. For an empty cart both
     * flags stay true, so the icon shows the selected image while both buttons are disabled.
     */
    public void judgeSelect() {
        isAllSelect = true;
        boolean hasNone = true;
        for (int i = 0; i < shopList.size(); i++) {
            if (!shopList.get(i).select) {
                isAllSelect = false;
            } else {
                hasNone = false;
            }
        }
        if (isAllSelect) {
            binding.ivAllSelect.setImageResource(R.mipmap.lw_shop_select);
        } else {
            binding.ivAllSelect.setImageResource(R.mipmap.lw_shop_unselect);
        }

        if (hasNone) {
            binding.btnPay.setEnabled(false);
            binding.btnManyDelete.setEnabled(false);
        } else {
            binding.btnManyDelete.setEnabled(true);
            binding.btnPay.setEnabled(true);
        }

        calculateTotalMoney();
    }

    /**
     * Writes the same flag to every row and rebinds the whole list. The buttons follow the flag
     * directly rather than checking whether any row exists.
     */
    public void setAllSelect(boolean b) {
        isAllSelect = b;
        for (int i = 0; i < shopList.size(); i++) {
            shopList.get(i).setSelect(isAllSelect);
        }
        if (isAllSelect) {
            binding.ivAllSelect.setImageResource(R.mipmap.lw_shop_select);
        } else {
            binding.ivAllSelect.setImageResource(R.mipmap.lw_shop_unselect);
        }
        shopAdapter.notifyDataSetChanged();

        if (isAllSelect) {
            binding.btnManyDelete.setEnabled(true);
            binding.btnPay.setEnabled(true);
        } else {
            binding.btnPay.setEnabled(false);
            binding.btnManyDelete.setEnabled(false);
        }

        calculateTotalMoney();
    }

    /**
     * Sums yhPrice times count over selected rows; the plain price is not used. Example: rows at
     * 12.5 × 2 (selected) and 3 × 1 (unselected) give 25.0.
     */
    public void calculateTotalMoney() {
        double price = 0;
        for (int i = 0; i < shopList.size(); i++) {
            if (shopList.get(i).select) {
                price += shopList.get(i).getYhPrice() * shopList.get(i).getNum();
            }
        }

        // Same split rule as the dialog: "12.00" shows "￥12", and "12.50" shows "￥12." with "50".
        String s[] = FormatUtils.getMoney(price).split("\\.");
        // The formatted text is split at the dot, so it has to contain one for s[1] to exist.
        if (s[1].equals("00")) {
            binding.tvMoneyBehind.setText("");
            binding.tvMoneyFront.setText("￥" + s[0]);
        } else {
            binding.tvMoneyBehind.setText(s[1]);
            binding.tvMoneyFront.setText("￥" + s[0] + ".");
        }
    }

    /**
     * Last parsed cart response, overwritten by each getList.
     */
    CarEntity carEntity;

    /**
     * Posts with no parameters to the cart endpoint. The response replaces both lists and decides
     * which sections show. judgeSelect then refreshes selection, buttons and total, and
     * getProductList is requested last. The refresh spinner is not stopped here on success because
     * getProductList stops it.
     */
    private void getList() {
        Map<String, String> params = new HashMap<>();
        HttpPost(ConstanUrl.carList, params, new UntilHttp.CallBack() {
            @Override
            public void onResponse(String Url, String Response) {
                carEntity = new Gson().fromJson(Response, CarEntity.class);
                shopList.clear();
                // Groups are flattened into one row list; filterCarData decides which business
                // fields each row receives.
                shopList.addAll(filterCarData(carEntity.getResult().getValidCarsList()));
                shopAdapter.setNewData(shopList);

                invaildList.clear();

                // The lose list may be missing from the response and then counts as empty.
                if (carEntity.getResult().getLoseCarsList() != null) {
                    invaildList.addAll(carEntity.getResult().getLoseCarsList());
                }
                invaildAdapter.setNewData(invaildList);

                if (invaildList.size() == 0) {
                    binding.viewNoUser.setVisibility(View.GONE);
                } else {
                    binding.viewNoUser.setVisibility(View.VISIBLE);
                }

                // Only when both lists are empty does the empty view replace the cart section and
                // the bottom operation bar.
                if (invaildList.size() == 0 && shopList.size() == 0) {
                    binding.viewCar.setVisibility(View.GONE);
                    binding.viewEmpty.setVisibility(View.VISIBLE);
                    binding.viewOperate.setVisibility(View.GONE);
                } else {
                    binding.viewCar.setVisibility(View.VISIBLE);
                    binding.viewEmpty.setVisibility(View.GONE);
                    binding.viewOperate.setVisibility(View.VISIBLE);
                }

                binding.tvNotify.setVisibility(View.GONE);

                // The freshly loaded rows decide the all-select icon, the button states and the
                // total.
                judgeSelect();
                getProductList();
            }

            @Override
            public void onError(String Url, String msg) {

                binding.swipe.finishRefresh();
            }
        });
    }

    /**
     * Requests recommendations with type "2" and replaces likeList; a null result leaves the grid
     * empty. Both outcomes stop the refresh spinner, which closes the refresh that getList
     * started.
     */
    private void getProductList() {
        Map<String, String> map = new HashMap<>();
        map.put("type", "2");
        HttpPost(ConstanUrl.otherProductList, map, new UntilHttp.CallBack() {
            @Override
            public void onResponse(String Url, String Response) {
                binding.swipe.finishRefresh();

                LikeProductListEntity entity = new Gson().fromJson(Response, LikeProductListEntity.class);

                likeList.clear();
                if (entity.getResult() != null) {
                    likeList.addAll(entity.getResult());
                }

                likeAdapter.setNewData(likeList);
            }

            @Override
            public void onError(String message, String code) {
                binding.swipe.finishRefresh();

                Toast(FormatUtils.getObject(message));
            }
        });
    }

    /**
     * Flattens the per-business groups into one list, keeping group order and row order. The first
     * row of each group gets the group's businessId, businessName and businessDetailId (as
     * shopId), and is then removed from the group's own list. The remaining rows get only shopId.
     * Example: groups A [x, y] and B [z] yield [x, y, z], with x and z carrying business fields
     * and A left holding [y]. A null or empty input gives an empty list.
     */
    public ArrayList<CarEntity.ResultBean.ValidCarsListBean.OrderCarVOSBean> filterCarData(List<CarEntity.ResultBean.ValidCarsListBean> validCarsList) {
        ArrayList<CarEntity.ResultBean.ValidCarsListBean.OrderCarVOSBean> newList = new ArrayList<>();

        if (validCarsList != null && validCarsList.size() > 0) {
            for (CarEntity.ResultBean.ValidCarsListBean validCarsListBean : validCarsList) {
                if (validCarsListBean.getOrderCarVOS() != null && validCarsListBean.getOrderCarVOS().size() > 0) {
                    validCarsListBean.getOrderCarVOS().get(0).setBusinessId(validCarsListBean.getBusinessId());
                    validCarsListBean.getOrderCarVOS().get(0).setBusinessName(validCarsListBean.getBusinessName());
                    validCarsListBean.getOrderCarVOS().get(0).setShopId(validCarsListBean.getBusinessDetailId());

                    newList.add(validCarsListBean.getOrderCarVOS().get(0));
                    validCarsListBean.getOrderCarVOS().remove(validCarsListBean.getOrderCarVOS().get(0));
                }
                if (validCarsListBean.getOrderCarVOS() != null && validCarsListBean.getOrderCarVOS().size() > 0) {
                    for (CarEntity.ResultBean.ValidCarsListBean.OrderCarVOSBean orderCarVOSBean : validCarsListBean.getOrderCarVOS()) {
                        orderCarVOSBean.setShopId(validCarsListBean.getBusinessDetailId());
                        newList.add(orderCarVOSBean);
                    }
                }
            }
        }
        return newList;
    }

    /**
     * ids is one id or a comma-joined list. On success it toasts, reloads the cart and posts
     * "CAR_NUM_REFRESH" on EventBus. On error nothing happens.
     */
    private void deleteCar(String ids) {
        Map<String, String> params = new HashMap<>();
        params.put("ids", ids);
        HttpPost(ConstanUrl.deleteCar, params, new UntilHttp.CallBack() {
            @Override
            public void onResponse(String Url, String Response) {
                Toast("删除成功");

                getList();

                EventBus.getDefault().post("CAR_NUM_REFRESH");
            }

            @Override
            public void onError(String Url, String msg) {

            }
        });
    }

    /**
     * Index into shopList of the row whose spec dialog is open. getProductDetail sets it, and
     * setGuideContent and onSure read it.
     */
    private int onChangeKindPosition;

    /**
     * position is captured with the request. The response's skuid, specification, num and prices
     * are written to whatever item sits at that index when it arrives. Only JSONException is caught;
     * dismissLoading still runs in finally.
     */
    private void updateCar(int position, String skuId, int num) {
        showLoading(false);
        Map<String, String> params = new HashMap<>();
        params.put("skuId", skuId);
        // The row id is read at send time, while skuId and num come from the caller. A spec change
        // from onSure therefore keeps the current count, and a count change keeps the current sku.
        params.put("id", shopList.get(position).getId() + "");
        params.put("num", num + "");
        HttpPost(ConstanUrl.updateCar, params, new UntilHttp.CallBack() {
            @Override
            public void onResponse(String Url, String Response) {
                JSONObject jsonObject = null;
                try {
                    jsonObject = new JSONObject(Response);

                    // Only the response's "result" member is parsed. The six fields copied below
                    // are the server's values; the row's select flag and business fields stay as
                    // they were.
                    CarEntity.ResultBean.ValidCarsListBean.OrderCarVOSBean result = new Gson().fromJson(jsonObject.getString("result"), CarEntity.ResultBean.ValidCarsListBean.OrderCarVOSBean.class);

                    shopList.get(position).setSkuid(result.getSkuid());
                    shopList.get(position).setSpecification(result.getSpecification());
                    shopList.get(position).setNum(result.getNum());
                    shopList.get(position).setPrice(result.getPrice());
                    shopList.get(position).setYhPrice(result.getYhPrice());
                    shopList.get(position).setUnderlinedPrice(result.getUnderlinedPrice());

                    shopAdapter.notifyItemChanged(position);

                    // The count event is posted after the row changes, and the total is recomputed
                    // from the server's yhPrice and count.
                    EventBus.getDefault().post("CAR_NUM_REFRESH");

                    calculateTotalMoney();
                } catch (JSONException e) {
                    e.printStackTrace();

                } finally {
                    dismissLoading();
                }
            }

            @Override
            public void onError(String Url, String msg) {
                dismissLoading();
            }
        });
    }

    /**
     * Posts the given JSON string as paramJsonStr to the confirm-order endpoint. It then opens the
     * same web page with the raw response text as the parm value. Loading is dismissed on both
     * outcomes.
     */
    private void submit(String s) {
        showLoading(false);
        Map<String, String> params = new HashMap<>();
        params.put("paramJsonStr", s);
        HttpPost(ConstanUrl.confirmOrder, params, new UntilHttp.CallBack() {
            @Override
            public void onResponse(String Url, String Response) {
                JumpHelper.startWebViewActivity(context, "http://h5.shop.example/index.html#/orders/confirmOrder?parm=" + Response);
                dismissLoading();
            }

            @Override
            public void onError(String Url, String msg) {
                dismissLoading();
            }
        });
    }


    /**
     * Adapter, binding, window and tag model of the single spec dialog; they are rebuilt each time
     * a row's spec dialog is opened.
     */
    private GuigeListAdapter guigeListAdapter;
    private DialogGuigeBinding guigeBinding;
    private Dialog guigeDialog;
    private GuigeDataEntity guigeEntity;

    /**
     * Remembers the row, fetches its product detail, and closes any dialog still open from an
     * earlier request before initGuige builds a new one.
     */
    public void getProductDetail(int position) {
        onChangeKindPosition = position;
        showLoading();
        Map<String, String> map = new HashMap<>();
        map.put("id", shopList.get(position).getProductId() + "");
        HttpPost(ConstanUrl.productDetail, map, new UntilHttp.CallBack() {
            @Override
            public void onResponse(String url, String response) {

                if (guigeDialog != null) {
                    guigeDialog.dismiss();
                    guigeDialog = null;
                }

                CommodityDetailsEntity entity = new Gson().fromJson(response, CommodityDetailsEntity.class);
                initGuige(entity);
                dismissLoading();
            }

            @Override
            public void onError(String message, String code) {
                dismissLoading();
                Toast(message);
            }
        });
    }


    /**
     * Spec columns in use: each entry pairs a key "colsN" with its title, read from the first
     * entry of the top list.
     */
    private List<GuigeTopEntity> guigeTopList = new ArrayList<>();
    /**
     * The chosen value per spec column, index-aligned with guigeTopList; an empty string means no
     * choice yet. getSkuInfo needs every entry filled.
     */
    private List<String> guigeChcek = new ArrayList<>();
    /**
     * The product's spec data rows. This code reads a value under each column key, plus cols1 as
     * the sku id, cols2 as the image, kc as stock, and xyPrice and price.
     */
    private JSONArray jsonArray;

    /**
     * Builds the spec dialog from the detail response. Column keys come from cols3 to cols19 of
     * the first top entry, skipping absent or empty ones. For each column it lists distinct values
     * in first-seen order with their summed stock: a value whose total is 0 gets status 3, any
     * other gets 0. When every column has exactly one value in stock, those values are preselected
     * and run through onClickTag. An empty top or data list, or no columns, ends with a toast and
     * no dialog.
     */
    private void initGuige(CommodityDetailsEntity entity) {
        guigeListAdapter = null;
        guigeBinding = null;
        guigeChcek.clear();
        guigeTopList.clear();
        jsonArray = null;
        guigeEntity = null;
        guigeBinding = null;
        if (entity.getResult().getMallSpecTopList() == null || entity.getResult().getMallSpecTopList().size() == 0 || entity.getResult().getMallSpecDataList().size() == 0) {
            Toast("商品规格参数有误");
            return;
        }
        String topList = new Gson().toJson(entity.getResult().getMallSpecTopList().get(0));
        try {
            JSONObject JsonObject = new JSONObject(topList);
            guigeTopList.clear();

            // Columns are probed from cols3 up to cols19; cols1 and cols2 are read elsewhere as
            // the sku id and the image.
            for (int i = 3; i < 20; i++) {
                if (JsonObject.has("cols" + i) && !TextUtils.isEmpty(JsonObject.getString("cols" + i))) {
                    String guigeType = "cols" + i;
                    GuigeTopEntity guigeTopEntity = new GuigeTopEntity();
                    guigeTopEntity.setKey(guigeType);
                    guigeTopEntity.setTitle(JsonObject.getString(guigeType));
                    guigeTopList.add(guigeTopEntity);
                }
            }

            if (guigeTopList.size() == 0) {
                Toast("无可选规格");
                return;
            }
        } catch (Exception e) {
            // A JSON error here only shows its message, and building the dialog continues with the
            // columns collected so far.
            Toast(e.getMessage());
        }
        View bottom_dialog_view = LayoutInflater.from(context).inflate(R.layout.dialog_guige, null);
        guigeBinding = DataBindingUtil.bind(bottom_dialog_view);
        guigeBinding.viewShowNum.setVisibility(View.GONE);

        guigeDialog = new Dialog(context, R.style.transparentFrameWindowStyle);
        guigeDialog.setContentView(bottom_dialog_view, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, (int) getResources().getDimension(R.dimen.dp_500)));
        guigeDialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
            @Override
            public void onDismiss(DialogInterface arg0) {

            }
        });

        guigeBinding.ivClose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                guigeDialog.dismiss();
            }
        });

        // Sets the window's animation, position and size; the dialog itself is shown at the end of
        // this method.
        initDialog(guigeDialog);

        guigeBinding.tvSure.setOnClickListener(v -> {
            onSure();
        });


        guigeEntity = new GuigeDataEntity();
        guigeChcek = new ArrayList<>();

        // m[i] tracks column i's in-stock values: -1 while none is found, the index of the single
        // in-stock value, or -2 once a second one appears. Example: Red (0), Blue (5), Green (2)
        // give -2; with Green at 0 as well, m[i] is 1.
        int n = guigeTopList.size();
        int m[] = new int[n];
        List<GuigeDataEntity.Entity> entityList = new ArrayList<>();
        String dataList = new Gson().toJson(entity.getResult().getMallSpecDataList());

        try {
            jsonArray = new JSONArray(dataList);

            for (int i = 0; i < guigeTopList.size(); i++) {
                m[i] = -1;
                GuigeDataEntity.Entity entity1 = new GuigeDataEntity.Entity();
                List<Object> maichangList = new ArrayList<>();
                List<GuigeDataEntity.Entity.TagEntity> tagItemList = new ArrayList<>();
                LinkedHashSet<Object> set = new LinkedHashSet<>();
                Map<Object, Integer> map = new HashMap<>();
                for (int j = 0; j < entity.getResult().getMallSpecDataList().size(); j++) {
                    // A value's stock is summed over all rows carrying it. Blue in rows with kc 2
                    // and 3 totals 5, and only a total of 0 marks a tag with status 3.
                    int koucun = checkKuchu(jsonArray.getJSONObject(j));
                    if (map.containsKey(jsonArray.getJSONObject(j).get(guigeTopList.get(i).getKey()))) {
                        koucun = koucun + map.get(jsonArray.getJSONObject(j).get(guigeTopList.get(i).getKey()));
                    }
                    map.put(jsonArray.getJSONObject(j).get(guigeTopList.get(i).getKey()), koucun);

                    // The LinkedHashSet drops repeated values but keeps first-seen order, so tags
                    // appear in the order their values first occur in the data rows.
                    set.add(jsonArray.getJSONObject(j).get(guigeTopList.get(i).getKey()));
                }
                maichangList.addAll(set);
                for (int j = 0; j < maichangList.size(); j++) {
                    GuigeDataEntity.Entity.TagEntity tagEntity = new GuigeDataEntity.Entity.TagEntity();
                    if (map.get(maichangList.get(j)) == 0) {
                        tagEntity.setStatus(3);
                    } else {
                        tagEntity.setStatus(0);
                        if (m[i] == -1) {
                            m[i] = j;
                        } else {
                            m[i] = -2;
                        }
                    }
                    // Values are cast to String, so each column value in the rows has to be a JSON
                    // string.
                    tagEntity.setTitle((String) maichangList.get(j));
                    tagItemList.add(tagEntity);
                }
                entity1.setList(tagItemList);
                entity1.setTop(guigeTopList.get(i).getTitle());
                entityList.add(entity1);
                // One empty choice per column keeps guigeChcek index-aligned with guigeTopList and
                // the entity list.
                guigeChcek.add("");
                guigeEntity.setEntityList(entityList);
            }
            int f;
            // f stops at the first column with no in-stock value (-1) or several (-2). f == n
            // means every column has exactly one value to choose.
            for (f = 0; f < n; f++) {
                if (m[f] == -1 || m[f] == -2) {
                    break;
                }
            }
            if (f == n) {
                //每组规格只有一个可选项时默认选中
                for (int i = 0; i < n; i++) {
                    guigeEntity.getEntityList().get(i).getList().get(m[i]).setStatus(1);
                    guigeChcek.set(i, guigeEntity.getEntityList().get(i).getList().get(m[i]).getTitle() + "");
                }
                setGuideContent(getSkuInfo());
            } else {
                setGuideContent(null);
            }

            // guigeListAdapter was set to null at the start of this method, so this block runs
            // each time. Every tag tap reaches onClickTag with the column index and the tapped
            // value.
            if (guigeListAdapter == null) {
                guigeListAdapter = new GuigeListAdapter(guigeEntity.getEntityList());
                LinearLayoutManager manager2 = new LinearLayoutManager(getActivity());
                manager2.setOrientation(RecyclerView.VERTICAL);
                guigeBinding.listview.setLayoutManager(manager2);
                guigeBinding.listview.setAdapter(guigeListAdapter);
                guigeBinding.listview.setHasFixedSize(true);
                guigeBinding.listview.setNestedScrollingEnabled(false);

                guigeListAdapter.setOnTagCheckedListener(new GuigeListAdapter.OnTagCheckedListener() {
                    @Override
                    public void check(int firstPosition, String value) {
                        onClickTag(firstPosition, value);
                    }
                });
            }

            if (f == n) {
                // onClickTag toggles, so re-sending the stored value would clear it. Clearing the
                // last column first makes the call select it again, which runs the stock filter
                // for all preselected columns and refreshes the header.
                String lastSelect = guigeChcek.get(guigeChcek.size() - 1);
                guigeChcek.set(guigeChcek.size() - 1, "");
                onClickTag(guigeChcek.size() - 1, lastSelect);
            }

            guigeListAdapter.notifyDataSetChanged();
        } catch (Exception e) {
            Toast(e.getMessage());
        }
        // The dialog is shown even when building the tags threw, with whatever tags were built
        // before the error.
        guigeDialog.show();
    }

    /**
     * Needs a complete choice matching a data row. That row's cols1 becomes the new skuId, and
     * updateCar is sent with the row's current count so only the sku changes. Any failure toasts
     * its message and closes the dialog.
     */
    private void onSure() {
        JSONObject skuInfo = getSkuInfo();
        if (skuInfo == null) {
            Toast("请选择规格");
            return;
        }
        try {
            if (skuInfo == null) {
                Toast("请选择规格");
                return;
            }

            String skuId = skuInfo.getString("cols1");

            guigeDialog.dismiss();

            updateCar(onChangeKindPosition, skuId, shopList.get(onChangeKindPosition).getNum());
        } catch (Exception e) {
            Toast(e.getMessage());
            if (guigeDialog != null) {
                guigeDialog.dismiss();
            }
        }

    }

    /**
     * Fills the dialog header. With no matched row, it lists the values chosen so far joined by
     * commas, or a prompt when none is chosen. It then shows the cart row's image, price and
     * struck-through line price. With a matched row, it shows that row's xyPrice as the main
     * price, its price as the original price, its cols2 image, and each column's value joined by
     * spaces. Blank prices count as 0.00.
     */
    public void setGuideContent(JSONObject skuInfo) {
        if (skuInfo == null) {
            String content = "";
            for (int i = 0; i < guigeChcek.size(); i++) {
                if (!TextUtils.isEmpty(guigeChcek.get(i))) {
                    content += guigeChcek.get(i) + ",";
                }
            }
            if (TextUtils.isEmpty(content)) {
                guigeBinding.tvHasSelectSize.setText("请选择规格数量");
            } else {
                // Drops the trailing comma: choices Blue and S build "Blue,S," and show "Blue,S".
                guigeBinding.tvHasSelectSize.setText(content.substring(0, content.length() - 1));
            }

            LoadImage(guigeBinding.iv, shopList.get(onChangeKindPosition).getThumbUrl());

            String s[] = FormatUtils.getMoney(shopList.get(onChangeKindPosition).getPrice()).split("\\.");
            if (s[1].equals("00")) {
                guigeBinding.tvPriceBehind.setText("");
                guigeBinding.tvPriceFront.setText("￥" + s[0]);
            } else {
                guigeBinding.tvPriceBehind.setText(s[1]);
                guigeBinding.tvPriceFront.setText("￥" + s[0] + ".");
            }

            guigeBinding.tvLinePrice.setText("￥" + FormatUtils.getMoney(shopList.get(onChangeKindPosition).getUnderlinedPrice()));
            // ORs the strike-through flag into the paint's current flags, so flags already set on
            // the text stay in place.
            guigeBinding.tvLinePrice.getPaint().setFlags(guigeBinding.tvLinePrice.getPaint().getFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
        } else {
            try {
                String xyPrice = skuInfo.getString("xyPrice");
                if (TextUtils.isEmpty(xyPrice)) {
                    xyPrice = "0.00";
                }
                xyPrice = xyPrice.trim();
                // The trimmed xyPrice is parsed as a double, formatted, and split at the dot like
                // the cart total.
                String s[] = FormatUtils.getMoney(Double.parseDouble(xyPrice)).split("\\.");
                if (s[1].equals("00")) {
                    guigeBinding.tvPriceBehind.setText("");
                    guigeBinding.tvPriceFront.setText("￥" + s[0]);
                } else {
                    guigeBinding.tvPriceBehind.setText(s[1]);
                    guigeBinding.tvPriceFront.setText("￥" + s[0] + ".");
                }

                String price = skuInfo.getString("price");
                if (TextUtils.isEmpty(price)) {
                    price = "0.00";
                }
                guigeBinding.tvOriginalPrice.setText("原价￥" + FormatUtils.getMoney(Double.parseDouble(price)));
                guigeBinding.tvLinePrice.setText("￥" + FormatUtils.getMoney(shopList.get(onChangeKindPosition).getUnderlinedPrice()));

                ImageHelper.loadImage(getActivity(), skuInfo.getString("cols2"), guigeBinding.iv);

                String guigeStr = "";
                for (int i = 0; i < guigeTopList.size(); i++) {
                    guigeStr += skuInfo.getString(guigeTopList.get(i).getKey()) + " ";
                }
                // Drops the trailing space: values Blue and S show "Blue S" after the label.
                guigeBinding.tvHasSelectSize.setText("已选择 " + guigeStr.substring(0, guigeStr.length() - 1));


            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Narrows the other columns after a value is chosen in column selectPosition. It scans
     * in-stock rows carrying that value and, per other column, keeps the values that isExistSku
     * accepts together with the current choices, joined by commas in exis. Every tag in another
     * column whose title is missing from its list then gets status 2, unless it is already 3. When
     * no row matched, all those tags get status 2. Statuses are only ever lowered here, which is
     * why onClickTag resets them first.
     */
    public void onClickFilter(int selectPosition, String value) {
        try {
            List<String> exis = new ArrayList<>();
            for (int i = 0; i < jsonArray.length(); i++) {
                // Example: choosing Blue with rows Blue/S (kc 2), Blue/M (kc 0) and Red/M (kc 4)
                // matches only Blue/S. The size column collects "S", so M gets status 2, while the
                // colour column, the one chosen in, is left alone.
                if (jsonArray.getJSONObject(i).getString(guigeTopList.get(selectPosition).getKey()).equals(value) && checkKuchu(jsonArray.getJSONObject(i)) > 0) {//有这个库存数据
                    for (int j = 0; j < guigeTopList.size(); j++) {
                        if (j == selectPosition) {
                            // exis is index-aligned with columns. The first matching row adds one
                            // entry per column, later rows append to an existing entry after a
                            // comma, and the chosen column's entry is kept empty. A value rejected
                            // on a later row leaves its entry unchanged.
                            if (j == exis.size()) {
                                exis.add("");
                            } else {
                                exis.set(j, "");
                            }
                        } else {
                            if (isExistSku(j, jsonArray.getJSONObject(i).getString(guigeTopList.get(j).getKey()))) {
                                if (j == exis.size()) {
                                    exis.add(jsonArray.getJSONObject(i).getString(guigeTopList.get(j).getKey()));
                                } else {
                                    exis.set(j, exis.get(j) + "," + jsonArray.getJSONObject(i).getString(guigeTopList.get(j).getKey()));
                                }
                            } else {
                                if (j == exis.size()) {
                                    exis.add("");
                                }
                            }
                        }
                    }
                }
            }

            for (int i = 0; i < guigeEntity.getEntityList().size(); i++) {
                if (i == selectPosition) {
                } else {
                    for (int j = 0; j < guigeEntity.getEntityList().get(i).getList().size(); j++) {
                        GuigeDataEntity.Entity.TagEntity entity = guigeEntity.getEntityList().get(i).getList().get(j);
                        if (exis.size() == 0) {
                            if (entity.getStatus() != 3) {
                                entity.setStatus(2);
                            }
                        } else {
                            int k;
                            String existStrData[] = exis.get(i).split(",");
                            for (k = 0; k < existStrData.length; k++) {
                                if (entity.getTitle().equals(existStrData[k])) break;
                            }
                            if (k == existStrData.length) {
                                if (entity.getStatus() != 3) {
                                    entity.setStatus(2);
                                }
                            }
                        }
                    }
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Tapping the chosen value again clears it, and any other value replaces the column's choice.
     * Every tag except status 3 is reset to 0 and the chosen ones are set to 1. onClickFilter then
     * runs for the tapped column (if it still has a choice) and for each other chosen column, so
     * the disabled set reflects all choices together. Finally the list is rebound and the header
     * updated from getSkuInfo.
     */
    public void onClickTag(int firstPosition, String value) {
        if (guigeChcek.get(firstPosition).equals(value)) {
            guigeChcek.set(firstPosition, "");
        } else {
            guigeChcek.set(firstPosition, value);
        }


        String hasSelect = "";
        for (int i = 0; i < guigeEntity.getEntityList().size(); i++) {
            for (int j = 0; j < guigeEntity.getEntityList().get(i).getList().size(); j++) {
                if (guigeEntity.getEntityList().get(i).getList().get(j).getStatus() != 3) {
                    guigeEntity.getEntityList().get(i).getList().get(j).setStatus(0);
                }
                // Matching is by title; within a column titles are distinct because initGuige
                // deduplicated them, so at most one tag per column is set to 1.
                if (guigeEntity.getEntityList().get(i).getList().get(j).getTitle().equals(guigeChcek.get(i))) {
                    hasSelect += guigeChcek.get(i) + ",";
                    guigeEntity.getEntityList().get(i).getList().get(j).setStatus(1);
                }
            }
        }

        if (!TextUtils.isEmpty(guigeChcek.get(firstPosition))) {
            onClickFilter(firstPosition, value);
        }

        for (int i = 0; i < guigeTopList.size(); i++) {
            if (i != firstPosition && !TextUtils.isEmpty(guigeChcek.get(i))) {
                onClickFilter(i, guigeChcek.get(i));
            }
        }

        guigeListAdapter.notifyDataSetChanged();
        setGuideContent(getSkuInfo());
    }

    /**
     * Returns null unless every column has a choice. For each data row it counts the columns whose
     * value equals the choice, stored as a string under "nnn" next to the row's index. The first
     * row whose count equals the number of columns is returned. Example: choices Blue and S
     * against rows Blue/M (count 1) and Blue/S (count 2) return Blue/S. No match, or a logged
     * exception, also gives null.
     */
    private JSONObject getSkuInfo() {
        for (int i = 0; i < guigeChcek.size(); i++) {
            if (TextUtils.isEmpty(guigeChcek.get(i))) {
                return null;
            }
        }
        JSONObject skuInfo = null;
        try {
            List<Map> countList = new ArrayList<>();
            for (int i = 0; i < jsonArray.length(); i++) {
                Map<String, String> map = new HashMap<>();
                map.put("index", i + "");
                map.put("nnn", "0");
                countList.add(map);
            }

            for (int i = 0; i < jsonArray.length(); i++) {
                for (int j = 0; j < guigeTopList.size(); j++) {
                    if (jsonArray.getJSONObject(i).getString(guigeTopList.get(j).getKey()).equals(guigeChcek.get(j))) {
                        int c = Integer.parseInt(countList.get(i).get("nnn").toString());
                        c++;
                        countList.get(i).put("nnn", c + "");
                    }
                }
            }

            for (int i = 0; i < countList.size(); i++) {
                if (countList.get(i).get("nnn").equals(guigeTopList.size() + "")) {
                    return jsonArray.getJSONObject(Integer.parseInt(countList.get(i).get("index").toString()));
                }
            }
        } catch (Exception e) {
            Log(e.getMessage());
        }
        return skuInfo;
    }

    /**
     * Tests whether the current choices, with column setP replaced by value, match a data row in
     * stock. Empty choices act as wildcards. It keeps scanning past matching rows with zero stock,
     * and returns false when none qualifies or on any exception.
     */
    private boolean isExistSku(int setP, String value) {
        List<String> checkData = new ArrayList<>();
        // Works on a copy, so the real choices in guigeChcek are not changed by the trial value.
        for (int i = 0; i < guigeChcek.size(); i++) {
            checkData.add(guigeChcek.get(i) + "");
        }
        checkData.set(setP, value);
        try {
            int i;
            for (i = 0; i < jsonArray.length(); i++) {
                int j;
                for (j = 0; j < guigeTopList.size(); j++) {
                    if (TextUtils.isEmpty(checkData.get(j))) continue;
                    if (!jsonArray.getJSONObject(i).getString(guigeTopList.get(j).getKey()).equals(checkData.get(j)))
                        break;
                }
                if (j == guigeTopList.size()) {
                    //找到
                    if (checkKuchu(jsonArray.getJSONObject(i)) > 0) {
                        return true;
                    }
                }
            }
            if (i == jsonArray.length()) {
                return false;
            }
        } catch (Exception e) {
            return false;
        }
        return false;
    }

    /**
     * The row's stock kc; a row without kc counts as 99. A JSONException returns 0. A non-numeric
     * kc throws NumberFormatException, which is not caught here and reaches the caller's catch.
     */
    public int checkKuchu(JSONObject jsonObject) {
        try {
            int maxNum = 99;
            if (jsonObject.has("kc")) {
                if (!FormatUtils.isNull(jsonObject.getString("kc"))) {
                    maxNum = Integer.parseInt(jsonObject.getString("kc"));
                }
            }
            return maxNum;
        } catch (JSONException e) {
            e.printStackTrace();
            return 0;
        }
    }

    /**
     * Applies the Dialog_animstyle window animation, keeps the keyboard hidden and lets the window
     * resize for it. The window sits at x 0 and y equal to the display height minus 300 (a
     * 1920-pixel display gives 1620), at full width and content height. A touch outside cancels
     * it.
     */
    private void initDialog(Dialog dialog) {
        Window dialogWindow = dialog.getWindow();
        dialogWindow.setWindowAnimations(R.style.Dialog_animstyle);
        dialogWindow.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN | WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
        WindowManager.LayoutParams lp = dialogWindow.getAttributes();
        lp.x = 0;
        lp.y = context.getWindowManager().getDefaultDisplay().getHeight() - 300;
        lp.width = ViewGroup.LayoutParams.MATCH_PARENT;
        lp.height = ViewGroup.LayoutParams.WRAP_CONTENT;
        dialog.onWindowAttributesChanged(lp);
        dialog.setCanceledOnTouchOutside(true);
    }

    /**
     * Runs on the main thread for posted strings. "LOGIN" loads the cart, and "UPDATE_CAR" reloads
     * it and posts "CAR_NUM_REFRESH". Any other string, including the "CAR_NUM_REFRESH" this class
     * posts, matches neither branch.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onGetEventStatus(String status) {
        if (status.equals("LOGIN")) {
            getList();
        }
        if (status.equals("UPDATE_CAR")) {
            getList();

            EventBus.getDefault().post("CAR_NUM_REFRESH");
        }
    }
}
