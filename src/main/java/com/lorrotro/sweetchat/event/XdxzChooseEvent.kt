package com.lorrotro.sweetchat.event

/**
 * 心动星选选择
 */
class XdxzChooseEvent(var to_wowoid : String)
