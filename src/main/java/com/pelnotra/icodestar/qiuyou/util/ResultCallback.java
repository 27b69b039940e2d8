package com.pelnotra.icodestar.qiuyou.util;

public interface ResultCallback {
    void onResult(boolean success);
}
