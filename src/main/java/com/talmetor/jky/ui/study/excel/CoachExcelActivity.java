/*
 * Shows a coach's day timetable: a horizontal row of day headers above a horizontal grid of cells,
 * with one column of cells per day. onCreate builds the header and cell data and ties the two
 * lists together, so a horizontal scroll in one is repeated in the other. Tapping a header marks
 * that day's column in the shared cell list. oldPositon carries the last tapped header from one
 * click to the next.
 */
package com.talmetor.jky.ui.study.excel;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v4.content.res.ResourcesCompat;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.Bind;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.talmetor.jky.R;
import com.talmetor.jky.base.BaseActivity;
import com.talmetor.jky.beans.ExcelHeadBean;
import com.talmetor.jky.beans.TimeSlotsExcelBean;
import com.talmetor.jky.http.error.ErrorType;

import java.util.ArrayList;
import java.util.List;

/**
 * Description :
 * 日课表 教练
 */
public class CoachExcelActivity extends BaseActivity<CoachExcelPresenter> implements CoachExcelContract {

    @Bind(R.id.tv_excel_head)
    TextView tvExcelHead;
    @Bind(R.id.rv_head)
    RecyclerView rvHead;
    @Bind(R.id.rv_time_slot)
    RecyclerView rvTimeSlot;
    @Bind(R.id.rv_content)
    ExcelRecyclerView rvContent;

    private ExcelContentAdapter excelContentAdapter;
    /**
     * Index of the header whose column is currently marked; it starts at 0, so a first tap on
     * header 0 returns early.
     */
    private int oldPositon;


    @Override
    public void initPresenter() {
        // Passes this activity to the presenter as the contract view it works with.
        mPresenter.setVM(this);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        ArrayList<ExcelHeadBean> excelHeadBeans = new ArrayList<>();
        for (int i = 0; i < 15; i++) {
            excelHeadBeans.add(new ExcelHeadBean(i + ""));
        }

        final ArrayList<ExcelHeadBean> excelTimeslots = new ArrayList<>();
        for (int i = 0; i < 20; i++) {
            excelTimeslots.add(new ExcelHeadBean(i + ""));
        }
        // Number of cells per column (20), also the grid's span count, so a cell's index is column
        // * leftSize + row.
        final int leftSize = excelTimeslots.size();
        final ArrayList<ExcelHeadBean> contentExcelHeadBeans = new ArrayList<>();
        for (int i = 0; i < 300; i++) {
            contentExcelHeadBeans.add(new ExcelHeadBean(i + ""));
        }

        final ExcelHeadAdapter excelHeadAdapter = new ExcelHeadAdapter(excelHeadBeans);
        rvHead.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false) {
            @Override
            public boolean canScrollHorizontally() {
                return true;
            }
        });
        rvHead.setAdapter(excelHeadAdapter);

        // With HORIZONTAL orientation the span count is the number of rows, so 300 cells fill 15
        // columns of 20, one per header; vertical scrolling is turned off and 300 extra pixels of
        // layout space are given.
        final GridLayoutManager gridLayoutManager = new GridLayoutManager(this, excelTimeslots.size(), RecyclerView.HORIZONTAL, false) {
            @Override
            public boolean canScrollHorizontally() {
                return true;
            }

            @Override
            public boolean canScrollVertically() {
                return false;
            }

            @Override
            protected int getExtraLayoutSpace(RecyclerView.State state) {
                return 300;
            }
        };
        // Prefetches seven columns' worth of cells, 20 × 7 = 140, on the first layout.
        gridLayoutManager.setInitialPrefetchItemCount(excelTimeslots.size() * 7);
        rvContent.setLayoutManager(gridLayoutManager);
        // 一个格子对应一条内容（coach mode：只显示无效原因）
        final ArrayList<TimeSlotsExcelBean> cells = new ArrayList<>();
        // One bean per content entry, 300 in all; the header click handler below edits these same
        // beans in place and then refreshes the adapter.
        for (int i = 0; i < contentExcelHeadBeans.size(); i++) {
            cells.add(new TimeSlotsExcelBean());
        }
        excelContentAdapter = new ExcelContentAdapter(cells, true);
        rvContent.setAdapter(excelContentAdapter);
        rvContent.setHasFixedSize(true);
        // Keeps up to 300 off-screen item views, one per cell.
        rvContent.setItemViewCacheSize(contentExcelHeadBeans.size());
        // A scale of 1 leaves horizontal fling speed as given; ExcelRecyclerView's default scale
        // of 0 would cancel horizontal flings.
        rvContent.setflingScale(1);
        int color = ResourcesCompat.getColor(getResources(), R.color.color_EFF1F1, null);
        rvContent.addItemDecoration(new GridItemDecoration(this, 10, color));
        // Each listener forwards its horizontal delta to the other list only while its own list is
        // not idle; the scrollBy it triggers leaves the other list idle, so the delta is not sent
        // back and the two do not loop.
        rvContent.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                if (rvContent.getScrollState() != RecyclerView.SCROLL_STATE_IDLE) {
                    rvHead.scrollBy(dx, 0);
                }
            }
        });
        rvHead.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                if (rvHead.getScrollState() != RecyclerView.SCROLL_STATE_IDLE) {
                    rvContent.scrollBy(dx, 0);
                }
            }
        });
        excelHeadAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Example with leftSize 20: tapping header 2 after header 0 sets check on cells
                // 40–59, clears cells 0–19, refreshes the grid and moves the header highlight to
                // 2; tapping the current header again does nothing.
                if (position == oldPositon) return;
                Log.e("onItemClick: ", System.currentTimeMillis() + "");
                int oldStart = oldPositon * leftSize;
                int oldEnd = oldStart + leftSize;
                int start = position * leftSize;
                int end = start + leftSize;
                // subList writes through to cells, so setCheck changes the beans the adapter
                // binds; headers 0–14 all fit inside the 300 cells.
                List<TimeSlotsExcelBean> dayCells = cells.subList(start, end);
                int size = dayCells.size();
                for (int i = 0; i < size; i++) {
                    dayCells.get(i).setCheck(true);
                }
                List<TimeSlotsExcelBean> oldDayCells = cells.subList(oldStart, oldEnd);
                int oldSize = oldDayCells.size();
                for (int i = 0; i < oldSize; i++) {
                    oldDayCells.get(i).setCheck(false);
                }
                oldPositon = position;
                Log.e("onItemClick: ", System.currentTimeMillis() + "");
                // A full refresh is needed because two whole columns changed; in coach mode
                // convert paints checked cells gray.
                excelContentAdapter.notifyDataSetChanged();
                excelHeadAdapter.setCheckItem(position);
            }
        });
        excelContentAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Tapping a cell only shows its adapter position in a toast.
                Toast.makeText(CoachExcelActivity.this, position + "", Toast.LENGTH_SHORT).show();
            }
        });
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_coach_excel;
    }

    @Override
    public void showErrorTip(ErrorType type, int code, String msg) {

    }
}
