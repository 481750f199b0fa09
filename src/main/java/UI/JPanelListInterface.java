package UI;

/**
 * What a panel holding lists and tables is told when the user chooses in
 * them. JPanelList and JPanelTable report here.
 */

public interface JPanelListInterface
{
 /**
  * A line of the subroutine list has been double-clicked.
  * @param name - the line's text
  */
 public void listHasNewMainSelection(String name);

 /**
  * A subroutine has been selected.
  * @param name - the subroutine's name
  */
 public void listHasNewSubSelection(String name);

 /**
  * A line of the subroutine list has been selected.
  * @param name - the line's text
  */
 public void listHasNewMainSelectionPopulateSubList(String name);

 /**
  * A line of an FG list has been selected.
  * @param id - the id that goes with the line
  * @param name - the line's text
  */
 public void listHasNewFgSelection(int id, String name);

 /**
  * A line of an SP list has been selected.
  * @param id - the id that goes with the line
  * @param name - the line's text
  */
 public void listHasNewSpSelection(int id, String name);

 /**
  * A subroutine sequence has been selected.
  * @param name - the sequence's name
  */
 public void listHasNewSubSeqSelection(String name);

 /**
  * A row of a table has been selected.
  * @param row - the row's index
  */
 public void listSelectedSequence(int row);
}
