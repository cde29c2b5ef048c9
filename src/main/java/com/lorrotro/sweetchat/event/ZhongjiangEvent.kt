package com.lorrotro.sweetchat.event

/**
 * 中奖传透信息
 */
class ZhongjiangEvent(var ext_str : String)
