/*
 * Replacement written for this project of the relative layout library the client was built with:
 * only the members that the client calls.
 */
package com.brunchboy.util.swing.relativelayout;

public enum AttributeAxis
{
  HORIZONTAL, VERTICAL
}
