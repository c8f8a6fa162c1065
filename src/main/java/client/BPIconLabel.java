/*
 * A label that paints an opaque white background behind whatever it shows.
 */
package client;

import java.awt.Color;

import javax.swing.JLabel;

public class BPIconLabel extends JLabel
{
  public BPIconLabel()
  {
    setBackground(Color.WHITE);
    setOpaque(true);
  }
}
