/*
 * Serializable holder for one activity record. Each accessor reads or writes its field directly
 * with no checks, so whatever a setter receives, null or negative included, is exactly what the
 * getter returns.
 */
package com.pelnotra.icodestar.qiuyou.model;

import java.io.Serializable;

public class ActivityInfo implements Serializable {

    public int getCode() {
        return code;
    }

    public void setRatio(double ratio) {
        this.ratio = ratio;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getTitle() {
        return title;
    }

    public void setCount(int count) {
        this.count = count;
    }

    public void setDetail(String detail) {
        this.detail = detail;
    }

    public int getCount() {
        return count;
    }

    public void setMode(int mode) {
        this.mode = mode;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public double getRatio() {
        return ratio;
    }

    public void setKind(int kind) {
        this.kind = kind;
    }

    public void setMemo(String memo) {
        this.memo = memo;
    }

    public int getMode() {
        return mode;
    }

    public int getKind() {
        return kind;
    }

    public String getDetail() {
        return detail;
    }

    public String getUrl() {
        return url;
    }

    /**
     * These fields are package-private, so classes in this package can read or write them without
     * the accessors. Numbers start at 0 or 0.0 and strings start at null.
     */
    int code;
    String title;
    double ratio;
    int count;
    int mode;
    int kind;
    String detail;
    String url;
    String memo;
}
