/*
 * Events the route search popup sends its owner: tab switch, start or end choice, swap and search.
 */
package com.miridor.wigdet.baidumap.popup;

public interface RouteSearchCallback {

    public void onTabChanged(int type);

    public void onOptionSelected(int target, int type);

    public void onExchange();

    public void onSearch(int fromType, String fromText, int toType, String toText);

}
