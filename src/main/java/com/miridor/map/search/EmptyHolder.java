package com.miridor.map.search;

/** Empty class. */
public final class EmptyHolder {
}
