/*
 * Shows a QR code for the course records a student has with one coach on one training date.
 * goQrCodeActivity passes the status, date and coach id as extras. onCreate prepares the button
 * drawables and title, and initData then reads the extras and the stored school and student ids
 * and asks the presenter for the records. returnQueryCourseRecord keeps only that coach's records,
 * checks them all, lists them in a two-column grid and draws the first code. Tapping an item
 * toggles it, and checkHaveCheck enables or disables the refresh button, which rebuilds the code
 * through updataQRcode.
 */
package com.talmetor.jky.ui.study.activity;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.support.v4.content.res.ResourcesCompat;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;

import com.blankj.utilcode.util.StringUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.talmetor.jky.R;
import com.talmetor.jky.app.CustomeString;
import com.talmetor.jky.base.BaseActivity;
import com.talmetor.jky.beans.CourseRecord;
import com.talmetor.jky.beans.PageInfo;
import com.talmetor.jky.commonutils.SharePreferencesUtils;
import com.talmetor.jky.commonutils.SuperToast;
import com.talmetor.jky.http.error.ErrorType;
import com.talmetor.jky.ui.study.adapter.QrCodeActivityAdapter;
import com.talmetor.jky.ui.study.contract.QrCodeActivityContract;
import com.talmetor.jky.ui.study.presenter.QrCodeActivityPresenter;
import com.talmetor.jky.utils.TitleBar;
import com.talmetor.jky.zxing.encoding.EncodingHandler;

import java.util.ArrayList;
import java.util.List;

public class QrCodeActivity extends BaseActivity<QrCodeActivityPresenter> implements QrCodeActivityContract {

