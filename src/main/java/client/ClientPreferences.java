/*
 * Properties holding one player's client preferences: a single boolean flag stored under HideWLK
 * as the string "true" or "false", defaulting to false.
 */
package client;

import common.Constants;

import java.util.Properties;

public class ClientPreferences extends Properties implements Constants
{
  public static final String HIDE_WLK = "HideWLK";
  public static final String DEFAULT_HIDE_WLK = "false";

  public ClientPreferences()
  {
    // Put default values in place for the Properties.
    setProperty(HIDE_WLK, DEFAULT_HIDE_WLK);
  }

  // Embedded access routines:
  public boolean getHideWLK()
  {
    // Boolean.valueOf gives true only for "true", ignoring case, so any other stored text reads as
    // false.
    return Boolean.valueOf(getProperty(HIDE_WLK, DEFAULT_HIDE_WLK))
      .booleanValue();
  }

  public void setHideWLK(boolean flag)
  {
    setProperty(HIDE_WLK, ""+flag);
  }
}
