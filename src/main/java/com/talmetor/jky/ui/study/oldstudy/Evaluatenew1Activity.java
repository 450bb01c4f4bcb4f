/*
 * Lets the user rate something of a given type (school, coach, shuttle bus or hostel) by writing a
 * comment and choosing per-category star scores, then sends the result to the server. On create it
 * reads the type, pk and two position strings from the intent, fetches that type's category list,
 * and inflates one rating row per category. Each row's changes are recorded in starMap under the
 * row's index. Publishing checks that the comment is non-empty, builds a ticket pairing each
 * category key with its recorded star count or 5, and posts it as JSON. On success it returns pk
 * and the positions with result code 203.
 */
package com.talmetor.jky.ui.study.oldstudy;

import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RatingBar;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.talmetor.jky.R;
import com.talmetor.jky.api.JqrjlApi;
import com.talmetor.jky.app.CustomeString;
import com.talmetor.jky.bean.ReturnResultDTO;
import com.talmetor.jky.beans.oldstudy.CustomerDTO;
import com.talmetor.jky.beans.oldstudy.TicketItemDTO;
import com.talmetor.jky.beans.oldstudy.TicketItemTypeDTO;
import com.talmetor.jky.beans.oldstudy.YjjTicketDTO;
import com.talmetor.jky.commonutils.Debug;
import com.talmetor.jky.commonutils.SharePreferencesUtils;
import com.talmetor.jky.commonutils.StringUtils;
import com.talmetor.jky.commonutils.SuperToast;
import com.talmetor.jky.interfaces.BeanCallBack;
import com.talmetor.jky.view.CustomProgress;
import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.Call;

public class Evaluatenew1Activity extends AppCompatActivity{

    @Bind(R.id.title_tv)
    TextView title_tv;
    @Bind(R.id.about_us)
    TextView fabu_tv;
    @Bind(R.id.evaluateaddview_ll)
    LinearLayout mEvaluateaddview_ll;

    @Bind(R.id.evaluatecontent_tv)
    EditText mEvaluatecontent_tv;
    @Bind(R.id.signature_num_tv)
    TextView signature_num_tv;

    @Bind(R.id.schoolenvironment_rbar)
    RatingBar mSchoolenvironment_rbar;

    @Bind(R.id.hardware_facilities_rbar)
    RatingBar mHardware_facilities_rbar;

    @Bind(R.id.serviceasttitude_rbar)
    RatingBar mServiceasttitude_rbar;

    /**
     * Holds the latest rating from mSchoolenvironment_rbar; its listener in initView overwrites it
     * on each change.
     */
    Float scorenum = 5.0f;

