package com.melvebex.chengyu.jielong.ui;

import android.app.Activity;
import android.os.Bundle;
import android.view.Gravity;
import android.widget.TextView;

/**
 * A game mode's screen. The code holds no rules or data of the games, so it shows the mode's name,
 * the label that the manifest gives the activity.
 */
public class ModeScreenActivity extends Activity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        TextView name = new TextView(this);
        name.setGravity(Gravity.CENTER);
        name.setTextSize(32);
        // getTitle() is the manifest label unless a subclass set a title first, as ChengYuJieLong
        // does.
        name.setText(getTitle());
        setContentView(name);
    }
}
