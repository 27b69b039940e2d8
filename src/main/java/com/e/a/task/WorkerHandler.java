package com.e.a.task;

import android.os.Handler;

/**
 * 处理UI处理的Handler,为异步操作的回调用此Handler UI元素的操作在此回调处理
 * 
 */
public class WorkerHandler extends Handler {

}
