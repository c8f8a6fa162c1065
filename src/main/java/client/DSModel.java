package client;

import java.awt.Dimension;
import java.awt.Point;
import java.awt.Toolkit;

/**
 * The Model is a singleton. It can be used by any DS application
 * anywhere. It contains information about the JVM and
 * the host platform (display size, etc). Contents on the model
 * are based on the knowledge of the client platform.
 */

public class DSModel
{
 
  /**
   * SMALL SCREEN DIMENSIONS
   */

  // the default font size
  private static final int SMALL_DEFAULT_FONT_SIZE = 10;
  
  // the logo window location (top left pixel)
  private static final int SMALL_LOGO_X = 100;
  private static final int SMALL_LOGO_Y = 150;
  
  // the logon window location
  private static final int SMALL_LOGIN_X = 200;
  private static final int SMALL_LOGIN_Y = 178;
  
  // the operation window location
  private static final int SMALL_OPERATION_X = 200+60;
  private static final int SMALL_OPERATION_Y = 160;
  
  // The top-left of the Main pane. Internal windows will be
  // placed relative to this point, and not the upper left of
  // the application screen
  private static final int SMALL_MAIN_X = 0;
  /**
   * SMALL places the Main pane at the screen corner; LARGE moves it to (8, 12).
   */
  private static final int SMALL_MAIN_Y = 0;
  
  // the width of the Main pane's content area
  private static final int SMALL_MAIN_PANE_WIDTH = 790;
  
  // the height of the Main pane's content area
  private static final int SMALL_MAIN_PANE_HEIGHT = 526;
  
  // the width of the Manage Tree panel as a double
  private static final double SMALL_MTREE_PANEL_WIDTH = 0.25;
  
  // the password window location
  private static final int SMALL_PASSWORD_X = 200;
  private static final int SMALL_PASSWORD_Y = 200;
  
  // the about window location
  private static final int SMALL_ABOUT_X = 200+20;
  private static final int SMALL_ABOUT_Y = 60;
  
  // the agreement window location
  private static final int SMALL_AGREE_X = 150;
  private static final int SMALL_AGREE_Y = 35;
  
  // the help window
  private static final int SMALL_HELP_X = 350;
  private static final int SMALL_HELP_Y = 25;
  
  
  /**
   * LARGE SCREEN DIMENSIONS
   */
  
  // the default font size
  private static final int LARGE_DEFAULT_FONT_SIZE = 11;
  
  // the logo window location
  private static final int LARGE_LOGO_X = 200;
  private static final int LARGE_LOGO_Y = 200;
  
  // the logon window location
  private static final int LARGE_LOGIN_X = 200+110;
  /**
   * LARGE_LOGIN_X is 310. LARGE_OPERATION_X below is 390, LARGE_PASSWORD_X 310, LARGE_ABOUT_X 390,
   * LARGE_AGREE_X 270 and LARGE_HELP_X 560.
   */
  private static final int LARGE_LOGIN_Y = 232;
  
  // the operation window location
  private static final int LARGE_OPERATION_X = 200+190;
  private static final int LARGE_OPERATION_Y = 220;
  
  // The top-left of the Main pane
  // Internal windows will be
  // placed relative to this point, and not the upper left of
  // the application screen
  private static final int LARGE_MAIN_X = 8;
  private static final int LARGE_MAIN_Y = 12;
  
  // the width of the Main pane's content area
  private static final int LARGE_MAIN_PANE_WIDTH = 980;
  
  // the height of the Main pane's content area
  private static final int LARGE_MAIN_PANE_HEIGHT = 640;
  
  // the width of the Manage Tree panel as a double
  private static final double LARGE_MTREE_PANEL_WIDTH = 0.25;
  
  // the password window location
  private static final int LARGE_PASSWORD_X = 200+110;
  private static final int LARGE_PASSWORD_Y = 265;

  // the about window location
  private static final int LARGE_ABOUT_X = 200+190;
  private static final int LARGE_ABOUT_Y = 80;
  
  // the agreement window location
  private static final int LARGE_AGREE_X = 200+70;
  private static final int LARGE_AGREE_Y = 65;
  
  // the help window
  private static final int LARGE_HELP_X = 360+200;
  private static final int LARGE_HELP_Y = 40;
  
 
  /**
   * VERY LARGE SCREEN DIMENSIONS
   */
  
  // the default font size
  private static final int VERY_LARGE_DEFAULT_FONT_SIZE = 12;
  
  
  /**
   * the singleton instance
   */
  private static final DSModel instance = new DSModel();

  
  /**
   * the default font size
   */
  private int defaultFontSize;

  /**
   * The display size (in pixels)
   */
  private Dimension displaySize;

  /**
   * The display size
   */
  private DisplaySizeEnum dsize;
  
  /**
   * the logo location
   */
  private int logoX;
  /**
   * Coordinates are kept as plain ints. Each getter builds a new Point or Dimension, so a caller
   * that changes the returned object does not change the model.
   */
  private int logoY;
  
  /**
   * the login location
   */
  private int loginX;
  private int loginY;

