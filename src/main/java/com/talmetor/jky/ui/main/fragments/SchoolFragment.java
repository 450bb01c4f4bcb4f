/*
 * Shows a list of driving schools for the current coordinates, a selectable set of school labels
 * and a customer count, and opens detail, recommendation and information screens from them. On
 * view creation the list is filled from an ACache snapshot and page 1 is requested. The label
 * dictionary and count are also requested, and location permission is sought before a repeating
 * AMap location client starts. Results return through returnDriverSchool,
 * returnDictionaryDetailsByCode and returnGetCustomerCount, which fill driverSchools,
 * dictionaryList and the views. Paging state (addpageNum, pages) and the coordinates (shared
 * preferences plus cityLatitude/cityLongititude) are shared by the refresh, load-more, location
 * and city-picker paths.
 */
package com.talmetor.jky.ui.main.fragments;

import android.Manifest;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.amap.api.location.AMapLocation;
import com.amap.api.location.AMapLocationClient;
import com.amap.api.location.AMapLocationClientOption;
import com.amap.api.location.AMapLocationListener;
import com.amap.api.services.core.AMapException;
import com.amap.api.services.geocoder.GeocodeAddress;
import com.amap.api.services.geocoder.GeocodeQuery;
import com.amap.api.services.geocoder.GeocodeResult;
import com.amap.api.services.geocoder.GeocodeSearch;
import com.amap.api.services.geocoder.RegeocodeResult;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.talmetor.jky.R;
import com.talmetor.jky.base.BaseFragment;
import com.talmetor.jky.bean.DriverSchool;
import com.talmetor.jky.beans.PageInfo;
import com.talmetor.jky.beans.School;
import com.talmetor.jky.beans.SchoolProduct;
import com.talmetor.jky.beans.SystemDictionary;
import com.talmetor.jky.commonutils.ACache;
import com.talmetor.jky.commonutils.SharePreferencesUtils;
import com.talmetor.jky.commonutils.StringUtils;
import com.talmetor.jky.commonutils.SuperToast;
import com.talmetor.jky.commonutils.UiUtil;
import com.talmetor.jky.commonwidget.flowlayout.FlowLayout;
import com.talmetor.jky.commonwidget.flowlayout.TagAdapter;
import com.talmetor.jky.commonwidget.flowlayout.TagFlowLayout;
import com.talmetor.jky.commonwidget.locationselectcity.LocationSelectCityActivity;
import com.talmetor.jky.http.error.ErrorType;
import com.talmetor.jky.ui.main.activity.CustomerServiceActivity;
import com.talmetor.jky.ui.main.activity.DrivingschoolDetailActivity;
import com.talmetor.jky.ui.main.activity.ErrorProneActivity;
import com.talmetor.jky.ui.main.activity.KaolaDetailActvity;
import com.talmetor.jky.ui.main.activity.PackageDetailActivity;
import com.talmetor.jky.ui.main.activity.RecommendSchoolsActivity;
import com.talmetor.jky.ui.main.adapter.SchoolFragmentProductAdapter;
import com.talmetor.jky.ui.main.adapter.SchoolItemRecycleViewAdapter;
import com.talmetor.jky.ui.main.contract.SchoolFragmentContract;
import com.talmetor.jky.ui.main.presenter.SchoolFragmentPresenter;
import com.talmetor.jky.utils.PermissionUtils;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadmoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Set;

