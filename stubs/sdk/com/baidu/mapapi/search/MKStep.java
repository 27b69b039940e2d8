// Stand-in for the Baidu map search SDK, written for this project.
package com.baidu.mapapi.search;

public class MKStep {
    private final String content;

    MKStep(String content) {
        this.content = content;
    }

    public String getContent() {
        return content;
    }
}
