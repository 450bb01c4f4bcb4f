/*
 * Lists the special-practice chapters for one KM and CX value pair in a two-column grid and opens
 * the practice screen for a tapped chapter. onViewCreated runs initData, which reads KM, CX and an
 * optional bundled list from the arguments, and then initView, which fills specialPracticeList
 * from the bundle or from a raw JSON file chosen by KM and CX. Each onResume builds a fresh
 * adapter from the history-record list for the stored mobile number. EventBus messages with status
 * TK_SPECIAL replace that adapter's data from the cache. The fragment registers with EventBus in
 * onCreate and unregisters in onDestroy.
 */
package com.talmetor.jky.ui.exam.fragement;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Bind;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.talmetor.jky.R;
import com.talmetor.jky.app.CustomeString;
import com.talmetor.jky.base.BaseFragment;
import com.talmetor.jky.beans.EventBusBean;
import com.talmetor.jky.commonutils.ACache;
import com.talmetor.jky.commonutils.SharePreferencesUtils;
import com.talmetor.jky.ui.exam.HistoryRecoreUtils;
import com.talmetor.jky.ui.exam.activity.KaoLaSpecialTiKuActivity;
import com.talmetor.jky.ui.exam.adapter.SpecialFragmentAdapter;
import com.talmetor.jky.ui.exam.bean.SpecialChapterBean;
import com.talmetor.jky.ui.exam.bean.SpecialPractice;
import com.talmetor.jky.ui.exam.bean.SpecialPracticeList;
import com.talmetor.jky.ui.exam.utils.RecyclerItemDecoration;
import com.google.gson.Gson;

