/*
 * Shows a list of training errors passed in through the intent and, when a row is tapped, fetches
 * the recorded track for that error. A tap builds a JqrjlDocument from the row's task and error
 * codes and posts it as JSON to get a file list. It then fires two GET requests side by side, one
 * for map data by version and one for the first track file. Both success callbacks post message 2
 * to the shared handler, which counts arrivals in pathnum and acts only once both strings are in.
 * Fields carry state between these asynchronous steps.
 */
package com.talmetor.jky.ui.study.oldtrace;

import android.content.DialogInterface;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.talmetor.jky.R;
import com.talmetor.jky.api.JqrjlApi;
import com.talmetor.jky.app.CustomeString;
import com.talmetor.jky.base.BaseActivity;
import com.talmetor.jky.commonutils.Debug;
import com.talmetor.jky.commonutils.SharePreferencesUtils;
import com.talmetor.jky.commonutils.StringUtils;
import com.talmetor.jky.commonutils.SuperToast;
import com.talmetor.jky.interfaces.BeanCallBack;
import com.talmetor.jky.utils.TitleBar;
import com.talmetor.jky.view.CustomProgress;
import com.google.gson.Gson;
import com.zhy.http.okhttp.callback.StringCallback;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.Call;

public class TrackCategotyErrorOldActivity extends BaseActivity {

    @Bind(R.id.tranining_error_lv)
    ListView mTranining_error_lv;

    private List<TrackError> trackErrorList;
    private List<TrackDataFileDTO> fileList;
    private TrackCategotyErrorOldAdapter mAdapter;
    private String idnumber,schooluid,date,basePath,version,errorcode;
    private TrackDataFileDTO trackDataFileDTO;
    /**
     * Counts how many of the two parallel downloads have reported success.
     */
    int pathnum = 0;
    private List<String> trackList=new ArrayList<>();

    /**
     * Latest map and track response bodies, kept in fields because they arrive in separate
     * callbacks and are read together in the handler.
     */
    String mapStr = null;
    String pathStr = null;


    @Override
    protected int getLayoutId() {
        return R.layout.trackcategoty_error_old_activity;
    }

