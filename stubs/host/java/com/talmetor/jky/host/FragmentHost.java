// Stand-in for a screen that hosts a fragment: a plain activity showing the app's fragment named in its intent, the other extras as the fragment's arguments, as a host shows a page; ./start opens it for `start <Fragment>`.
package com.talmetor.jky.host;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v7.app.AppCompatActivity;

public class FragmentHost extends AppCompatActivity {

    /** The extra naming the fragment's class. */
    static final String FRAGMENT = "com.talmetor.jky.host.FRAGMENT";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (savedInstanceState == null) {
            Bundle arguments = getIntent().getExtras() != null ? new Bundle(getIntent().getExtras()) : new Bundle();
            arguments.remove(FRAGMENT);
            Fragment fragment = Fragment.instantiate(this, getIntent().getStringExtra(FRAGMENT), arguments);
            // shown as the app's hosts show theirs: a tab host adds it hidden, then shows it; a pager tells its page it is in view
            getSupportFragmentManager().beginTransaction().add(android.R.id.content, fragment).hide(fragment).commitNow();
            getSupportFragmentManager().beginTransaction().show(fragment).commitNow();
            fragment.setUserVisibleHint(true);
        }
    }
}
