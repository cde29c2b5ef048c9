package com.lorrotro.sweetchat.utils;

/**
 * 日期时间格式化工具类
 */
public class SimpleDateFormatUtil {
}
