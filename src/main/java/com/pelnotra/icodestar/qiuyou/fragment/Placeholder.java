/*
 * Empty package-private class with no fields, methods or constructors.
 */
package com.pelnotra.icodestar.qiuyou.fragment;

class Placeholder {
}
