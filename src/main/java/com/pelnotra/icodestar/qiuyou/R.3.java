package com.pelnotra.icodestar.qiuyou;

public final class R {
}
