package com.lorrotro.sweetchat.utils;

/**
 * 保存图片工具类
 */
public class SaveImageUtil {
}