  /**
   * the operation location
   */
  private int operationX;
  private int operationY;
  
  /**
   * the main location
   */
  private int mainX;
  private int mainY;
  
  /**
   * the width of the main pane's content area
   */
  private int contentWidth;
  
  /**
   * the height of the main pane's content area
   */
  private int contentHeight;
  
  /**
   * the width of the Manage Tree panel as a proportion
   */
  private double mtreeWidth;
  
  /**
   * the password location
   */
  private int passwordX;
  private int passwordY;
  
  /**
   * the about location
   */
  private int aboutX;
  private int aboutY;

  /**
   * the agreement location
   */
  private int agreementX;
  private int agreementY;

  /**
   * The help location
   */
  private int helpX;
  private int helpY;
  
  
  /**
   * this is a singleton so the constructor is private
   */
  private DSModel() {
    // The singleton is built when the class is first loaded, so the screen size is read only once.
    // A resolution change while running is not picked up. In a headless JVM, getScreenSize throws
    // HeadlessException and loading this class fails.
    super();
    // initialize default display size information
    displaySize = Toolkit.getDefaultToolkit().getScreenSize();
    
    // screen size is smaller than SVGA
    if (displaySize.getWidth() < 800) {
      dsize=DisplaySizeEnum.VERY_SMALL;
    }
    // screen size is smaller than XGA
    else if (displaySize.getWidth() < 1024) {
      // Widths from 800 to 1023 land here. For example, an 800x600 screen gets font size 10, the
      // login window at (200, 178) and a 790x526 content area.
      dsize=DisplaySizeEnum.SMALL;
      defaultFontSize = SMALL_DEFAULT_FONT_SIZE;
      logoX = SMALL_LOGO_X;
      logoY = SMALL_LOGO_Y;
      loginX = SMALL_LOGIN_X;
      loginY = SMALL_LOGIN_Y;
      operationX = SMALL_OPERATION_X;
      operationY = SMALL_OPERATION_Y;
      
      // Internal windows are placed relative to this point, so changing it shifts all of them.
      mainX = SMALL_MAIN_X;
      mainY = SMALL_MAIN_Y;
      
      contentWidth = SMALL_MAIN_PANE_WIDTH;
      contentHeight = SMALL_MAIN_PANE_HEIGHT;
      
      mtreeWidth = SMALL_MTREE_PANEL_WIDTH;
      
      aboutX = SMALL_ABOUT_X;
      aboutY = SMALL_ABOUT_Y;

      agreementX = SMALL_AGREE_X;
      agreementY = SMALL_AGREE_Y;
    
      
      helpX = SMALL_HELP_X;
      helpY = SMALL_HELP_Y;
      
      passwordX = SMALL_PASSWORD_X;
      passwordY = SMALL_PASSWORD_Y;
    }
    // screen size is narrower than 1280 pixels
    else if (displaySize.getWidth() < 1280) {
      // Widths from 1024 to 1279 are LARGE. For example, 1024x768 gets font size 11, the login
      // window at (310, 232) and a 980x640 content area.
      dsize=DisplaySizeEnum.LARGE;
      defaultFontSize = LARGE_DEFAULT_FONT_SIZE;
      logoX = LARGE_LOGO_X;
      logoY = LARGE_LOGO_Y;
      loginX = LARGE_LOGIN_X;
      loginY = LARGE_LOGIN_Y;
      operationX = LARGE_OPERATION_X;
      operationY = LARGE_OPERATION_Y;
      
      mainX = LARGE_MAIN_X;
      mainY = LARGE_MAIN_Y;

      contentWidth = LARGE_MAIN_PANE_WIDTH;
      contentHeight = LARGE_MAIN_PANE_HEIGHT;
      
      mtreeWidth = LARGE_MTREE_PANEL_WIDTH;
      
      aboutX = LARGE_ABOUT_X;
      aboutY = LARGE_ABOUT_Y;

      agreementX = LARGE_AGREE_X;
      agreementY = LARGE_AGREE_Y;
    
      helpX = LARGE_HELP_X;
      helpY = LARGE_HELP_Y;
      
      passwordX = LARGE_PASSWORD_X;
      passwordY = LARGE_PASSWORD_Y;
    }
    // screen size is 1280 pixels wide or more
    else if (displaySize.getWidth() >= 1280) {
      // Only the font size differs from LARGE; every position and size reuses the LARGE constants.
      // For example, a 1920-wide screen gets font size 12 and the same 980x640 content area.
      dsize=DisplaySizeEnum.VERY_LARGE;
      defaultFontSize = VERY_LARGE_DEFAULT_FONT_SIZE;
      // Each branch assigns every field. A new field must be set in all three branches, or it
      // stays 0 on the screens whose branch omits it.
      logoX = LARGE_LOGO_X;
      logoY = LARGE_LOGO_Y;
      loginX = LARGE_LOGIN_X;
      loginY = LARGE_LOGIN_Y;
      operationX = LARGE_OPERATION_X;
      operationY = LARGE_OPERATION_Y;
      
      mainX = LARGE_MAIN_X;
      mainY = LARGE_MAIN_Y;
      
      contentWidth = LARGE_MAIN_PANE_WIDTH;
      contentHeight = LARGE_MAIN_PANE_HEIGHT;
      
      mtreeWidth = LARGE_MTREE_PANEL_WIDTH;
      
      aboutX = LARGE_ABOUT_X;
      aboutY = LARGE_ABOUT_Y;

      agreementX = LARGE_AGREE_X;
      agreementY = LARGE_AGREE_Y;
    
      helpX = LARGE_HELP_X;
      helpY = LARGE_HELP_Y;

      passwordX = LARGE_PASSWORD_X;
      passwordY = LARGE_PASSWORD_Y;
    }
    
  } // build
  
  
  /**
   * this accessor returns the singleton instance
   * @return the singleton instance
   * @precondition none
   * @postcondition the singleton instance is returned
   */
  public static DSModel instance() {
    
    // return the singleton instance
    return instance;
    
  } // instance()
  
  
  /////////////////////////////////////////////////////////////////////////////
  // DISPLAY SIZE ACCESSORS
  /////////////////////////////////////////////////////////////////////////////

  
  
