package com.lorrotro.sweetchat.utils;

/**
 * 设置view的布局
 */
public class SetViewLayout {
}
