/*
 * A Metal look-and-feel theme that gives control text, menu text and window titles one shared bold
 * Arial font, sized from DSModel's default font size when the theme object is created.
 */
package client;

import java.awt.Font;

import javax.swing.plaf.FontUIResource;
import javax.swing.plaf.metal.DefaultMetalTheme;

public class BPMetalTheme extends DefaultMetalTheme
{
  private FontUIResource font = new FontUIResource(
    "Arial",
    Font.BOLD,
    DSModel.instance().getDefaultFontSize());

  public FontUIResource getControlTextFont()
  {
    return font;
  }

  public FontUIResource getMenuTextFont()
  {
    return font;
  }

  public FontUIResource getWindowTitleFont()
  {
    return font;
  }
}
