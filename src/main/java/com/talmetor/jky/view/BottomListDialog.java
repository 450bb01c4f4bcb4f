/*
 * Bottom sheet listing the names of CustomData items and handing the tapped item to the listener.
 * The names are copied into a separate list in the same order, so an adapter position indexes
 * straight into mList.
 */
package com.talmetor.jky.view;

import android.app.Activity;
import android.app.Dialog;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.ListView;

import com.talmetor.jky.R;
import com.talmetor.jky.bean.CustomData;

import java.util.ArrayList;
import java.util.List;

/**
 * 底部弹出的选项列表（证件类型、分校等），点击一项回调 {@link OnClickBottomDialogListener}
 */
public class BottomListDialog extends Dialog {

    /**
     * Never null: a null input becomes an empty list, which shows no items.
     */
    private final List<CustomData> mList;
    private OnClickBottomDialogListener mListener;

    public static BottomListDialog newInstance(Activity activity, List<CustomData> list) {
        return new BottomListDialog(activity, list);
    }

    /**
     * Private so that instances come from newInstance.
     */
    private BottomListDialog(Activity activity, List<CustomData> list) {
        super(activity);
        mList = list == null ? new ArrayList<CustomData>() : list;
    }

    public void setListener(OnClickBottomDialogListener listener) {
        mListener = listener;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.dialog_bottom_list);
        Window window = getWindow();
        if (window != null) {
            window.setGravity(Gravity.BOTTOM);
            WindowManager.LayoutParams params = window.getAttributes();
            params.width = ViewGroup.LayoutParams.MATCH_PARENT;
            window.setAttributes(params);
        }
        // Built in onCreate, so changes to the list after the dialog is created are not reflected.
        List<String> names = new ArrayList<>();
        for (CustomData data : mList) {
            names.add(data.getName());
        }
        ListView listView = findViewById(R.id.lv_bottom_list);
        listView.setAdapter(new ArrayAdapter<>(getContext(), R.layout.item_bottom_list, R.id.tv_bottom_item, names));
        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // With a listener set the dialog stays open and closing it is left to the
                // listener; without one, a tap just closes it.
                if (mListener != null) {
                    mListener.tvListItemCilckListener(mList.get(position));
                } else {
                    dismiss();
                }
            }
        });
        findViewById(R.id.tv_bottom_cancel).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
    }

    /**
     * Receives the CustomData at the tapped position.
     */
    public interface OnClickBottomDialogListener {
        void tvListItemCilckListener(CustomData customData);
    }
}
