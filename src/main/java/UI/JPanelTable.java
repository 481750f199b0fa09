package UI;

import java.awt.Dimension;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.util.Vector;

import javax.swing.BorderFactory;
import javax.swing.JButton;
import javax.swing.JScrollPane;
import javax.swing.JTable;
import javax.swing.event.ListSelectionEvent;
import javax.swing.event.ListSelectionListener;
import javax.swing.table.DefaultTableModel;

/**
 * A titled, editable table of names with their interval times and repeat
 * counts, and a button that deletes the selected rows. A selected row is
 * reported to the panel's JPanelListInterface.
 */

public class JPanelTable extends JPanelGridBagLayout
                         implements ActionListener, ListSelectionListener
{
 private JPanelListInterface mListIf;
 protected DefaultTableModel mTableModel;
 protected JTable mTable;
 private JButton mDeleteButton;

 /**
  * Creates the table.
  * @param listIf - the panel told of the selected row
  * @param columnNames - the titles of the table's columns
  * @param tableName - the title of the table
  */
 public JPanelTable(JPanelListInterface listIf, String[] columnNames,
                    String tableName)
  {
   mListIf = listIf;
   setBorder(BorderFactory.createTitledBorder(tableName));
   mTableModel = new DefaultTableModel(columnNames, 0);
   mTable = new JTable(mTableModel);
   mTable.getSelectionModel().addListSelectionListener(this);

   JScrollPane scrollPane = new JScrollPane(mTable);
   scrollPane.setPreferredSize(new Dimension(110 * columnNames.length, 200));
   mDeleteButton = new JButton("Delete");
   mDeleteButton.addActionListener(this);
   addToLayoutWest(scrollPane, 0, 0, 1, 1, 5, 5, 5, 5);
   addToLayoutWest(mDeleteButton, 0, 1, 1, 1, 5, 5, 5, 5);
  }

 /**
  * Replaces the rows with one row per name, up to the first null name.
  * @param names - the names to show
  */
 public void setNames(String[] names)
  {
   removeAllRows();
   for (int ii=0; ii < names.length && names[ii] != null; ii++)
   {
    addARow(names[ii]);
   }
  }

 /**
  * Fills the interval time of the rows there are.
  * @param intervalTimes - the interval times, one per row
  */
 public void setIntervalTimes(float[] intervalTimes)
  {
   for (int ii=0; ii < intervalTimes.length && ii < mTableModel.getRowCount(); ii++)
   {
    mTableModel.setValueAt(intervalTimes[ii], ii, 1);
   }
  }

 /**
  * Fills the repeat count of the rows there are.
  * @param repeatCounts - the repeat counts, one per row
  */
 public void setRepeatCounts(int[] repeatCounts)
  {
   for (int ii=0; ii < repeatCounts.length && ii < mTableModel.getRowCount(); ii++)
   {
    mTableModel.setValueAt(repeatCounts[ii], ii, 2);
   }
  }

 /**
  * Appends a row whose interval time and repeat count the user types in.
  * @param name - the row's name
  */
 public void addARow(String name)
  {
   mTableModel.addRow(new Object[] {name, null, null});
  }

 public void addARow(String name, float interval, int repeat)
  {
   mTableModel.addRow(new Object[] {name, interval, repeat});
  }

 public void removeAllRows()
  {
   mTableModel.setRowCount(0);
  }

 public void removeDeleteButton()
  {
   remove(mDeleteButton);
   revalidate();
  }

 /**
  * Reads every row, after ending an edit in progress.
  * @param names - receives each row's name as a String
  * @param intervals - receives each row's interval time as a Float
  * @param repeats - receives each row's repeat count as an Integer
  * @return - false when an interval time or repeat count is not a number
  */
 public boolean getTableValues(Vector names, Vector intervals, Vector repeats)
  {
   if (mTable.isEditing())
   {
    mTable.getCellEditor().stopCellEditing();
   }
   try
   {
    for (int ii=0; ii < mTableModel.getRowCount(); ii++)
    {
     names.add(String.valueOf(mTableModel.getValueAt(ii, 0)));
     intervals.add(Float.valueOf(String.valueOf(mTableModel.getValueAt(ii, 1)).trim()));
     repeats.add(Integer.valueOf(String.valueOf(mTableModel.getValueAt(ii, 2)).trim()));
    }
   }
   catch (NumberFormatException e)
   {
    return false;
   }
   return true;
  }

 /**
  * Deletes the selected rows.
  * @param e - the Delete button's click
  */
 public void actionPerformed(ActionEvent e)
  {
   int[] rows = mTable.getSelectedRows();
   for (int ii=rows.length-1; ii >= 0; ii--)
   {
    mTableModel.removeRow(rows[ii]);
   }
  }

 /**
  * Reports a newly selected row.
  * @param e - the selection's change
  */
 public void valueChanged(ListSelectionEvent e)
  {
   if (!e.getValueIsAdjusting() && mTable.getSelectedRow() != -1)
   {
    mListIf.listSelectedSequence(mTable.getSelectedRow());
   }
  }
}
