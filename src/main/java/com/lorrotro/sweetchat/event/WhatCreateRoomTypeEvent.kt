package com.lorrotro.sweetchat.event

/**
 * 显示什么形式的开播房间
 */
class WhatCreateRoomTypeEvent(var roomType : Int)
