/*
 * Lets the user pick which of four vehicle types the question bank uses, and saves the choice only
 * after confirmation. initView reads the stored type into CX, highlights its tile, sets the label
 * and shows the subject one and subject four question counts. Tile clicks then change CX and the
 * highlight. The enter button opens a dialog whose confirm button writes CX back to preferences,
 * posts an EventBus event and closes the screen. CX is the shared state: the dialog reads it when
 * confirm is pressed, so the tile tapped last is the one saved.
 */
package com.talmetor.jky.ui.exam.activity;

import android.content.DialogInterface;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.talmetor.jky.R;
import com.talmetor.jky.app.CustomeString;
import com.talmetor.jky.base.BaseActivity;
import com.talmetor.jky.beans.EventBusBean;
import com.talmetor.jky.commonutils.SharePreferencesUtils;
import com.talmetor.jky.commonutils.StringUtils;
import com.talmetor.jky.ui.exam.HistoryRecoreUtils;
import com.talmetor.jky.utils.CustomDialog;
import com.talmetor.jky.utils.TitleBar;

import org.greenrobot.eventbus.EventBus;

public class VehicleTypeActivity extends BaseActivity {


    @Bind(R.id.tv_enter)
    TextView tvEnter;
    @Bind(R.id.tv_number)
    TextView tvNumber;
    @Bind(R.id.tv_current_vehicle)
    TextView tvCurrentVehicle;
    @Bind(R.id.ll_car)
    LinearLayout llCar;
    @Bind(R.id.ll_track)
    LinearLayout llTrack;
    @Bind(R.id.ll_bus)
    LinearLayout llBus;
    @Bind(R.id.ll_moto)
    LinearLayout llMoto;
    /**
     * These are the values stored under TK_VEHICLE_TYPE. The order matters because onViewClicked
     * picks them by index 0 to 3 for the car, track, bus and moto tiles.
     */
    private String[] cxs = {"car", "truck", "bus", "moto"};
    /**
     * The current selection, which stays "car" when nothing is stored.
     */
    private String CX = cxs[0];

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initView();
    }

    private void initView() {
        TitleBar mTitleBar = new TitleBar(this);
        mTitleBar.setTitleText("切换车型");

        String cx = SharePreferencesUtils.getString(CustomeString.TK_VEHICLE_TYPE);
        if (!StringUtils.isEmpty(cx)) {
            CX = cx;
            // A stored value outside the four cases matches nothing. No tile is highlighted and
            // the label keeps its layout text, but the counts below are still looked up with that
            // value.
            switch (CX) {
                case "car":
                    undataStatus(true, false, false, false);
                    tvCurrentVehicle.setText("驾驶证（当前类型：小车）");
                    break;
                case "truck":
                    undataStatus(false, true, false, false);
                    tvCurrentVehicle.setText("驾驶证（当前类型：货车）");
                    break;
                case "bus":
                    undataStatus(false, false, true, false);
                    tvCurrentVehicle.setText("驾驶证（当前类型：客车）");
                    break;
                case "moto":
                    undataStatus(false, false, false, true);
                    tvCurrentVehicle.setText("驾驶证（当前类型：摩托车）");
                    break;
            }

            HistoryRecoreUtils historyRecoreUtils = new HistoryRecoreUtils(this);
            // The counts come from getTotalQuestionNum for subjects "1" and "4" of the stored
            // type. They are shown only here and are not refreshed when another tile is tapped.
            int kemu1Num = historyRecoreUtils.getTotalQuestionNum("1", CX);
            int kemu4Num = historyRecoreUtils.getTotalQuestionNum("4", CX);

            tvNumber.setText("科目一共" + kemu1Num + "题，" + "科目四共" + kemu4Num + "题");
        } else {
            // With nothing stored, the car tile is highlighted to match CX's default, and the
            // label and count text stay as laid out.
            undataStatus(true, false, false, false);
        }
    }

    private void showDialog(String title, String content) {
        CustomDialog.Builder builder = new CustomDialog.Builder(this);
        builder.setTitle(title);
        builder.setMessage(content);
        builder.setPositiveButton("确定", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                // Saving, notifying and finishing happen only on confirm. Cancel just closes the
                // dialog, so the preference is unchanged and the screen stays open with the tapped
                // selection. For example, if "bus" is stored and the user taps the truck tile and
                // confirms, "truck" is written and the event is posted.
                SharePreferencesUtils.putString(CustomeString.TK_VEHICLE_TYPE, CX);
                EventBus.getDefault().post(new EventBusBean(CustomeString.TK_VEHICLE_TYPE));
                dialog.dismiss();
                finish();
            }
        });
        builder.setNegativeButton("取消", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
            }
        });
        builder.create().show();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_vehicle_type;
    }

    @Override
    public void initPresenter() {

    }


    @OnClick({R.id.tv_enter, R.id.ll_car, R.id.ll_track, R.id.ll_bus, R.id.ll_moto})
    public void onViewClicked(View view) {
        // Tile clicks only move CX and the highlight. For example, tapping ll_track sets CX to
        // "truck", but nothing is saved until the enter dialog is confirmed.
        switch (view.getId()) {
            case R.id.tv_enter:
                showDialog("温馨提示", "是否保存您的修改");
                break;
            case R.id.ll_car:
                CX = cxs[0];
                undataStatus(true, false, false, false);
                break;
            case R.id.ll_track:
                CX = cxs[1];
                undataStatus(false, true, false, false);
                break;
            case R.id.ll_bus:
                CX = cxs[2];
                undataStatus(false, false, true, false);
                break;
            case R.id.ll_moto:
                CX = cxs[3];
                undataStatus(false, false, false, true);
                break;
        }
    }

    /**
     * Each flag picks the selected or unchecked background for its own tile. Every caller passes
     * exactly one true, so exactly one tile looks selected.
     */
    private void undataStatus(boolean car, boolean track, boolean bus, boolean moto) {
        llCar.setBackgroundResource(car ? R.mipmap.new_vehicle_bg : R.mipmap.new_vehicle_uncheck_bg);
        llTrack.setBackgroundResource(track ? R.mipmap.new_vehicle_bg : R.mipmap.new_vehicle_uncheck_bg);
        llBus.setBackgroundResource(bus ? R.mipmap.new_vehicle_bg : R.mipmap.new_vehicle_uncheck_bg);
        llMoto.setBackgroundResource(moto ? R.mipmap.new_vehicle_bg : R.mipmap.new_vehicle_uncheck_bg);
    }
}
