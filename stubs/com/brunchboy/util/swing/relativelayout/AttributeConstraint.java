/*
 * Replacement written for this project of the relative layout library the client was built with:
 * only the members that the client calls.
 */
package com.brunchboy.util.swing.relativelayout;

/**
 * The attribute equals the anchor's attribute plus the offset.
 */
public class AttributeConstraint implements Constraint
{
  private final String anchorName;
  private final AttributeType anchorAttribute;
  private final int offset;

  public AttributeConstraint(String anchorName, AttributeType anchorAttribute, int offset)
  {
    this.anchorName = anchorName;
    this.anchorAttribute = anchorAttribute;
    this.offset = offset;
  }

  public String getAnchorName()
  {
    return anchorName;
  }

  public int getValue(RelativeLayout.Resolver resolver)
  {
    return resolver.getValue(anchorName, anchorAttribute) + offset;
  }
}
