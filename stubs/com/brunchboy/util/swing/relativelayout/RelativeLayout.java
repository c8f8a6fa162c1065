/*
 * Replacement written for this project of the relative layout library the client was built with:
 * only the members that the client calls.
 */
package com.brunchboy.util.swing.relativelayout;

import java.awt.Component;
import java.awt.Container;
import java.awt.Dimension;
import java.awt.Insets;
import java.awt.LayoutManager2;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;

/**
 * Lays out named components by constraints on their attributes. Each component's bounds on an axis
 * are solved from the constraints set on it, in dependency order; an attribute left free takes the
 * component's preferred size. The name "_container" stands for the inner area of the container.
 */
public class RelativeLayout implements LayoutManager2
{
  public static final String CONTAINER = "_container";

  private final Map<String, Component> components = new HashMap<String, Component>();
  private final Map<String, Map<AttributeType, Constraint>> constraints =
    new HashMap<String, Map<AttributeType, Constraint>>();

  public void addConstraint(String name, AttributeType type, AttributeConstraint c)
  {
    putConstraint(name, type, c);
  }

  public void addConstraint(String name, AttributeType type, AxisConstraint c)
  {
    putConstraint(name, type, c);
  }

  private void putConstraint(String name, AttributeType type, Constraint c)
  {
    Map<AttributeType, Constraint> map = constraints.get(name);
    if (map == null)
    {
      map = new HashMap<AttributeType, Constraint>();
      constraints.put(name, map);
    }
    map.put(type, c);
  }

  public void addLayoutComponent(Component comp, Object name)
  {
    if (name instanceof String)
      components.put((String) name, comp);
  }

  public void addLayoutComponent(String name, Component comp)
  {
    addLayoutComponent(comp, name);
  }

  public void removeLayoutComponent(Component comp)
  {
    components.values().remove(comp);
  }

  public void layoutContainer(Container parent)
  {
    Insets in = parent.getInsets();
    Resolver r = new Resolver(in.left, in.top,
      parent.getWidth() - in.left - in.right, parent.getHeight() - in.top - in.bottom);
    for (Map.Entry<String, Component> e : components.entrySet())
    {
      int[] h = r.getSpan(e.getKey(), AttributeAxis.HORIZONTAL);
      int[] v = r.getSpan(e.getKey(), AttributeAxis.VERTICAL);
      e.getValue().setBounds(h[0], v[0], h[1], v[1]);
    }
  }

  /**
   * The smallest inner size at which every component fits whole: grown until no component
   * starts before the container, ends past it, or is squeezed below its preferred size.
   */
  public Dimension preferredLayoutSize(Container parent)
  {
    int w = 0, ht = 0;
    for (int pass = 0; pass < 20; pass++)
    {
      Resolver r = new Resolver(0, 0, w, ht);
      int needW = w, needH = ht;
      for (Map.Entry<String, Component> e : components.entrySet())
      {
        Dimension pref = e.getValue().getPreferredSize();
        needW = Math.max(needW, need(r.getSpan(e.getKey(), AttributeAxis.HORIZONTAL), w, pref.width));
        needH = Math.max(needH, need(r.getSpan(e.getKey(), AttributeAxis.VERTICAL), ht, pref.height));
      }
      if (needW == w && needH == ht)
        break;
      w = needW;
      ht = needH;
    }
    Insets in = parent.getInsets();
    return new Dimension(w + in.left + in.right, ht + in.top + in.bottom);
  }

  private static int need(int[] span, int extent, int pref)
  {
    int deficit = Math.max(Math.max(0, -span[0]), pref - span[1]);
    return Math.max(span[0] + span[1], extent + deficit);
  }

  public Dimension minimumLayoutSize(Container parent)
  {
    return preferredLayoutSize(parent);
  }

  public Dimension maximumLayoutSize(Container parent)
  {
    return new Dimension(Integer.MAX_VALUE, Integer.MAX_VALUE);
  }

  public float getLayoutAlignmentX(Container parent)
  {
    return 0.5f;
  }

  public float getLayoutAlignmentY(Container parent)
  {
    return 0.5f;
  }

  public void invalidateLayout(Container parent)
  {
  }

  /**
   * Solves the spans (start and size) of the components for one inner area of the container.
   */
  class Resolver
  {
    private final int[] area;
    private final Map<String, int[]> solved = new HashMap<String, int[]>();
    private final Set<String> solving = new HashSet<String>();

    Resolver(int x, int y, int width, int height)
    {
      area = new int[] { x, y, width, height };
    }

    int getValue(String name, AttributeType type)
    {
      int[] span = getSpan(name, type.getAxis());
      switch (type)
      {
        case LEFT: case TOP: return span[0];
        case RIGHT: case BOTTOM: return span[0] + span[1];
        case WIDTH: case HEIGHT: return span[1];
        default: return span[0] + span[1] / 2;
      }
    }

    int[] getSpan(String name, AttributeAxis axis)
    {
      boolean h = (axis == AttributeAxis.HORIZONTAL);
      if (CONTAINER.equals(name))
        return h ? new int[] { area[0], area[2] } : new int[] { area[1], area[3] };

      String key = name + axis;
      int[] span = solved.get(key);
      if (span != null)
        return span;
      Component comp = components.get(name);
      if (comp == null)
        throw new IllegalStateException("No component named " + name);
      if (!solving.add(key))
        throw new IllegalStateException("Constraints of " + name + " depend on themselves");

      Map<AttributeType, Constraint> map = constraints.get(name);
      Integer start = value(map, h ? AttributeType.LEFT : AttributeType.TOP);
      Integer end = value(map, h ? AttributeType.RIGHT : AttributeType.BOTTOM);
      Integer size = value(map, h ? AttributeType.WIDTH : AttributeType.HEIGHT);
      Integer center = value(map, h ? AttributeType.HORIZONTAL_CENTER : AttributeType.VERTICAL_CENTER);

      if (size == null)
      {
        if (start != null && end != null)
          size = end - start;
        else if (center != null && start != null)
          size = 2 * (center - start);
        else if (center != null && end != null)
          size = 2 * (end - center);
        else
        {
          Dimension pref = comp.getPreferredSize();
          size = h ? pref.width : pref.height;
        }
      }
      if (start == null)
      {
        if (end != null)
          start = end - size;
        else if (center != null)
          start = center - size / 2;
        else
          start = h ? area[0] : area[1];
      }

      span = new int[] { start, size };
      solving.remove(key);
      solved.put(key, span);
      return span;
    }

    private Integer value(Map<AttributeType, Constraint> map, AttributeType type)
    {
      Constraint c = (map == null) ? null : map.get(type);
      return (c == null) ? null : Integer.valueOf(c.getValue(this));
    }
  }
}
