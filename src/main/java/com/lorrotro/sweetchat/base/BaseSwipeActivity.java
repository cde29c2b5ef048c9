package com.lorrotro.sweetchat.base;

/**
 * 可侧滑返回的界面基类
 */
public abstract class BaseSwipeActivity extends BaseActivity {
}
