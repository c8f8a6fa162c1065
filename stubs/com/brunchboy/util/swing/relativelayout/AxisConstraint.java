/*
 * Replacement written for this project of the relative layout library the client was built with:
 * only the members that the client calls.
 */
package com.brunchboy.util.swing.relativelayout;

/**
 * The attribute sits at a fraction along the anchor's extent on an axis: 0.5 is its centre.
 */
public class AxisConstraint implements Constraint
{
  private final String anchorName;
  private final AttributeAxis axis;
  private final double fraction;

  public AxisConstraint(String anchorName, AttributeAxis axis, double fraction)
  {
    this.anchorName = anchorName;
    this.axis = axis;
    this.fraction = fraction;
  }

  public String getAnchorName()
  {
    return anchorName;
  }

  public int getValue(RelativeLayout.Resolver resolver)
  {
    boolean h = (axis == AttributeAxis.HORIZONTAL);
    int start = resolver.getValue(anchorName, h ? AttributeType.LEFT : AttributeType.TOP);
    int extent = resolver.getValue(anchorName, h ? AttributeType.WIDTH : AttributeType.HEIGHT);
    return start + (int) Math.round(fraction * extent);
  }
}