    @Bind(R.id.iv_title_back_titlebar)
    ImageView ivTitleBackTitlebar;
    @Bind(R.id.iv_red_dot_titlebar)
    ImageView ivRedDotTitlebar;
    @Bind(R.id.rl_titleback)
    RelativeLayout rlTitleback;
    @Bind(R.id.tv_title_titlebar)
    TextView tvTitleTitlebar;
    @Bind(R.id.tv_location_titlebar)
    TextView tvLocationTitlebar;
    @Bind(R.id.iv_right_titlebar)
    ImageView ivRightTitlebar;
    @Bind(R.id.tv_right_titlebar)
    TextView tvRightTitlebar;
    @Bind(R.id.root_title_view)
    RelativeLayout rootTitleView;
    @Bind(R.id.tv_date)
    TextView tvDate;
    @Bind(R.id.tv_coach_name)
    TextView tvCoachName;
    @Bind(R.id.tv_updata)
    TextView tvUpdata;
    @Bind(R.id.iv_qr_code)
    ImageView ivQrCode;
    @Bind(R.id.my_recycle_view)
    RecyclerView myRecycleView;
    private String studentId;
    /**
     * pageNum 1 with pageSize 9999 asks for up to 9999 records in a single page.
     */
    private int pageNum = 1;
    private int pageSize = 9999;
    private int coachId;
    private String trainDate;
    private QrCodeActivityAdapter qrCodeActivityAdapter;
    /**
     * Background for the disabled refresh button; drawableGreen below is the enabled one.
     */
    private Drawable drawableNine;
    private Drawable drawableGreen;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_qr_code;
    }

    @Override
    public void initPresenter() {
        mPresenter.setVM(this);
    }


    @Override
    public void showErrorTip(ErrorType errorType, int errorCode, String message) {

    }

    public static void goQrCodeActivity(Activity mContext, String parkStatus, String trainDate, int coachId) {
        Intent i = new Intent(mContext, QrCodeActivity.class);
        // The parkStatus argument travels under the key "courseStatus", which initData reads back.
        i.putExtra("courseStatus", parkStatus);
        i.putExtra("trainDate", trainDate);
        i.putExtra("coachId", coachId);
        mContext.startActivity(i);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Both drawables are built from color resources before initData, so they exist when the
        // results callback sets the button background.
        drawableNine = ResourcesCompat.getDrawable(getResources(), R.color.textcolor_nine, null);
        drawableGreen = ResourcesCompat.getDrawable(getResources(), R.color.color_13BA32, null);
        new TitleBar(this).setTitleText("我的课时");
        initData();
        // A click rebuilds the code from the current selection and relies on qrCodeActivityAdapter
        // having been built by returnQueryCourseRecord.
        tvUpdata.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                updataQRcode();
            }
        });
    }



    private void initData() {
        Intent intent = getIntent();
        String courseStatus = intent.getStringExtra("courseStatus");
        trainDate = intent.getStringExtra("trainDate");
        // A missing coachId becomes -1, which matches no record unless one carries that id, and
        // that leaves the list empty.
        coachId = intent.getIntExtra("coachId", -1);

        // School and student ids come from shared preferences, with "" when absent; studentId is
        // kept in a field because updataQRcode puts it into the code.
        String schoolId = SharePreferencesUtils.getString(QrCodeActivity.this,
                CustomeString.SCHOOL_ID, "");
        studentId = SharePreferencesUtils.getString(QrCodeActivity.this,
                CustomeString.ID, "");

        tvDate.setText(trainDate);
        // The paging numbers are sent as strings, so this requests page "1" with size "9999".
        mPresenter.queryCourseRecord(pageNum + "", pageSize + "", schoolId, courseStatus, studentId, "", trainDate);
    }

    /**
     * 点击按钮跟新二维码
     */
    private void updataQRcode() {
        // getAllCheckQrCodeUrl supplies the checked records' part of the code; trimming makes a
        // whitespace-only result count as empty below.
        String checkQrCodeUrl = qrCodeActivityAdapter.getAllCheckQrCodeUrl().trim();

        // 二维码构成= 教练id|学生id|课程日期|recordIds
        String codeString;
        // The fields are joined with '|', so coachId 7 and studentId "42" give a string beginning
        // "7|42|", followed by the date and the checked part.
        codeString = coachId + "|" + studentId + "|" + trainDate + "|" + checkQrCodeUrl;
        int QR_WIDTH = 500;
        int QR_HEIGHT = 500;
        Bitmap qrCodeBitmap = null;
        // When no record contributes, nothing is encoded and the image shown before stays.
        if (!StringUtils.isEmpty(checkQrCodeUrl)) {
            try {
                Bitmap bitmap = BitmapFactory.decodeResource(getResources(), R.mipmap.icon_lucher);
                // Builds a 500 by 500 code with the icon_lucher bitmap passed to createQRCode; any
                // exception leaves qrCodeBitmap null, which leads to the failure toast.
                qrCodeBitmap = EncodingHandler.createQRCode(codeString, QR_WIDTH, QR_HEIGHT, bitmap);
            } catch (Exception e) {
                e.printStackTrace();
            }

            if (qrCodeBitmap != null) {
                SuperToast.showShortMessage("二维码生成成功");
                ivQrCode.setImageBitmap(qrCodeBitmap);
            } else {
                SuperToast.showShortMessage("二维码生成失败");
            }
        } else {
            SuperToast.showShortMessage("该课程无法生成二维码");
        }

        ivQrCode.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
            }
        });
    }

    @Override
    public void returnQueryCourseRecord(PageInfo<CourseRecord> jsonNetBean) {
        // A null or empty list only sets the disabled background and disables the button; the grid
        // and image stay unchanged.
        if (jsonNetBean.getList() != null && jsonNetBean.getList().size() > 0) {
            List<CourseRecord> list = jsonNetBean.getList();
            // 教练名称

            String coachName = "";
            // 处理只有所指定的教练的数据
            List<CourseRecord> checkList = new ArrayList<>();
            int size = list.size();
            for (int i = 0; i < size; i++) {
                CourseRecord record = list.get(i);
                // Only records of the requested coach are kept and pre-checked; coachName ends as
                // the name on the last match, or "" when none match.
                if (record.getCoachId() == coachId) {
                    coachName = record.getCoachName();
                    record.setCheckStatus(true);
                    checkList.add(record);
                }
            }
            tvCoachName.setText("教练：" + coachName);
            // Each arrival of results replaces any earlier adapter with a new one.
            qrCodeActivityAdapter = new QrCodeActivityAdapter(checkList);
            qrCodeActivityAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
                @Override
                public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                    CourseRecord courseRecord = (CourseRecord) adapter.getItem(position);
                    if (courseRecord != null) {
                        // Flips one record, then checkHaveCheck recomputes the button state over
                        // all items before the grid redraws.
                        courseRecord.setCheckStatus(!courseRecord.isCheckStatus());
                        checkHaveCheck(adapter);
                        adapter.notifyDataSetChanged();
                    }
                }
            });

            GridLayoutManager layoutManager = new GridLayoutManager(this, 2);
            myRecycleView.setLayoutManager(layoutManager);
            myRecycleView.setAdapter(qrCodeActivityAdapter);
            tvUpdata.setBackground(drawableGreen);
            tvUpdata.setEnabled(true);
            // The first code is drawn right away from the pre-checked records.
            updataQRcode();

        } else {
            tvUpdata.setBackground(drawableNine);
            tvUpdata.setEnabled(false);
        }
    }

    /**
     * 有选中的课程记录时启用刷新按钮，否则禁用
     */
    private void checkHaveCheck(BaseQuickAdapter adapter) {
        // The button ends enabled when any item is checked: states false, true, false disable it
        // at index 0, enable it at index 1 and stop the loop. An empty list leaves the button as
        // it was, and null items are skipped.
        int size = adapter.getData().size();
        for (int i = 0; i < size; i++) {
            CourseRecord courseRecord = (CourseRecord) adapter.getItem(i);
            if (courseRecord != null) {
                if (courseRecord.isCheckStatus()) {
                    tvUpdata.setBackground(drawableGreen);
                    tvUpdata.setEnabled(true);
                    break;
                } else {
                    tvUpdata.setBackground(drawableNine);
                    tvUpdata.setEnabled(false);
                }
            }
        }
    }

}
