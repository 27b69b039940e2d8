package com.miridor.map.search;

/**
 * A collection of integer arrays containing resource identifiers for IDs of stylable attributes.
 */
public final class StyleableIds {

  /** Attributes of the routesearch styleable. */
  public static final int[] routesearch = { 0x7f010013 };

  /** Index of paddingTop within {@link #routesearch}. */
  public static final int routesearch_paddingTop = 0;
}
