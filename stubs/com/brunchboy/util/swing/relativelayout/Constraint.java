/*
 * Replacement written for this project of the relative layout library the client was built with:
 * only the members that the client calls.
 */
package com.brunchboy.util.swing.relativelayout;

/**
 * Gives the value of one attribute from the bounds of an anchor.
 */
interface Constraint
{
  String getAnchorName();

  int getValue(RelativeLayout.Resolver resolver);
}
