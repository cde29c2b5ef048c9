package com.lorrotro.sweetchat.msg.inter;

/**
 * 内存回收.
 */

public interface IViewReclaimer {
}