    /**
     * initData replaces these defaults with the intent extras. pk and the two positions are handed
     * back unchanged in the result bundle on success.
     */
    private String type = "COACH";
    private String pk = "";
    private String groupPosition = "";
    private String childPosition = "";
    /**
     * Keys are row indices, which match positions in ticketItemTypeDTOList; values are whole star
     * counts. Any index that is absent is submitted as 5, the starting value of each bar.
     */
    Map<Integer,Integer> starMap = new HashMap<>();
    /**
     * Stays empty unless the category request returns a non-empty list; in that case the submitted
     * ticket carries no items.
     */
    private List<TicketItemTypeDTO> ticketItemTypeDTOList = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_evaluate_old);
        // Binding has to come before initData, because initData writes to title_tv straight away.
        ButterKnife.bind(this);
        getWindow().addFlags(   WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_NAVIGATION);

        initData();
        initView();
    }



    private void initData() {
        // The starting intent must carry extras with a non-null "type"; a switch on a null String
        // throws NullPointerException.
        Bundle bundle = getIntent().getExtras();
        type = bundle.getString("type");
        pk = bundle.getString("pk");
        groupPosition = bundle.getString("groupPosition");
        childPosition = bundle.getString("childPosition");

        //按照类型获取评估数据
        getTicketItemTypes(type);

        // Any other type leaves the title as the layout defines it.
        switch (type){
            case "SCHOOL":
                title_tv.setText("驾校评价");
                break;
            case "COACH":
                title_tv.setText("教练评价");
                break;
            case "SHUTTLEBUS":
                title_tv.setText("班车评价");
                break;
            case "HOSTEL":
                title_tv.setText("住宿评价");
                break;
        }
    }

    private void initView() {

        fabu_tv.setText("发布");

        // With a step size of 1 the bar moves in whole stars, starting from 5.
        mSchoolenvironment_rbar.setMax(100);
        mSchoolenvironment_rbar.setRating(5);
        mSchoolenvironment_rbar.setStepSize(1);
        mSchoolenvironment_rbar.setNumStars(5);
        mSchoolenvironment_rbar.setOnRatingBarChangeListener(new RatingBar.OnRatingBarChangeListener() {
            @Override
            public void onRatingChanged(RatingBar ratingBar, float rating, boolean fromUser) {
                scorenum=rating;
            }
        });

        mEvaluatecontent_tv.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Shows the characters left out of 200; for example, 12 typed characters display
                // "188/200".
                signature_num_tv.setText((200 - s.toString().length()) + "/200");
            }
        });
    }

    @OnClick({R.id.about_us, R.id.titleback_img})
    public void onClick(View view){
        switch (view.getId()){
            case R.id.about_us:
                // The button is disabled before validation so that repeated taps cannot send the
                // ticket twice. checkMsg and each failure callback turn it back on.
                fabu_tv.setClickable(false);
                if(checkMsg()){
                    submitTicket(starMap);
                }
                break;
            case R.id.titleback_img:
                this.finish();
                break;
        }
    }



    /**
     * Re-enables the publish button itself on failure, since onClick has already disabled it.
     */
    private boolean checkMsg() {
        if(StringUtils.isEmpty(mEvaluatecontent_tv.getText().toString())){
            SuperToast.showShortMessage("请输入评价信息");
            fabu_tv.setClickable(true);
            return false;
        }
        return true;
    }

    private void submitTicket(Map<Integer, Integer> starMap) {
        String uid = SharePreferencesUtils.getString(CustomeString.UID);
        YjjTicketDTO ticket = new YjjTicketDTO();
        ticket.setSchoolUid("001");
        CustomerDTO customerDTO = new CustomerDTO();
        customerDTO.setUid(uid);
        ticket.setCustomerDTO(customerDTO);
        ticket.setComment(mEvaluatecontent_tv.getText().toString());
        ticket.setPriority("LOW");
        ticket.setStatus("NEW");
        ticket.setCategory("NOTE");
        // The evaluated type is sent as the headline, and pk as the basis key.
        ticket.setHeadLine(type);
        ticket.setBasisPk(pk);


        List<TicketItemDTO> itemDTOList = new ArrayList<>();
        // Builds one item for each category, in list order. For example, with three categories
        // where only row 1 was set to 3, the stars sent are 5, 3, 5.
        for(int i=0;i<ticketItemTypeDTOList.size();i++){
            TicketItemDTO ticketItemDTO = new TicketItemDTO();
            ticketItemDTO.setTicketTypeKey(ticketItemTypeDTOList.get(i).getTypeKey());
            if(starMap.containsKey(i)){
                ticketItemDTO.setStar(starMap.get(i));
            }else{
                ticketItemDTO.setStar(5);
            }
            itemDTOList.add(ticketItemDTO);
        }
        ticket.setTicketItems(itemDTOList);
        String jsonString = new Gson().toJson(ticket);
        JqrjlApi.postString(JqrjlApi.SUBMITTICKET, jsonString, new BeanCallBack<ReturnResultDTO>() {
            @Override
            public void onError(Call call, Exception e, int id) {
                Debug.debug(e.toString());
                // A null fabu_tv means onDestroy has already unbound the views, so the callback
                // returns without touching the screen.
                if(fabu_tv == null){
                    return;
                }
                fabu_tv.setClickable(true);
            }

            @Override
            public void onResponse(ReturnResultDTO response, int id) {
                if(fabu_tv == null){
                    return;
                }
                if(response != null){
                    // A status code of "0" counts as success; any other code, or a null response,
                    // just re-enables publishing.
                    if(response.getStatus().getCode().equals("0")){
                        Intent intent = new Intent();
                        Bundle bundle = new Bundle();
                        bundle.putString("pk", pk);
                        bundle.putString("childPosition", childPosition);
                        bundle.putString("groupPosition", groupPosition);
                        intent.putExtras(bundle);
                        // The result is set before finish so the calling screen receives code 203
                        // along with pk and the positions.
                        setResult(203, intent);
                        finish();
                        SuperToast.showShortMessage(response.getMsg());
                    }else{
                        fabu_tv.setClickable(true);
                    }
                }else{
                    fabu_tv.setClickable(true);
                }

            }
        });
    }

    private void getTicketItemTypes(String type){
        // The progress dialog can be cancelled; cancelling dismisses it and cancels the pending
        // request by its GETTICKETITEMTYPES key.
        CustomProgress.show(Evaluatenew1Activity.this, "正在加载数据...", true, new DialogInterface.OnCancelListener() {
            @Override
            public void onCancel(DialogInterface dialog) {
                dialog.dismiss();
                JqrjlApi.cancelRequest(JqrjlApi.GETTICKETITEMTYPES);
            }
        });
        Map<String,String > params = new HashMap<>();
        params.put("type", type);
        JqrjlApi.get(JqrjlApi.GETTICKETITEMTYPES, params, new BeanCallBack<List<TicketItemTypeDTO>>() {
            @Override
            public void onError(Call call, Exception e, int id) {
                    CustomProgress.gone();
                    Debug.debug(e.toString());
                    SuperToast.showShortMessage("加载数据失败");
            }

            @Override
            public void onResponse(List<TicketItemTypeDTO> response, int id) {
                // A null or empty response adds no rows and keeps the old list. The progress
                // dialog is hidden in both cases.
                if(response != null && response.size() > 0){
                    ticketItemTypeDTOList = response;
                    addView(ticketItemTypeDTOList);
                }
                CustomProgress.gone();
            }
        });
    }

    private void addView(List<TicketItemTypeDTO> ticketItemTypeDTOs){
        for(int i=0;i<ticketItemTypeDTOs.size();i++) {
            View workTypeItem = View.inflate(this, R.layout.evaluateaddview_item, null);
            final TextView typeKey_tv = (TextView) workTypeItem.findViewById(R.id.typeKey_tv);
            final RatingBar typeStar_rb = (RatingBar) workTypeItem.findViewById(R.id.typeStar_rb);
            typeKey_tv.setText(ticketItemTypeDTOs.get(i).getTypeValue());
            // The tag stores the row index, which the listener reads back as the starMap key. This
            // keeps keys aligned with the list positions used in submitTicket.
            typeStar_rb.setTag(i);
            typeStar_rb.setMax(100);
            typeStar_rb.setRating(5);
            typeStar_rb.setStepSize(1);
            typeStar_rb.setNumStars(5);
            typeStar_rb.setOnRatingBarChangeListener(new RatingBar.OnRatingBarChangeListener() {
                @Override
                public void onRatingChanged(RatingBar ratingBar, float rating, boolean fromUser) {
                    // The cast to int drops any fraction, and the step size of 1 keeps ratings
                    // whole.
                    starMap.put((Integer) typeStar_rb.getTag(), (int) rating);
                }
            });
            // Inserting at index i places the rows in category order, ahead of any children the
            // layout already holds.
            mEvaluateaddview_ll.addView(workTypeItem, i);
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // After unbinding, the widget fields are null. Pending network callbacks rely on this to
        // detect that the screen is gone.
        ButterKnife.unbind(this);
    }


}
