/*
 * Wraps a public raw HashMap. getAttributes swaps a null field for a new empty map, so it never
 * returns null.
 */
package com.pelnotra.icodestar.qiuyou.model;

import java.io.Serializable;
import java.util.HashMap;
import java.util.Map;

public class AttributeMap
  implements Serializable
{
  public Map attributes = new HashMap();

  public Map getAttributes()
  {
    if (this.attributes == null)
      this.attributes = new HashMap();
    return this.attributes;
  }
}
