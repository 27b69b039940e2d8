/*
 * Carries the outcome of a keyword search: the keyword, a raw result list, a total count and a
 * page index. Every field is set only through its setter and stays null or 0 until then.
 */
package com.miridor.wigdet.baidumap.model;

import java.util.List;

public class PoiSearchResult {
    private String keyword;
    private List results;
    private int totalCount;
    private int pageIndex;

    public String getKeyword() {
        return keyword;
    }

    public void setTotalCount(int totalCount) {
        this.totalCount = totalCount;
    }

    public void setKeyword(String keyword) {
        this.keyword = keyword;
    }

    public void setResults(List results) {
        this.results = results;
    }

    public List getResults() {
        return results;
    }

    public void setPageIndex(int pageIndex) {
        this.pageIndex = pageIndex;
    }

    public int getTotalCount() {
        return totalCount;
    }

    public int getPageIndex() {
        return pageIndex;
    }

}
