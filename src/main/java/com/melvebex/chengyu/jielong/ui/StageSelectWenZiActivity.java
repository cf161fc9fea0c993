/*
 * Inherits everything; the screen displays its manifest label as text.
 */
package com.melvebex.chengyu.jielong.ui;

public class StageSelectWenZiActivity extends ModeScreenActivity {
}
