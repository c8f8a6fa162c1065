/*
 * Replacement written for this project of the relative layout library the client was built with:
 * only the members that the client calls.
 */
package com.brunchboy.util.swing.relativelayout;

/**
 * An attribute of a component's bounds, on one axis.
 */
public enum AttributeType
{
  LEFT(AttributeAxis.HORIZONTAL), RIGHT(AttributeAxis.HORIZONTAL), WIDTH(AttributeAxis.HORIZONTAL),
  HORIZONTAL_CENTER(AttributeAxis.HORIZONTAL),
  TOP(AttributeAxis.VERTICAL), BOTTOM(AttributeAxis.VERTICAL), HEIGHT(AttributeAxis.VERTICAL),
  VERTICAL_CENTER(AttributeAxis.VERTICAL);

  private final AttributeAxis axis;

  AttributeType(AttributeAxis axis)
  {
    this.axis = axis;
  }

  public AttributeAxis getAxis()
  {
    return axis;
  }
}
