package Common;

import java.util.ArrayList;

/**
 * An ordered list of (name, id) pairs, such as the file names of a directory
 * with their positions.
 */

public class IdNameArrayList
{
 private ArrayList<String> mNames = new ArrayList<String>();
 private ArrayList<Integer> mIds = new ArrayList<Integer>();

 /**
  * Appends a pair to the end of the list.
  * @param name - the name
  * @param id - the id that goes with the name
  */
 public void add(String name, int id)
  {
   mNames.add(name);
   mIds.add(id);
  }

 public void clear()
  {
   mNames.clear();
   mIds.clear();
  }

 public int size()
  {
   return mNames.size();
  }

 public String getName(int index)
  {
   return mNames.get(index);
  }

 public int getId(int index)
  {
   return mIds.get(index);
  }

 /**
  * Appends every name, in order, to the list given.
  * @param names - the list to append the names to
  */
 public void getNamesList(ArrayList names)
  {
   names.addAll(mNames);
  }

 /**
  * Replaces the names in order; the ids stay as they are.
  * @param names - the new names, one per pair
  */
 public void setNamesList(String[] names)
  {
   for (int ii=0; ii < names.length; ii++)
   {
    mNames.set(ii, names[ii]);
   }
  }

 public boolean nameExists(String name)
  {
   return mNames.contains(name);
  }
}
