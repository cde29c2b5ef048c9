package com.lorrotro.sweetchat.kotlin_test

/**
 * EventBus测试事件
 */
class TestKotlinEvent {
}
