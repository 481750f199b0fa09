/*
 * Starts the planner by building the main window on the Swing event thread. Its File menu adds
 * creator panels as internal frames, and its Macro Commands menu opens a new popup on each click.
 * A creator is either empty (newCreator) or filled from a saved routine read by
 * ObservationSequence (openCreator). showCreator records the creator it shows in mCreator, the one
 * piece of shared state, and Save Main Routine hands its three answers to that creator.
 */
package UI;

import Business.ObservationSequence;

import Common.IdNameArrayList;

import DataObject.FileListDO;

import java.awt.Dimension;
import java.io.File;
import java.io.IOException;
import java.util.Vector;

import javax.swing.JDesktopPane;
import javax.swing.JFileChooser;
import javax.swing.JFrame;
import javax.swing.JInternalFrame;
import javax.swing.JMenu;
import javax.swing.JMenuBar;
import javax.swing.JMenuItem;
import javax.swing.JOptionPane;
import javax.swing.JScrollPane;
import javax.swing.SwingUtilities;

import org.apache.xmlbeans.XmlException;

/**
 * The program's start: the main window, whose menus open the main routine
 * creators and the macro command browsers inside it.
 */

public class MainDisplay
{
 /**
  * Built in createMainWindow, then used as the parent of dialogs and the holder of internal
  * frames; it is null until that has run.
  */
 public static JFrame jframe;

 private static final String CREATOR_NAME = "Main Routine Creator";
 private static final String[] COLUMN_NAMES = {"Name", "Interval Time", "Repeat Count"};
 /**
  * Length of the blank arrays given to a new creator; it equals ObservationSequenceDO.MAX_ENTRIES
  * but is declared separately.
  */
 static final int TABLE_SLOTS = 8;

 // The creator opened last; File > Save Main Routine saves its routine.
 private static JPanelTwoListsAndTwoTables mCreator;

 public static void main(String[] args)
  {
   // Builds the window on the event dispatch thread, where Swing components must be created.
   SwingUtilities.invokeLater(MainDisplay::createMainWindow);
  }

 private static void createMainWindow()
  {
   jframe = new JFrame("SP and FG Observation Planner");
   // The content pane is a desktop pane so that showCreator's jframe.add places internal frames
   // inside it.
   jframe.setContentPane(new JDesktopPane());
   jframe.setDefaultCloseOperation(JFrame.EXIT_ON_CLOSE);

   JMenu fileMenu = new JMenu("File");
   // Each click makes a further creator; earlier ones stay open but are no longer the one that
   // gets saved.
   addMenuItem(fileMenu, "New SP Main Routine", () -> showCreator(newCreator("SP")));
   addMenuItem(fileMenu, "New FG Main Routine", () -> showCreator(newCreator("FG")));
   addMenuItem(fileMenu, "Open Main Routine...", MainDisplay::openRoutine);
   addMenuItem(fileMenu, "Save Main Routine", MainDisplay::saveRoutine);

   JMenu mcMenu = new JMenu("Macro Commands");
   addMenuItem(mcMenu, "SP Macro Commands", () -> new MacroCommandPopup("SP").initializeMCList());
   addMenuItem(mcMenu, "FG Macro Commands", () -> new MacroCommandPopup("FG").initializeMCList());

   JMenuBar menuBar = new JMenuBar();
   menuBar.add(fileMenu);
   menuBar.add(mcMenu);
   jframe.setJMenuBar(menuBar);
   jframe.setSize(new Dimension(1400, 1000));
   jframe.setVisible(true);
  }

 private static void addMenuItem(JMenu menu, String text, Runnable action)
  {
   JMenuItem item = new JMenuItem(text);
   item.addActionListener(e -> action.run());
   menu.add(item);
  }

 /**
  * Creates a creator with empty tables and the sequences of its type.
  * @param obsType - the observation's type (SP or FG)
  * @return - the creator
  */
 static JPanelTwoListsAndTwoTables newCreator(String obsType)
  {
   JPanelTwoListsAndTwoTables creator =
     new JPanelTwoListsAndTwoTables(obsType, COLUMN_NAMES, CREATOR_NAME);
   // Starts empty: an empty name list, counts and times all zero, and TABLE_SLOTS null names.
   creator.loadCenterPanel(obsType, new IdNameArrayList(),
                           new int[TABLE_SLOTS], new float[TABLE_SLOTS], new int[TABLE_SLOTS],
                           UIConstants.getDisplayColor(obsType),
                           UIConstants.getComponentColor(obsType),
                           obsType, new String[TABLE_SLOTS]);
   return creator;
  }

 /**
  * Creates a creator holding a saved routine. The type is the file name's
  * first two letters (SP or FG).
  * @param file - the saved routine
  * @return - the creator
  */
 static JPanelTwoListsAndTwoTables openCreator(File file)
   throws XmlException, IOException
  {
   ObservationSequence obsSequence = new ObservationSequence();
   obsSequence.readFile(file);
   // The type comes from the name, so sprg-0a.xml gives SP. A name under two characters throws,
   // which openRoutine reports, and any prefix other than SP gets the FG colours.
   String obsType = file.getName().substring(0, 2).toUpperCase();
   JPanelTwoListsAndTwoTables creator =
     new JPanelTwoListsAndTwoTables(obsType, COLUMN_NAMES, CREATOR_NAME);
   creator.loadCenterPanel(obsType, new IdNameArrayList(), obsSequence,
                           UIConstants.getDisplayColor(obsType),
                           UIConstants.getComponentColor(obsType), obsType);
   return creator;
  }

 private static void showCreator(JPanelTwoListsAndTwoTables creator)
  {
   mCreator = creator;
   JInternalFrame frame = new JInternalFrame(CREATOR_NAME, true, true, true, true);
   frame.add(new JScrollPane(creator));
   frame.pack();
   jframe.add(frame);
   frame.setVisible(true);
   frame.moveToFront();
  }

 private static void openRoutine()
  {
   // Opens in the directory named by the SPPRG environment variable, or in the chooser's default
   // directory when it is unset.
   JFileChooser chooser = new JFileChooser(System.getenv("SPPRG"));
   if (chooser.showOpenDialog(jframe) != JFileChooser.APPROVE_OPTION)
   {
    return;
   }
   try
   {
    showCreator(openCreator(chooser.getSelectedFile()));
   }
   catch (XmlException | IOException | RuntimeException e)
   {
    JOptionPane.showMessageDialog(jframe, "Could not open " +
                                  chooser.getSelectedFile().getName() + ":\n" + e,
                                  "Open Main Routine", JOptionPane.ERROR_MESSAGE);
   }
  }

 private static void saveRoutine()
  {
   // Nothing happens until some creator has been shown.
   if (mCreator == null)
   {
    return;
   }
   String[] questions = {"Main routine name:", "Author:", "Loop count:"};
   String[] answers = new String[questions.length];
   for (int ii=0; ii < questions.length; ii++)
   {
    answers[ii] = JOptionPane.showInputDialog(jframe, questions[ii]);
    // A null answer means Cancel, so the save stops with nothing written; an empty answer is
    // passed on as it is.
    if (answers[ii] == null)
    {
     return;
    }
   }
   // The loop count goes on as typed text; the test shows 26 saved as 0x1A.
   FileListDO saved = mCreator.getTableValues(new Vector(), new Vector(), new Vector(),
                                              answers[0], answers[1], answers[2]);
   // A null file name means nothing was saved, and then no message is shown.
   if (saved.fileName != null)
   {
    JOptionPane.showMessageDialog(jframe, "Saved " + saved.fileName);
   }
  }
}
