package UI;

import java.awt.Component;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;

import javax.swing.JPanel;

/**
 * A panel laid out on a grid, whose components are placed by cell.
 */

public class JPanelGridBagLayout extends JPanel
{
 public JPanelGridBagLayout()
  {
   super(new GridBagLayout());
  }

 /**
  * Adds a component anchored to the west of its cells.
  * @param c - the component
  * @param x - the first column
  * @param y - the first row
  * @param width - the number of columns it spans
  * @param height - the number of rows it spans
  * @param top - the space above it
  * @param left - the space to its left
  * @param bottom - the space below it
  * @param right - the space to its right
  */
 public void addToLayoutWest(Component c, int x, int y, int width, int height,
                             int top, int left, int bottom, int right)
  {
   add(c, new GridBagConstraints(x, y, width, height, 0.0, 0.0,
                                 GridBagConstraints.WEST,
                                 GridBagConstraints.NONE,
                                 new Insets(top, left, bottom, right), 0, 0));
  }
}
