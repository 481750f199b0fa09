/*
 * Exercises the creator through its real components. find collects lists, tables and buttons by
 * type in layout order, while choose, type and click drive them, so the panel's own listeners do
 * the work. One test builds two subroutines and a main routine, saves into the SPPRG directory,
 * checks the XML with XMLBeans and reopens it. Another test checks table parsing, and a
 * parameterised test opens a stub routine written with each form of sequence Call.
 */
package UI;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.lmsal.spprg.PROGDocument;
import com.lmsal.spprg.PROGType;
import com.lmsal.spprg.SUBRType;

import java.awt.Component;
import java.awt.Container;
import java.awt.event.MouseEvent;
import java.io.File;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Vector;

import javax.swing.JButton;
import javax.swing.JList;
import javax.swing.JTable;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;
import org.junit.jupiter.params.ParameterizedTest;
import org.junit.jupiter.params.provider.ValueSource;

/**
 * The creator's jobs, driven through its lists, tables and buttons as
 * MainDisplay puts them together. SPSEQ and SPPRG are set by the build.
 */
class JPanelTwoListsAndTwoTablesTest
{
 @Test
 void buildsSubroutineAndSavesNextNumberedRoutine() throws Exception
  {
   // Empties the SPPRG directory except for a new SPPRG-09.xml, so the save must pick the next hex
   // number: 09 + 1 = 0A.
   File prgDir = new File(System.getenv("SPPRG"));
   prgDir.mkdirs();
   for (File old : prgDir.listFiles())
   {
    old.delete();
   }
   new File(prgDir, "SPPRG-09.xml").createNewFile();

   JPanelTwoListsAndTwoTables creator = MainDisplay.newCreator("SP");
   // By layout order, index 0 is the sequence list and 1 the subroutine list; the tables split the
   // same way.
   JList sequenceList = find(creator, JList.class).get(0);
   JList subroutineList = find(creator, JList.class).get(1);
   JTable sequences = find(creator, JTable.class).get(0);
   JTable subroutines = find(creator, JTable.class).get(1);

   choose(sequenceList, "SPSEQ-01.xml");
   choose(sequenceList, "SPSEQ-0A.xml");
   type(sequences, 0, "1.5", "3");
   type(sequences, 1, "0.5", "2");
   click(creator, "Add to Subroutine List");
   assertEquals(List.of("1"), lines(subroutineList));

   // The edit comes after the add, and reselecting subroutine 1 shows its stored 1.5 rather than
   // 9, so the subroutine keeps the values it was added with.
   sequences.setValueAt("9", 0, 1);
   choose(subroutineList, "1");
   assertEquals(List.of(List.of("SPSEQ-01.xml", "1.5", "3"), List.of("SPSEQ-0A.xml", "0.5", "2")),
                rows(sequences));
   click(creator, "Clear");
   choose(sequenceList, "SPSEQ-02.xml");
   type(sequences, 0, "3", "4");
   click(creator, "Add to Subroutine List");

   // The main routine calls subroutine 2 first, then subroutine 1 twice.
   for (String name : List.of("2", "1", "1"))
   {
    choose(subroutineList, name);
    // A MOUSE_CLICKED event with a click count of 2 reaches JPanelList's mouse listener, which
    // appends the selected subroutine to the main routine table; the rows come out in the order 2,
    // 1, 1.
    subroutineList.dispatchEvent(new MouseEvent(subroutineList, MouseEvent.MOUSE_CLICKED,
                                                0, 0, 5, 5, 2, false));
   }
   type(subroutines, 0, "10", "1");
   type(subroutines, 1, "5", "2");
   type(subroutines, 2, "1", "1");

   // A loop count of 26 is saved as 0x1A, since 1 × 16 + 10 = 26.
   assertEquals("SPPRG-0A.xml", creator.getTableValues(new Vector(), new Vector(), new Vector(),
                                                      "First", "tester", "26").fileName);
   PROGType prog = PROGDocument.Factory.parse(new File(prgDir, "SPPRG-0A.xml")).getPROG();
   assertEquals("First", prog.getName());
   assertEquals("tester", prog.getModified().getAuthor());
   // A raw offset of zero means the modification time is written in UTC.
   assertEquals(0, prog.getModified().getDateTime().getTimeZone().getRawOffset());
   assertEquals("0x1A", prog.getMAINRPT());
   assertEquals(3, prog.getMAIN().sizeOfMAINENTRYArray());
   // POS counts from 1, so the second main entry has POS 2.
   assertEquals(2, prog.getMAIN().getMAINENTRYArray(1).getPOS());
   assertEquals("1", prog.getMAIN().getMAINENTRYArray(1).getCall());
   assertEquals(2, prog.getMAIN().getMAINENTRYArray(1).getRepeat());
   assertEquals(5.0f, prog.getMAIN().getMAINENTRYArray(1).getInterval());
   assertEquals(2, prog.sizeOfSUBRArray());
   // Subroutine 2 is written before subroutine 1, although 1 was built first.
   assertEquals(2, prog.getSUBRArray(0).getNO());
   SUBRType subr = prog.getSUBRArray(1);
   assertEquals(1, subr.getNO());
   assertEquals(2, subr.sizeOfSUBRENTRYArray());
   assertEquals(2, subr.getSUBRENTRYArray(1).getPOS());
   // Subroutine entries keep the whole sequence file name as their Call.
   assertEquals("SPSEQ-0A.xml", subr.getSUBRENTRYArray(1).getCall());
   assertEquals(2, subr.getSUBRENTRYArray(1).getRepeat());
   assertEquals(0.5f, subr.getSUBRENTRYArray(1).getInterval());

   JPanelTwoListsAndTwoTables opened = MainDisplay.openCreator(new File(prgDir, "SPPRG-0A.xml"));
   choose(find(opened, JList.class).get(1), "2");
   // On reopening, readFile takes characters 7 and 8 of SPSEQ-02.xml, hex 2, and the table shows
   // it as 02, with the interval as a float.
   assertEquals(List.of(List.of("02", "3.0", "4")), rows(find(opened, JTable.class).get(0)));
  }