    //初始化View
    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initView();
        initData();

    }

    @Override
    public void initPresenter() {
    }

    private void initData() {
        if (getIntent() != null) {
            trackErrorList = new ArrayList<>();
            // Replaces the list just created with the one from the intent extras; the adapter and
            // the click handler both index into this list.
            trackErrorList = getIntent().getParcelableArrayListExtra("trackErrorList");
            date = getIntent().getStringExtra("date");
        }
        // The adapter is created only once and keeps this same list reference.
        if (mAdapter == null) {
            mAdapter = new TrackCategotyErrorOldAdapter(trackErrorList, this);
        }
        mTranining_error_lv.setAdapter(mAdapter);
        mTranining_error_lv.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // The ID number and school UID are stored in fields at tap time because
                // getMapStrean later reads schooluid from the field rather than from a parameter.
                idnumber = SharePreferencesUtils.getString(CustomeString.CARD_NO);
                schooluid = "001";
                getMsgInfo(date,idnumber,schooluid,trackErrorList.get(position));
            }
        });
    }

    /**
     * Copies the selected error's type, task, subtask and operation codes into a request document,
     * fills the matching name fields with empty strings, adds the training date and hands the Gson
     * JSON of it to getTrackList.
     */
    private void getMsgInfo(String date,String idnumber,String schooluidchooluid,TrackError trackError) {
        Gson gson = new Gson();
        JqrjlDocument document = new JqrjlDocument();
        document.setSchoolUid(schooluidchooluid);//设置驾培机构UID
        document.setIdNum(idnumber);//设置身份证号

        //设置培训项目类型
        document.setTraningType(trackError.getTASK_TYPE());
        document.setTraningName("");

        //任务代码
         document.setTaskCode(trackError.getTASK_CODE());
         document.setTaskName("");

        //子任务
         document.setTaskSubCode(trackError.getSUBTASK_CODE());
         document.setTaskSubName("");

        //设置培训日期
        document.setTrainingDate(date);
        //错误编号
         document.setErrorCode(trackError.getOP_CODE());
         document.setErrorName("");

        getTrackList(gson.toJson(document));
    }

    /**
     * Shows a cancellable progress dialog; cancelling it also cancels the TRACKDATAALLFILE
     * request. On success it keeps basePath and mapVersion in fields and takes only the first file
     * entry and its error code. If that entry has at least one track file, it starts the two
     * downloads. Each empty case (null list, empty list, null or empty track files) hides the
     * dialog and shows a no-track toast, and a null response shows a system-error toast.
     */
    private void getTrackList(String json) {
        CustomProgress.show(this, "正在获取轨迹", true, new DialogInterface.OnCancelListener() {
            @Override
            public void onCancel(DialogInterface dialog) {
                dialog.dismiss();
                JqrjlApi.cancelRequest(JqrjlApi.TRACKDATAALLFILE);
            }
        });
        JqrjlApi.postString(JqrjlApi.TRACKDATAALLFILE, json, new BeanCallBack<TrackDataAllFileDTO>() {
            @Override
            public void onError(Call call, Exception e, int id) {
                CustomProgress.gone();
                SuperToast.showShortMessage("网络错误！");
            }

            @Override
            public void onResponse(TrackDataAllFileDTO response, int id) {
                if (response != null) {
                    basePath = response.getBasePath();
                    fileList = response.getFileList();
                    version = response.getMapVersion();
                    if (fileList != null) {
                        if (fileList.size() > 0) {
                            trackDataFileDTO = fileList.get(0);
                            errorcode = trackDataFileDTO.getErrorCode();
                            if (trackDataFileDTO.getTrackFileList() != null) {
                                if (trackDataFileDTO.getTrackFileList().size() > 0) {
                                    trackList = trackDataFileDTO.getTrackFileList();
                                    // pathnum is zeroed before the downloads start so the handler
                                    // counts this pair only. Example: after a first tap the
                                    // counter ends at 2, and without this reset the next pair
                                    // would take it to 3 and 4, so the pathnum==2 test would never
                                    // pass again.
                                    pathnum = 0;
                                    // getMapStrean reads version and schooluid from fields, so it
                                    // must run after version is assigned above. Only the first
                                    // track file name is requested.
                                    getMapStrean();
                                    getPathStream(basePath, errorcode, trackList.get(0));
                                } else {
                                    CustomProgress.gone();
                                    SuperToast.showShortMessage("暂无轨迹！");
                                }
                            } else {
                                CustomProgress.gone();
                                SuperToast.showShortMessage("暂无轨迹！");
                            }
                        } else {
                            CustomProgress.gone();
                            SuperToast.showShortMessage("暂无轨迹！");
                        }

                    } else {
                        CustomProgress.gone();
                        SuperToast.showShortMessage("暂无轨迹！");
                    }
                } else {
                    CustomProgress.gone();
                    SuperToast.showShortMessage("系统错误！");
                }
            }
        });
    }

    /**
     * Requests map data for the school, the map version from the file-list response and the stored
     * licence type, and gets it back as a plain string. A non-null body is kept in mapStr and
     * counted through handler message 2. Errors are only logged.
     */
    private void getMapStrean() {
        //获取驾照类型，从SharePreferencesUtils中获取
        String licenseType = SharePreferencesUtils.getString(CustomeString.LICENSE_TYPE);

        //传递到服务器的参数
        Map<String, String> params = new HashMap<>();
        params.put("schoolUid", schooluid);
        params.put("version", version);
        params.put("licenseType", licenseType);
        JqrjlApi.get1(JqrjlApi.MAPDATAXMLBYVERSION, params, new StringCallback() {
            @Override
            public void onError(Call call, Exception e, int id) {
                Debug.debugByTag("track", "----track----" + e.toString());
            }

            @Override
            public void onResponse(String response, int id) {
                if (response != null) {
                    mapStr = response;
                    handler.sendEmptyMessage(2);
                }
            }
        });
    }

    /**
     * Runs on the thread whose Looper created it, which for an activity field is the UI thread, so
     * pathnum and the two strings are checked there. Each message 2 means one download finished.
     * On the second one it hides the progress dialog, and it goes on only if both strings are
     * non-empty; otherwise it tells the user the data is incomplete.
     */
    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                case 0:
                    CustomProgress.gone();
                    break;
                case 2:
                    pathnum++;
                    if (pathnum==2){
                        CustomProgress.gone();
                        if (!StringUtils.isEmpty(mapStr)&&!StringUtils.isEmpty(pathStr)){
                            jumpTrack(mapStr, pathStr);
                        }else {
                            SuperToast.showShortMessage("数据获取不全");
                        }
                    }
                    break;
            }
        }
    };

    /**
     * Requests one track file by base path and file name and sends an empty errorCode. A non-null
     * body goes into pathStr and is counted through message 2, in the same way as the map
     * response.
     */
    private void getPathStream(String basePath, String errorcode, String fileName) {
        Map<String, String> params = new HashMap<>();
        params.put("basePath", basePath);
        params.put("errorCode", "");
        params.put("fileName", fileName);
        JqrjlApi.get1(JqrjlApi.TRACKDATAXML, params, new StringCallback() {
            @Override
            public void onError(Call call, Exception e, int id) {
                Debug.debugByTag("track", "----track----" + e.toString());
            }

            @Override
            public void onResponse(String response, int id) {
                if (response != null) {
                    pathStr = response;
                    handler.sendEmptyMessage(2);
                }
            }
        });
    }



    private void initView() {
        new TitleBar(this).setTitleText("错误分析");
    }



    @Override
    protected void onDestroy() {
        super.onDestroy();
        ButterKnife.unbind(this);
    }

    private void jumpTrack(String mapStr, String pathStr) {
    }

}
