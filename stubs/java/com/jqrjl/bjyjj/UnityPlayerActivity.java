// Stand-in for the Unity 3D replay player (no engine here): shows as text the map and track URLs it was asked to load; its button calls SwitchA() as the scene's exit does.
package com.jqrjl.bjyjj;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import org.json.JSONException;
import org.json.JSONObject;

public class UnityPlayerActivity extends Activity {

    /** The JSON the scene loads (mapDataPath, trackDataPath, ...). */
    protected String getLayoutId() {
        return null;
    }

    /** Called when the user leaves the scene. */
    public void SwitchA() {
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        LinearLayout root = new LinearLayout(this);
        root.setOrientation(LinearLayout.VERTICAL);
        TextView text = new TextView(this);
        text.setId(android.R.id.text1);
        text.setText(describe(getLayoutId()));
        root.addView(text);
        Button back = new Button(this);
        back.setId(android.R.id.button1);
        back.setText("返回");
        back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                SwitchA();
            }
        });
        root.addView(back);
        setContentView(root, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
    }

    private static String describe(String json) {
        if (json == null) {
            return "";
        }
        try {
            JSONObject scene = new JSONObject(json);
            return "mapDataPath: " + scene.optString("mapDataPath") + "\ntrackDataPath: " + scene.optString("trackDataPath");
        } catch (JSONException notJson) {
            return json;
        }
    }
}
