package UI;

import Common.IdNameArrayList;

import java.awt.Dimension;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;
import java.util.ArrayList;

import javax.swing.BorderFactory;
import javax.swing.DefaultListModel;
import javax.swing.JList;
import javax.swing.JScrollPane;
import javax.swing.ListSelectionModel;
import javax.swing.event.ListSelectionEvent;
import javax.swing.event.ListSelectionListener;

/**
 * A titled list of names, each with an id. A newly selected line is reported
 * to the panel's JPanelListInterface: in the subroutine list as a subroutine
 * to show, elsewhere as an SP or FG sequence. A double click on a line of the
 * subroutine list reports it as chosen for the main routine.
 */

public class JPanelList extends JPanelGridBagLayout implements ListSelectionListener
{
 private JPanelListInterface mListIf;
 private String mObsType;
 private String mListName;
 private DefaultListModel<String> mListModel = new DefaultListModel<String>();
 private JList<String> mList = new JList<String>(mListModel);
 private ArrayList<Integer> mIds = new ArrayList<Integer>();

 /**
  * Creates the list.
  * @param listIf - the panel told of the user's choices
  * @param obsType - the observation's type (SP or FG)
  * @param listName - the title of the list
  */
 public JPanelList(JPanelListInterface listIf, String obsType, String listName)
  {
   mListIf = listIf;
   mObsType = obsType;
   mListName = listName;
   setBorder(BorderFactory.createTitledBorder(listName));

   mList.setSelectionMode(ListSelectionModel.SINGLE_SELECTION);
   mList.addListSelectionListener(this);
   mList.addMouseListener(new MouseAdapter()
   {
    public void mouseClicked(MouseEvent e)
    {
     if (e.getClickCount() == 2 && mListName.equals("Subroutine List") &&
         getSelection() != -1)
     {
      mListIf.listHasNewMainSelection(mList.getSelectedValue());
     }
    }
   });
   JScrollPane scrollPane = new JScrollPane(mList);
   scrollPane.setPreferredSize(new Dimension(200, 200));
   addToLayoutWest(scrollPane, 0, 0, 1, 1, 5, 5, 5, 5);
  }

 public void setObsType(String obsType)
  {
   mObsType = obsType;
  }

 /**
  * Replaces the lines with the names of the list given. The names and ids
  * are copied, so the list may be reused afterwards.
  * @param list - the names and ids to show
  */
 public void loadList(IdNameArrayList list)
  {
   mListModel.clear();
   mIds.clear();
   for (int ii=0; ii < list.size(); ii++)
   {
    mIds.add(list.getId(ii));
    mListModel.addElement(list.getName(ii));
   }
  }

 /**
  * Selects a line.
  * @param index - the line's index, or -1 to clear the selection
  */
 public void setSelection(int index)
  {
   if (index == -1)
   {
    mList.clearSelection();
   }
   else
   {
    mList.setSelectedIndex(index);
   }
  }

 /**
  * @return - the selected line's index, or -1 for none
  */
 public int getSelection()
  {
   return mList.getSelectedIndex();
  }

 public int numLines()
  {
   return mListModel.size();
  }

 /**
  * Appends a line; its id is its position.
  * @param name - the line's text
  */
 public void addLine(String name)
  {
   mIds.add(mListModel.size());
   mListModel.addElement(name);
  }

 /**
  * Reports a newly selected line.
  * @param e - the selection's change
  */
 public void valueChanged(ListSelectionEvent e)
  {
   int index = getSelection();
   if (e.getValueIsAdjusting() || index == -1)
   {
    return;
   }
   String name = mListModel.get(index);
   if (mListName.equals("Subroutine List"))
   {
    mListIf.listHasNewMainSelectionPopulateSubList(name);
   }
   else if (mObsType.equals("SP"))
   {
    mListIf.listHasNewSpSelection(mIds.get(index), name);
   }
   else
   {
    mListIf.listHasNewFgSelection(mIds.get(index), name);
   }
  }
}