import java.io.BufferedReader;
import java.io.InputStreamReader;
import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class SpecicalFragment extends BaseFragment {

    @Bind(R.id.recyclerView_special)
    RecyclerView recyclerViewSpecial;

    /**
     * These keys are used both to read the arguments in initData and to pass KM and CX on in
     * jumpZJTK.
     */
    private String flag_Select_KM_Type = "KM_Type";
    private String flag_Select_CX_Type = "CX_Type";
    /**
     * Defaults that initData overwrites; a missing argument makes them null rather than keeping
     * these values.
     */
    private String KM = "1";
    private String CX = "car";


    /**
     * Built in initView and used by item clicks to map a position to a chapter; the adapter shows
     * a separate list built in onResume.
     */
    List<SpecialPractice> specialPracticeList = new ArrayList<>();
    SpecialFragmentAdapter specialFragmentAdapter;
    private ArrayList<SpecialPractice> bundelSpecialPracticeLists;

    @Override
    protected int getLayoutId() {
        return R.layout.special_fragment_layout;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        EventBus.getDefault().register(this);

    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        initData();
        initView();
        recyclerViewSpecial.addItemDecoration(new RecyclerItemDecoration(1, 4));

    }

    private void initView() {


        String jsonString = "";
        // KM "1" picks the "one" files, and any other KM, null included, picks the "four" files;
        // within each, CX "car", "bus" or "truck" picks its own file and anything else falls back
        // to car. For example, KM "4" with CX null reads specialfourcar.
        if ("1".equals(KM)) {
            if ("car".equals(CX)) {
                jsonString = readTextFileFromRawResourceId(getActivity(), R.raw.specialonecar);
            } else if ("bus".equals(CX)) {
                jsonString = readTextFileFromRawResourceId(getActivity(), R.raw.specialonebus);
            } else if ("truck".equals(CX)) {
                jsonString = readTextFileFromRawResourceId(getActivity(), R.raw.specialonetruck);
            } else {
                jsonString = readTextFileFromRawResourceId(getActivity(), R.raw.specialonecar);
            }
        } else {
            if ("car".equals(CX)) {
                jsonString = readTextFileFromRawResourceId(getActivity(), R.raw.specialfourcar);
            } else if ("bus".equals(CX)) {
                jsonString = readTextFileFromRawResourceId(getActivity(), R.raw.specialfourbus);
            } else if ("truck".equals(CX)) {
                jsonString = readTextFileFromRawResourceId(getActivity(), R.raw.specialfourtruck);
            } else {
                jsonString = readTextFileFromRawResourceId(getActivity(), R.raw.specialfourcar);
            }
        }
        // Parsed even when the bundled list is used; the bundled list wins only when it has at
        // least one entry.
        SpecialPracticeList specialPracticeListTemp = new Gson().fromJson(jsonString, SpecialPracticeList.class);

        if (bundelSpecialPracticeLists != null && bundelSpecialPracticeLists.size()>0){
            // addAll appends to what the list already holds; the list is not cleared first.
            specialPracticeList.addAll(bundelSpecialPracticeLists);
        }else{
            specialPracticeList.addAll(specialPracticeListTemp.getList());
        }

    }

    private void jumpZJTK(String chapterId) {
        Intent intent = new Intent(getActivity(), KaoLaSpecialTiKuActivity.class);
        // The cache key joins KM, CX and the chapter id: KM "1", CX "car" and chapter "3" give
        // "KLSPECIAL_1_car_3".
        intent.putExtra("fenleiAcacheStr", "KLSPECIAL_" + KM + "_" + CX + "_" + chapterId);
        intent.putExtra("chapterId", chapterId);
        intent.putExtra(flag_Select_KM_Type, KM);
        intent.putExtra(flag_Select_CX_Type, CX);
        startActivity(intent);
    }

    /**
     * Reads the raw resource line by line and rejoins the lines with "\n", so the result always
     * ends in a newline unless it is empty; read errors are rethrown unchecked and close errors
     * are ignored.
     */
    public String readTextFileFromRawResourceId(Context context, int id) {
        StringBuilder result = new StringBuilder();
        BufferedReader buf = new BufferedReader(new InputStreamReader(context.getResources().openRawResource(id)));
        try {

            String temp = "";
            while ((temp = buf.readLine()) != null) {
                result.append(temp);
                result.append("\n");
            }
        } catch (Exception e) {
            throw new RuntimeException(e);
        } finally {
            try {
                buf.close();
            } catch (Exception ignored) {
            }
        }

        return result.toString();
    }

    private void initData() {
        Bundle arguments = getArguments();
        // getString returns null for an absent key, which sends initView to the "four" files and
        // the car fallback; getArguments itself must be non-null.
        KM = arguments.getString(flag_Select_KM_Type);
        CX = arguments.getString(flag_Select_CX_Type);
        bundelSpecialPracticeLists = arguments.getParcelableArrayList("specialPracticeList");

    }


    @Subscribe(threadMode = ThreadMode.MAIN)

    public void getEventBus(EventBusBean message) {
        String status = message.getStatus();
        if (status != null) {
            if (CustomeString.TK_SPECIAL.equals(status)) {
                if (specialFragmentAdapter != null) {

                    String fenleiACacheStr = ACache.get(getActivity()).getAsString(CustomeString.TK_SPECIAL);
                    SpecialChapterBean specialChapterBean = new Gson().fromJson(fenleiACacheStr, SpecialChapterBean.class);
                    specialFragmentAdapter.setNewData(specialChapterBean.getSpecialPracticeList());
                }
            }


        }


    }


    @Override
    public void onResume() {
        super.onResume();
        String username = SharePreferencesUtils.getString(CustomeString.MOBILE);

        // The list shown depends on KM, CX and the mobile number stored in shared preferences
        // under CustomeString.MOBILE.
        HistoryRecoreUtils historyRecoreUtils = new HistoryRecoreUtils(getActivity(), KM, CX, username);
        List<SpecialPractice> specialPracticeListFinal = historyRecoreUtils.returnSpecialPracticeList(username);

        // A new adapter and layout manager are set on every resume, so the list is rebuilt each
        // time the fragment becomes visible again.
        specialFragmentAdapter = new SpecialFragmentAdapter(R.layout.specical_item, specialPracticeListFinal);
        recyclerViewSpecial.setLayoutManager(new GridLayoutManager(getActivity(), 2));
        recyclerViewSpecial.setAdapter(specialFragmentAdapter);
        specialFragmentAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // The position is resolved against specialPracticeList from initView, not against
                // the adapter's list, and that entry's practice type becomes the chapter id.
                SpecialPractice specialPractice = specialPracticeList.get(position);
                String chapterId = specialPractice.getPracticeType();
                jumpZJTK(chapterId);
            }
        });
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Balances the register call in onCreate so the bus stops delivering events to this
        // fragment.
        EventBus.getDefault().unregister(this);
    }

    @Override
    protected void initPresenter() {

    }
}
