package UI;

import java.awt.Color;
import java.awt.Dimension;
import java.awt.Font;

/**
 * Fonts, sizes and colours shared by the program's windows. SP and FG each
 * have their own pair of colours.
 */

public class UIConstants
{
 public static final Font fontBig = new Font("SansSerif", Font.BOLD, 16);
 public static final Font fontBigger = new Font("SansSerif", Font.BOLD, 20);

 public static final Dimension dim_180_40 = new Dimension(180, 40);
 public static final Dimension mcPopupSPDisplaySize = new Dimension(420, 420);
 public static final Dimension mcPopupFGDisplaySize = new Dimension(640, 420);

 private static final Color spDisplayColor = new Color(200, 215, 235);
 private static final Color spComponentColor = new Color(225, 235, 250);
 private static final Color fgDisplayColor = new Color(215, 230, 200);
 private static final Color fgComponentColor = new Color(235, 245, 225);

 /**
  * @param obsType - the observation's type (SP or FG)
  * @return - the background colour outside a selection panel
  */
 public static Color getDisplayColor(String obsType)
  {
   return obsType.equalsIgnoreCase("SP") ? spDisplayColor : fgDisplayColor;
  }

 /**
  * @param obsType - the observation's type (SP or FG)
  * @return - the background colour inside a selection panel
  */
 public static Color getComponentColor(String obsType)
  {
   return obsType.equalsIgnoreCase("SP") ? spComponentColor : fgComponentColor;
  }
}