 @Test
 void tableRefusesBlankAndNonNumericCells()
  {
   // The interface is null, but the test never selects a row, so no listener call is made.
   JPanelTable table = new JPanelTable(null, new String[] {"Name", "Interval Time", "Repeat Count"},
                                       "Sequences");
   table.addARow("SPSEQ-01.xml");
   // A fresh row holds null cells, which String.valueOf turns into "null", so Float.valueOf throws
   // and the read fails.
   assertFalse(table.getTableValues(new Vector(), new Vector(), new Vector()));
   type(table.mTable, 0, "1.5", "two");
   assertFalse(table.getTableValues(new Vector(), new Vector(), new Vector()));

   type(table.mTable, 0, " 1.5", "2 ");
   Vector names = new Vector(), intervals = new Vector(), repeats = new Vector();
   assertTrue(table.getTableValues(names, intervals, repeats));
   assertEquals(List.of("SPSEQ-01.xml"), names);
   assertEquals(List.of(1.5f), intervals);
   assertEquals(List.of(2), repeats);
  }

 @ParameterizedTest
 @ValueSource(strings = {"0A", "SPSEQ-0A.xml"})
 void opensSavedRoutine(String sequenceCall, @TempDir Path dir) throws Exception
  {
   File routine = dir.resolve("SPPRG-01.xml").toFile();
   // Writes the stub from stubs/SPPRG with its 0A Call replaced by either the bare hex number or
   // the whole file name; both must read the same.
   Files.writeString(routine.toPath(), Files.readString(Path.of("stubs/SPPRG/SPPRG-00.xml"))
                     .replace("<Call>0A</Call>", "<Call>" + sequenceCall + "</Call>"));

   JPanelTwoListsAndTwoTables creator = MainDisplay.openCreator(routine);
   JList sequenceList = find(creator, JList.class).get(0);
   JList subroutineList = find(creator, JList.class).get(1);
   List<String> sequenceNumbers = lines(sequenceList);
   // Sorted before comparing, so only which numbers appear is checked, not their order.
   Collections.sort(sequenceNumbers);
   assertEquals(List.of("01", "02", "0A"), sequenceNumbers);
   assertEquals(List.of("1", "2"), lines(subroutineList));
   assertEquals(List.of(List.of("1", "1.5", "2"), List.of("2", "0.0", "1"), List.of("1", "2.0", "3")),
                rows(find(creator, JTable.class).get(1)));

   choose(subroutineList, "1");
   // Either form of Call shows as 0A in subroutine 1's table.
   assertEquals(List.of(List.of("01", "0.5", "4"), List.of("0A", "1.0", "1")),
                rows(find(creator, JTable.class).get(0)));
  }

 /** Every component of a type under a container, in layout order. */
 static <T> List<T> find(Container container, Class<T> type)
  {
   List<T> found = new ArrayList<T>();
   for (Component c : container.getComponents())
   {
    if (type.isInstance(c))
    {
     found.add(type.cast(c));
    }
    if (c instanceof Container)
    {
     // Recurses into every container, matched or not, so components inside scroll panes are found;
     // the order is depth first.
     found.addAll(find((Container)c, type));
    }
   }
   return found;
  }

 static List<String> lines(JList list)
  {
   List<String> lines = new ArrayList<String>();
   for (int ii=0; ii < list.getModel().getSize(); ii++)
   {
    lines.add(list.getModel().getElementAt(ii).toString());
   }
   return lines;
  }

 static List<List<String>> rows(JTable table)
  {
   List<List<String>> rows = new ArrayList<List<String>>();
   for (int ii=0; ii < table.getRowCount(); ii++)
   {
    List<String> row = new ArrayList<String>();
    for (int jj=0; jj < table.getColumnCount(); jj++)
    {
     // String.valueOf turns Float cells into text such as 1.5 and null cells into "null".
     row.add(String.valueOf(table.getValueAt(ii, jj)));
    }
    rows.add(row);
   }
   return rows;
  }

 private static void click(Container container, String text)
  {
   for (JButton button : find(container, JButton.class))
   {
    // Clicks every button with that text, not only the first; doClick runs its listeners before it
    // returns.
    if (button.getText().equals(text))
    {
     button.doClick();
    }
   }
  }

 private static void choose(JList list, String line)
  {
   list.setSelectedIndex(lines(list).indexOf(line));
  }

 private static void type(JTable table, int row, String interval, String repeat)
  {
   table.setValueAt(interval, row, 1);
   table.setValueAt(repeat, row, 2);
  }
}