  /**
   * this accessor returns the default font size for screen display
   * @return the default font size
   * @precondition this has been built
   * @postcondition the default font size is returned
   */
  public int getDefaultFontSize() {
    
    // return the default font size
    return defaultFontSize;
    
  } // getDefaultFontSize()



  /**
   * this accessor returns the display size
   * @return the display size
   * @precondition this has been built
   * @postcondition the display size is returned
   */
  public DisplaySizeEnum getDisplaySize() {
    
    // return the display size
    return dsize;
    
  } // getDisplaySize()


  
  /**
   * this accessor returns the default location of the splash page
   * @return the logo location
   * @precondition this has been built
   * @postcondition the logo location is returned
   */
  public Point getLogoLocation() {
    
    // return the logo location
    return new Point(logoX, logoY);
    
  } // getLogoLocation()

  
  
  /**
   * this accessor returns the default location to place the login window
   * @return the login location
   * @precondition this has been built
   * @postcondition the login location is returned
   */
  public Point getLoginLocation() {
    
    // return the login location
    return new Point(loginX, loginY);
    
  } // getLoginLocation()

  

  /**
   * this accessor returns the default location to place the operation window
   * @return the operation location
   * @precondition this has been built
   * @postcondition the operation location is returned
   */
  public Point getOperationLocation() {
    
    // return the operation location
    return new Point(operationX, operationY);
    
  } // getOperationLocation()
  
  
  
  /**
   * this accessor returns the default location to place the Main pane
   * @return the main location (top left pixel)
   * @precondition this has been built
   * @postcondition the main location is returned
   */
  public Point getMainLocation() {
    
    // return the main location (top left pixel)
    return new Point(mainX, mainY);
    
  } // getMainLocation()
  
  
  
  /**
   * this accessor returns the default size of the Main pane
   * @return the dimension of the main pane
   * @precondition this has been built
   * @postcondition the main pane dimension is returned
   */
  public Dimension getMainPanelDimension() {
    
    // return the main panel size
    return new Dimension(contentWidth, contentHeight);
    
  } // getMainPanelDimension()
  
  
  
  /**
   * this accessor returns Manage Tree panel width as a proportion
   * @return the Manage Tree panel width
   * @precondition this has been built
   * @postcondition the Manage Tree panel width is returned
   */
  public double getMTreePanelWidth() {
    
    // return the Manage Tree panel width
    return mtreeWidth;
    
  } // getMTreePanelWidth()



  /////////////////////////////////////////////////////////////////////////////
  // DIALOG LOCATION ACCESSORS
  /////////////////////////////////////////////////////////////////////////////
  
  
  
  /**
   * this accessor returns the default location to place the password window
   * @return the password location
   * @precondition this has been built
   * @postcondition the password location is returned
   */
  public Point getPasswordLocation() {
    
    // return the password location
    return new Point(passwordX, passwordY);
    
  } // getPasswordLocation()
  

  
  /**
   * this accessor returns the default location to place the about window
   * @return the about location
   * @precondition this has been built
   * @postcondition the about location is returned
   */
  public Point getAboutLocation() {
    
    // return the about location
    return new Point(aboutX, aboutY);
    
  } // getAboutLocation()
  
  
  
  /**
   * this accessor returns the default location to place the agreement window
   * @return the agreement location
   * @precondition this has been built
   * @postcondition the agreement location is returned
   */
  public Point getAgreementLocation() {
    
    // return the agreement location
    return new Point(agreementX, agreementY);
    
  } // getAgreementLocation()
  
  
  
  /**
   * this accessor returns the default location to place the help window
   * @return the help location
   * @precondition this has been built
   * @postcondition the help location is returned
   */
  public Point getHelpLocation() {
    
    // return the help location
    return new Point(helpX, helpY);
    
  } // getHelpLocation()
  
  
} // DSModel class
