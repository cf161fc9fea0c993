/*
 * Adds nothing to ModeScreenActivity, so it shows its manifest label.
 */
package com.melvebex.chengyu.jielong.ui;

public class StageSelectXiaoChengYuActivity extends ModeScreenActivity {
}
