/*
 * Declares an empty package-private class with no members.
 */
package com.pelnotra.icodestar.qiuyou.adapter;

class EmptyStub {
}