public class SchoolFragment extends BaseFragment<SchoolFragmentPresenter> implements SchoolFragmentContract {
    /**
     * Permission set handed to PermissionUtils in initLocation; setLocationClient runs only from
     * its callback.
     */
    static final String[] PERMISSIONS = new String[]{
            Manifest.permission.ACCESS_COARSE_LOCATION
    };
    @Bind(R.id.id_flowlayout)
    TagFlowLayout mFlowLayout;
    @Bind(R.id.person_iv)
    ImageView person_iv;
    @Bind(R.id.submit_labels_rl)
    RelativeLayout submit_labels_rl;
    @Bind(R.id.location_city_rl)
    RelativeLayout location_city_rl;
    @Bind(R.id.location_city_tv)
    TextView location_city_tv;
    /**
     * Tag texts in the same order as dictionaryList, so a selected tag position is also an index
     * into dictionaryList. When mNineVals is non-null it is shown instead.
     */
    private String[] mVals = null;
    private String[] mNineVals = null;
    /**
     * Backing list for schoolFragmentProductAdapter. Refresh and returnDriverSchool clear it and
     * append to it in place, and setNewData hands it to the adapter again.
     */
    List<School> driverSchools = new ArrayList<School>();

    SchoolItemRecycleViewAdapter adapter;
    /**
     * Next page number to request. It is reset to 1 before every first-page search and raised by
     * one after each page arrives, so after n pages it is n+1.
     */
    private int addpageNum = 1;
    //声明AMapLocationClient类对象
    public AMapLocationClient mLocationClient = null;
    public AMapLocationClientOption mLocationOption = null;
    /**
     * Set once the first successful fix from the current client has triggered a search. Later
     * fixes only update the coordinates and the city text.
     */
    private boolean locationSchoolsLoaded = false;
    @Bind(R.id.more_labels_tv)
    TextView more_labels_tv;
    /**
     * Total page count from the last PageInfo; load-more compares it with addpageNum.
     */
    private int pages = 0;
    @Bind(R.id.order_num_tv)
    TextView order_num_tv;
    @Bind(R.id.schools_rv)
    RecyclerView schools_rv;
    private SchoolFragmentProductAdapter schoolFragmentProductAdapter;
    @Bind(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
    @Bind(R.id.iv_customer_service)
    ImageView ivCustomerService;
    @Bind(R.id.iv_title_back_titlebar)
    ImageView ivBack;

    //判断是否显示全部标签
    private boolean showMoreLables = false;

    /**
     * Null until returnDictionaryDetailsByCode delivers a list. Label submission indexes it by
     * selected tag position.
     */
    List<SystemDictionary> dictionaryList;

    @Override
    protected int getLayoutId() {
        return R.layout.school_fragment;
    }


    /**
     * 初始化Presenter
     */
    @Override
    protected void initPresenter() {
        // Registers this fragment as the presenter's view, the receiver of returnDriverSchool and
        // the other contract callbacks.
        mPresenter.setVM(this);

    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // initView wires listeners on the bound views, and initData sets the adapter over
        // driverSchools before any search result can arrive. initLocation then starts the client
        // whose first fix triggers another page-1 search.
        initView();
        initData();
        initLocation();
    }


    private void initView() {
        person_iv.setImageResource(R.mipmap.person_img);
        person_iv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                UiUtil.openActivityToMain(getActivity(), 2);
            }
        });

        ivBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // getActivity() returns null once the fragment is detached, so the back button
                // only finishes a host that still exists.
                if (getActivity() != null) {
                    getActivity().finish();
                }
            }
        });

        //选择城市
        location_city_rl.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent();
                Bundle bundle = new Bundle();
                // Sends the city now shown to the picker. Request code 200 must match the check in
                // onActivityResult for the chosen city to be handled.
                bundle.putString("location_city", location_city_tv.getText().toString());
                intent.putExtras(bundle);
                intent.setClass(getActivity(), LocationSelectCityActivity.class);
                startActivityForResult(intent, 200);
            }
        });

        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
                // A pull restarts from page 1 with the coordinates last saved by mLocationListener
                // and reloads the labels and count. returnDriverSchool with flag refresh ends the
                // animation, and showErrorTip ends it on failure.
                if (driverSchools != null) {
                    driverSchools.clear();
                }
                String latitude = SharePreferencesUtils.getString("latitude");
                // The key is spelled lontitude to match what mLocationListener writes.
                String longitude = SharePreferencesUtils.getString("lontitude");
                addpageNum = 1;
                mPresenter.searchDriverSchool(addpageNum + "", "999", longitude, latitude, "", "", "refresh");
                //获得系统字典
                mPresenter.getDictionaryByType("JXBQ");
                //获得报名人数
                mPresenter.getCustomerCount();
            }
        });
        refreshLayout.setOnLoadmoreListener(new OnLoadmoreListener() {
            @Override
            public void onLoadmore(RefreshLayout refreshlayout) {
                // More pages remain while pages >= addpageNum. For example, with pages = 3 the
                // first result leaves addpageNum = 2, and load-more then fetches page 2 and then
                // page 3. Once addpageNum reaches 4, load-more only shows a toast and ends the
                // animation.
                if (pages >= addpageNum) {
                    String latitude = SharePreferencesUtils.getString("latitude");
                    String longitude = SharePreferencesUtils.getString("lontitude");
                    mPresenter.searchDriverSchool(addpageNum + "", "999", longitude, latitude, "", "", "loadMore");
                } else {
                    SuperToast.showShortMessage("没有更多数据");
                    refreshlayout.finishLoadmore();
                }
            }
        });
    }

    private void initData() {
        // Turns off nested scrolling so the list moves with its parent container instead of
        // scrolling on its own.
        schools_rv.setNestedScrollingEnabled(false);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getActivity());
        schools_rv.setLayoutManager(linearLayoutManager);
        schoolFragmentProductAdapter = new SchoolFragmentProductAdapter(R.layout.school_item, driverSchools);
        // setmOnItemClickListener installs onItemClickListener, whose handler switches on the
        // package and detail view ids. The BaseQuickAdapter item listener set next has an empty
        // body.
        schoolFragmentProductAdapter.setmOnItemClickListener(onItemClickListener);
        schoolFragmentProductAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {

            }
        });
        schools_rv.setAdapter(schoolFragmentProductAdapter);
        setDriverSchools();
        //获得系统字典
        mPresenter.getDictionaryByType("JXBQ");
        //获得报名人数
        mPresenter.getCustomerCount();
    }

    /**
     * Reads the JSON snapshot that returnDriverSchool caches after a first page, so cached rows
     * can show before the network answers. Both branches then request page 1; they differ only in
     * passing null instead of empty strings as the last two filter arguments.
     */
    private void setDriverSchools() {
        String driverSchoolStr = ACache.get(getActivity()).getAsString("driverSchools");
        Gson gson = new Gson();
        List<DriverSchool> driverSchools1 = gson.fromJson(driverSchoolStr, new TypeToken<List<DriverSchool>>() {
        }.getType());
        if (driverSchools1 != null) {
            // The cached list replaces driverSchools only while it is empty, so rows that are
            // already loaded are not overwritten.
            if (driverSchools.size() == 0) {
                driverSchools = gson.fromJson(driverSchoolStr, new TypeToken<List<DriverSchool>>() {
                }.getType());
            }

            if (adapter == null) {
                adapter = new SchoolItemRecycleViewAdapter(getActivity(), driverSchools);
            }
            adapter.setList(driverSchools);
            adapter.notifyDataSetChanged();
            String latitude = SharePreferencesUtils.getString("latitude");
            String longitude = SharePreferencesUtils.getString("lontitude");
            addpageNum = 1;
            mPresenter.searchDriverSchool(addpageNum + "", "999", longitude, latitude, null, null, "firstLoad");
        } else {
            String latitude = SharePreferencesUtils.getString("latitude");
            String longitude = SharePreferencesUtils.getString("lontitude");
            addpageNum = 1;
            mPresenter.searchDriverSchool(addpageNum + "", "999", longitude, latitude, "", "", "firstLoad");
        }

    }

    private void initLocation() {
        // setLocationClient runs only when PermissionUtils invokes this callback. Until then,
        // searches use whatever coordinates are already stored in shared preferences.
        PermissionUtils.getPremissions(getActivity(), PERMISSIONS, new PermissionUtils.InterfacePermission() {
            @Override
            public void permissionCallBack() {
                setLocationClient();
            }
        });
    }

    /**
     * Builds a TagAdapter that inflates one TextView per string and copies the current selection
     * from mFlowLayout, so a reload keeps the chosen tags. more_labels_tv is visible only while
     * the flow layout reports isShowMore as true.
     */
    private void setLabesData(String[] mVals) {
        final LayoutInflater mInflater = LayoutInflater.from(getActivity());
        TagAdapter<String> mAdapter = new TagAdapter<String>(mVals) {

            @Override
            public View getView(FlowLayout parent, int position, String s) {
                // attachToRoot is false: mFlowLayout supplies the layout parameters, and the flow
                // layout adds the returned view itself.
                TextView tv = (TextView) mInflater.inflate(R.layout.flow_tv_layout,
                        mFlowLayout, false);
                tv.setText(s);
                return tv;
            }
        };
        mAdapter.setSelectedList(mFlowLayout.getSelectedList());
        mFlowLayout.setAdapter(mAdapter);

        mFlowLayout.setShowMoreListener(new FlowLayout.ShowMoreListener() {
            @Override
            public void showMore(boolean isShowMore) {
                if (isShowMore) {
                    more_labels_tv.setVisibility(View.VISIBLE);
                } else {
                    more_labels_tv.setVisibility(View.GONE);
                }
            }
        });



    }

    private void setLocationClient() {
        // The application context keeps the long-lived client from holding the activity.
        // getActivity() must be non-null at this point.
        mLocationClient = new AMapLocationClient(getActivity().getApplicationContext());

        mLocationClient.setLocationListener(mLocationListener);
        // Reset so that the first successful fix from this new client triggers exactly one page-1
        // search.
        locationSchoolsLoaded = false;

        mLocationOption = new AMapLocationClientOption();

        mLocationOption.setLocationMode(AMapLocationClientOption.AMapLocationMode.Hight_Accuracy);
        //持续定位，不只获取一次定位结果
        mLocationOption.setOnceLocation(false);
        //设置定位间隔,单位毫秒
        mLocationOption.setInterval(1000);

        //关闭缓存机制
        mLocationOption.setLocationCacheEnable(false);

        mLocationOption.setLocationPurpose(AMapLocationClientOption.AMapLocationPurpose.SignIn);

        //给定位客户端对象设置定位参数
        if (mLocationClient != null) {
            mLocationClient.setLocationOption(mLocationOption);
            //启动定位
            mLocationClient.stopLocation();
            mLocationClient.startLocation();
        }

    }

    @Override
    public void onDestroyView() {
        // Stops and destroys the client before the views go, because its listener writes to
        // location_city_tv. Setting the field to null lets a recreated view start a fresh client.
        if (mLocationClient != null) {
            mLocationClient.stopLocation();
            mLocationClient.onDestroy();
            mLocationClient = null;
        }
        super.onDestroyView();
    }

    @Override
    public void showErrorTip(ErrorType errorType, int errorCode, String msg) {
        // Ends both the refresh and the load-more animation, whichever request failed, so neither
        // spinner stays up. An empty message shows no toast.
        refreshLayout.finishRefresh();
        refreshLayout.finishLoadmore();
        if (!StringUtils.isEmpty(msg)) {
            SuperToast.showShortMessage(msg);
        }
    }

    /**
     * One handler for the seven ids wired in the view binder, dispatched by view id.
     */
    @OnClick({R.id.iv_customer_service, R.id.iv_error_prone, R.id.submit_labels_rl, R.id.kaolajieshao_ll, R.id.baomingliucheng_ll,
            R.id.fuwuzongzhi_ll,R.id.jiaxiaolianmeng_ll})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_customer_service:
                UiUtil.openActivity(getActivity(), CustomerServiceActivity.class);
                break;
            case R.id.iv_error_prone:
                UiUtil.openActivity(getActivity(), ErrorProneActivity.class);
                break;
            case R.id.submit_labels_rl:
                // Maps each selected tag position to the dictionaryList entry at that index; for
                // example, selected {0, 2} sends the first and third labels. The coordinates come
                // from the last location fix or city geocode, and are sent as "0.0" if neither has
                // happened.
                Set<Integer> selectedList = mFlowLayout.getSelectedList();
                ArrayList<SystemDictionary> dictionaries = new ArrayList<SystemDictionary>();
                StringBuffer stringBuffer = new StringBuffer();
                Iterator<Integer> iterator = selectedList.iterator();
                while (iterator.hasNext()) {
                    int next = iterator.next();
                    dictionaries.add(dictionaryList.get(next));
                }
                if (dictionaries.size() == 0) {
                    SuperToast.showShortMessage("请先选择标签");
                    return;
                }
                Bundle bundle = new Bundle();
                bundle.putParcelableArrayList("school_labels", dictionaries);
                bundle.putString("cityLatitude", cityLatitude + "");
                bundle.putString("cityLongititude", cityLongititude + "");
                UiUtil.openActivity(getActivity(), RecommendSchoolsActivity.class, bundle);
                break;
            // The four information rows open the same activity and differ only in the kaola extra:
            // 3 here, 1 for baomingliucheng_ll, 2 for fuwuzongzhi_ll and 4 for jiaxiaolianmeng_ll.
            case R.id.kaolajieshao_ll:
                Bundle bundle2 = new Bundle();
                bundle2.putString("kaola", "3");
                UiUtil.openActivity(getActivity(), KaolaDetailActvity.class, bundle2);
                break;
            case R.id.baomingliucheng_ll:
                Bundle bundle1 = new Bundle();
                bundle1.putString("kaola", "1");
                UiUtil.openActivity(getActivity(), KaolaDetailActvity.class, bundle1);
                break;
            case R.id.fuwuzongzhi_ll:
                Bundle bundle3 = new Bundle();
                bundle3.putString("kaola", "2");
                UiUtil.openActivity(getActivity(), KaolaDetailActvity.class, bundle3);
                break;
            case R.id.jiaxiaolianmeng_ll:
                Bundle bundle4 = new Bundle();
                bundle4.putString("kaola", "4");
                UiUtil.openActivity(getActivity(), KaolaDetailActvity.class, bundle4);
                break;
        }
    }

    /**
     * Coordinates sent with label recommendations. Both a location fix and a geocoded city choice
     * set them, the later one winning, and they are 0.0 before either.
     */
    private double cityLatitude;
    private double cityLongititude;

    /**
     * 处理选择城市页面的返回结果
     *
     * @param requestCode
     * @param resultCode
     * @param data
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only request 200, the city picker, is handled. resultCode is not checked, so any
        // returned intent with a non-empty city_name is used.
        if (requestCode == 200) {
            if (data != null) {
                String city_name = data.getStringExtra("city_name");//接收返回的数据
                if (!StringUtils.isEmpty(city_name)) {
                    location_city_tv.setText(city_name);
                    GeocodeSearch geocoderSearch = new GeocodeSearch(getActivity());
                    //设置回调监听
                    geocoderSearch.setOnGeocodeSearchListener(new GeocodeSearch.OnGeocodeSearchListener() {
                        @Override
                        public void onRegeocodeSearched(RegeocodeResult regeocodeResult, int i) {

                        }

                        @Override
                        public void onGeocodeSearched(GeocodeResult geocodeResult, int rCode) {
                            // Codes other than success are dropped without a message.
                            if (rCode == AMapException.CODE_AMAP_SUCCESS) {
                                // Only the first geocode match is used. Its coordinates replace
                                // cityLatitude/cityLongititude and start a page-1 search for that
                                // city. The shared-preference coordinates that refresh and
                                // load-more read keep the device position.
                                if (geocodeResult != null && geocodeResult.getGeocodeAddressList() != null
                                        && geocodeResult.getGeocodeAddressList().size() > 0) {
                                    GeocodeAddress address = geocodeResult.getGeocodeAddressList().get(0);
                                    cityLatitude = address.getLatLonPoint().getLatitude();
                                    cityLongititude = address.getLatLonPoint().getLongitude();
                                    String adCode = address.getAdcode();
                                    addpageNum = 1;
                                    mPresenter.searchDriverSchool(addpageNum + "", "999", cityLongititude + "", cityLatitude + "", null, null, "firstLoad");
                                } else {
                                    SuperToast.showShortMessage("地址名出错");
                                }
                            }
                        }
                    });

                    // The city name serves as both the address and the city of the query; the
                    // answer arrives in onGeocodeSearched above.
                    GeocodeQuery query = new GeocodeQuery(city_name.trim(), city_name.trim());
                    //异步查询
                    geocoderSearch.getFromLocationNameAsyn(query);
                }
            }
        }
    }

    @Override
    public void returnDriverSchool(PageInfo<School> driverSchool, String flag) {
        // A null page changes nothing. Otherwise pages is updated, and clearing when addpageNum is
        // 1 makes every first-page answer replace the list instead of extending it.
        if (driverSchool != null) {
            pages = driverSchool.getPages();
            if (addpageNum == 1) {
                driverSchools.clear();
            }
            if ("refresh".equals(flag)) {
                refreshLayout.finishRefresh();
            } else if ("loadMore".equals(flag)) {
                refreshLayout.finishLoadmore();
            }

            // The increment comes before the cache check, so addpageNum == 2 means this answer was
            // page 1. Only the first page is cached, for setDriverSchools to show on the next
            // start.
            addpageNum += 1;
            List<School> driverSchoolsTemp = driverSchool.getList();
            driverSchools.addAll(driverSchoolsTemp);
            if (addpageNum == 2) {
                ACache.get(getActivity()).put("driverSchools", new Gson().toJson(driverSchools));
            }

            // The adapter normally exists from initData. setNewData hands it driverSchools again,
            // and setting it on schools_rv again rebinds the list.
            if (schoolFragmentProductAdapter == null) {
                schoolFragmentProductAdapter = new SchoolFragmentProductAdapter(R.layout.school_item, driverSchools);
                schoolFragmentProductAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {

                    @Override
                    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                    }
                });
            } else {
                schoolFragmentProductAdapter.setNewData(driverSchools);
            }
            schools_rv.setAdapter(schoolFragmentProductAdapter);

        }
    }

    /**
     * Handles clicks inside a school row by view id. The two package rows open
     * PackageDetailActivity with that school's product 0 or 1 plus its phone, id and logo; the
     * detail row passes the whole School. package2_rl reads index 1, so it needs a product list
     * with at least two entries.
     */
    private SchoolFragmentProductAdapter.OnItemClickListener onItemClickListener = new SchoolFragmentProductAdapter.OnItemClickListener() {
        @Override
        public void onItemClick(School school, View v) {
            Bundle bundle = new Bundle();
            String schoolId = school.getId();
            String phoneNumber = school.getTelephone();
            String logo = school.getLogo();
            SchoolProduct product0;
            SchoolProduct product1;
            switch (v.getId()) {

                case R.id.package1_rl:
                    product0 = school.getProductList().get(0);
                    bundle.putParcelable("bundleProduct", product0);
                    bundle.putString("schoolphone", phoneNumber);
                    bundle.putString("schoolId", schoolId);
                    bundle.putString("schoolLogoUrl", logo);
                    UiUtil.openActivity(getActivity(), PackageDetailActivity.class, bundle);
                    break;
                case R.id.package2_rl:
                    product1 = school.getProductList().get(1);
                    bundle.putParcelable("bundleProduct", product1);
                    bundle.putString("schoolphone", phoneNumber);
                    bundle.putString("schoolId", schoolId);
                    bundle.putString("schoolLogoUrl", logo);
                    UiUtil.openActivity(getActivity(), PackageDetailActivity.class, bundle);
                    break;
                case R.id.school_detail_rl:
                    bundle.putParcelable("school_detail", school);
                    UiUtil.openActivity(getActivity(), DrivingschoolDetailActivity.class, bundle);
                    break;
            }
        }
    };


    @Override
    public void returnDictionaryDetailsByCode(List<SystemDictionary> dictionaries) {
        // A null list changes nothing and an empty one hides the submit row. Otherwise the tag
        // names are copied in dictionary order and the labels are rebuilt.
        if (dictionaries != null) {
            dictionaryList = dictionaries;
            if (dictionaryList.size() > 0) {
                mVals = new String[dictionaryList.size()];
                for (int i = 0; i < dictionaryList.size(); i++) {
                    mVals[i] = dictionaryList.get(i).getName();
                }
                // The listener is set again on every dictionary reload, for example after each
                // refresh. showMoreLables keeps its value across reloads.
                more_labels_tv.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // false means the flow layout is line-limited. Each tap flips the flag and
                        // switches setIsLimitLine and the button text to match.
                        if (showMoreLables){
                            showMoreLables = false;
                            more_labels_tv.setText("不够还有");
                            mFlowLayout.setIsLimitLine(true);
                        }else {
                            showMoreLables = true;
                            more_labels_tv.setText("收起");
                            mFlowLayout.setIsLimitLine(false);
                        }
                    }
                });
                if (mNineVals != null) {
                    setLabesData(mNineVals);
                } else {
                    setLabesData(mVals);
                }
            }else {
                submit_labels_rl.setVisibility(View.GONE);
            }
        }
    }

    //声明定位回调监听器
    public AMapLocationListener mLocationListener = new AMapLocationListener() {
        @Override
        public void onLocationChanged(AMapLocation location) {
            // Runs for every fix of the continuous client. Each success stores the coordinates and
            // city that refresh and load-more read back, updates the city text and
            // cityLatitude/cityLongititude, and only the first success per client starts a search.
            if (location != null) {
                // Any code other than LOCATION_SUCCESS is only logged.
                if (location.getErrorCode() == AMapLocation.LOCATION_SUCCESS) {

                    String locationType = "" + location.getLocationType();

                    Double latitude = location.getLatitude();

                    Double longtitude = location.getLongitude();

                    String accuracy = "" + location.getAccuracy();

                    String address = location.getAddress();

                    String country = location.getCountry();

                    String province = location.getProvince();

                    String city = location.getCity();

                    String district = location.getDistrict();

                    String street = location.getStreet();

                    String stretNum = location.getStreetNum();

                    String cityCode = location.getCityCode();

                    String adCode = location.getAdCode();

                    String aoiName = location.getAoiName();

                    String buildingId = location.getBuildingId();

                    String floor = location.getFloor();

                    String s = "" + location.getGpsAccuracyStatus();

                    // Doubles are stored as their string form, for example 30.5 becomes "30.5",
                    // and are later passed verbatim as search arguments.
                    SharePreferencesUtils.putString(getActivity(), "latitude", "" + latitude);
                    SharePreferencesUtils.putString(getActivity(), "lontitude", "" + longtitude);
                    SharePreferencesUtils.putString(getActivity(), "location_city", city);
                    location_city_tv.setText(city);
                    cityLatitude = latitude;
                    cityLongititude = longtitude;
                    if (!locationSchoolsLoaded) {
                        locationSchoolsLoaded = true;
                        addpageNum = 1;
                        mPresenter.searchDriverSchool(addpageNum + "", "200", longtitude + "", latitude + "", null, null, "firstLoad");
                    }
                } else {
                    //显示错误信息ErrCode是错误码，errInfo是错误信息
                    Log.e("AmapError", "location Error, ErrCode:"
                            + location.getErrorCode() + ", errInfo:"
                            + location.getErrorInfo());
                }
            }
        }
    };

    /**
     * 获取下单人次
     */
    @Override
    public void returnGetCustomerCount(String count) {
        // An empty count leaves the text as it was.
        if (!StringUtils.isEmpty(count)) {
            order_num_tv.setText(count);
        }
    }
}
