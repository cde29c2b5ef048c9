package com.lorrotro.sweetchat.utils;

/**
 * 屏蔽敏感词汇工具类
 */
public class SensitiveWordsUtils {
}
