/*
 * Declares an empty package-private class with no fields or methods.
 */
package com.miridor.wigdet.baidumap.location;

class LocationPlaceholder {

}
