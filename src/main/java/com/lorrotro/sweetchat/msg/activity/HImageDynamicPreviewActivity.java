package com.lorrotro.sweetchat.msg.activity;

/**
 * 发动态时的多选预览，与 HImagePreviewActivity 相同
 */
public class HImageDynamicPreviewActivity extends HImagePreviewActivity {
}
