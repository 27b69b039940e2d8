/*
 * Empty package-private class with no fields or methods.
 */
package com.pelnotra.icodestar.qiuyou.adapter;

class Placeholder {

}
