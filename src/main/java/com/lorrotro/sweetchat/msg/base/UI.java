package com.lorrotro.sweetchat.msg.base;

import androidx.appcompat.app.AppCompatActivity;

/**
 * 选图/裁剪页面的基类
 */
public abstract class UI extends AppCompatActivity {
}
