/*
 * Declares an empty package-private class with no fields or behavior.
 */
package com.pelnotra.icodestar.qiuyou.adapter;

class EmptyPlaceholder {
}
