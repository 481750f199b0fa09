package UI;

import Business.ObservationSequence;

import Common.IdNameArrayList;

import DataObject.EntrySectionDO;
import DataObject.FileListDO;
import DataObject.ObservationSequenceDO;

import com.lmsal.spprg.MAINENTRYType;
import com.lmsal.spprg.MAINType;
import com.lmsal.spprg.ModifiedType;
import com.lmsal.spprg.PROGDocument;
import com.lmsal.spprg.PROGType;
import com.lmsal.spprg.SUBRENTRYType;
import com.lmsal.spprg.SUBRType;

import java.awt.Color;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collections;
import java.util.Date;
import java.util.TimeZone;
import java.util.Vector;

import javax.swing.JButton;
import javax.swing.JLabel;
import javax.swing.JOptionPane;

import org.apache.xmlbeans.XmlOptions;

/**
 * Creates a panel with two lists on the left and two tables on the right.
 * The upper list is the sequence list and the upper table is the sequence
 * table. The lower list is the subroutine list and the lower table is the
 * subroutine table.
 */

public class JPanelTwoListsAndTwoTables extends JPanelGridBagLayout
                             implements JPanelListInterface, ActionListener
{
 private JLabel subCreatorLabel = new JLabel("Subroutine Creator");
 private JLabel progCreatorLabel;
 private JLabel obsTypeLabel;
 private JPanelList panelList;  
 private JPanelTable panelTable;
 private JButton saveButton, clearButton;
 private JPanelList panelListMain;  
 private JPanelTable panelTableMain;
 private ObservationSequenceDO subSequence;
 private Vector<ObservationSequenceDO> subSequenceVector;
 private ObservationSequence obsSequence;

 /**
  * Creates the panel, its lists, tables, and buttons.
  * @param - a string containing the observation's type (SP or FG)
  * @param - a list of column names to be displayed in the table
  * @param - the name of the panel's window
  */
 public JPanelTwoListsAndTwoTables(String obsType, String[] columnNames,
                                   String containsName)
  {
   subCreatorLabel.setFont(UIConstants.fontBig);
   progCreatorLabel = new JLabel("Main Routine Creator");
   progCreatorLabel.setFont(UIConstants.fontBig);
   subSequence = new ObservationSequenceDO();
   subSequenceVector = new Vector<>();
   obsSequence = new ObservationSequence();
   
   obsTypeLabel = new JLabel();
   obsTypeLabel.setFont(UIConstants.fontBigger);
   obsTypeLabel.setPreferredSize(UIConstants.dim_180_40);
   
   panelList = new JPanelList(this,
                               obsType,
                               "Sequence List");
   panelTable = new JPanelTable(this, columnNames, "Sequences");
   panelListMain = new JPanelList(this,
                                   obsType,
                                   "Subroutine List");
   panelTableMain = new JPanelTable(this, columnNames, "Subroutines");
   
   saveButton = new JButton("Add to Subroutine List");
   saveButton.setActionCommand("Save");
   saveButton.addActionListener(this);
   clearButton = new JButton("Clear");
   clearButton.setActionCommand("Clear");
   clearButton.addActionListener(this);

   addToLayoutWest(subCreatorLabel, 4, 0, 1, 1, 5, 5, 5, 5);
   addToLayoutWest(progCreatorLabel, 4, 11, 1, 1, 5, 5, 5, 5);
   addToLayoutWest(panelList, 0, 1, 4, 8, 5, 5, 5, 5);
   addToLayoutWest(panelTable, 4, 1, 4, 8, 5, 5, 5, 5);
   addToLayoutWest(saveButton, 4, 9, 2, 2, 5, 5, 20, 5);
   addToLayoutWest(clearButton, 3, 9, 2, 2, 5, 5, 20, 5);
   addToLayoutWest(panelListMain, 0, 14, 4, 8, 5, 5, 5, 5);
   addToLayoutWest(panelTableMain, 4, 14, 4, 8, 5, 5, 5, 5);
  }
    
 /**
  * This function pulls the file names out of a directory and stores them
  * in a list along with ID numbers.
  * @param - the pathname of the directory in which the files are located
  * @returns - a list with all of the observation sequence names and IDs
  */
 protected IdNameArrayList getIdsAndNamesList(String directory) {
  IdNameArrayList namelist = new IdNameArrayList();

  File dir = new File (directory);
  // File.list returns null when the path is not a readable directory, which makes the loop throw.
  // The order of the names is not specified, so the ids only reflect the position in this call's
  // result.
  String[] files = dir.list();

  for (int ii=0; ii < files.length; ++ii) {
   namelist.add(files[ii], ii);
  }
  return namelist;
 }

 /**
  * Loads the panel for the first time. This loads the appropriate observation
  * sequence files from the correct directory into the sequence list and
  * displays the information in the subroutine table.
  * @param - a string containing the observation's type (SP or FG)
  * @param - the list activated on the left of the main panel
  * @param - an int array of ID numbers
  * @param - a float array of the interval times between sequences
  * @param - an int array of the number of sequence repeats
  * @param - the background color to use outside the selection panel
  * @param - the background color to use inside the selection panel
  * @param - a string containing the type of observation subroutine to create
  * @param - a string array with all the sequence names in the subroutine
  * return - none
  */
 protected void loadCenterPanel(String obsType,
                                IdNameArrayList newlist,
                                int[] idsArray,
                                float[] intervalTimesArray,
                                int[] repeatCountsArray,
                                Color colorDisplay,
                                Color colorComponent,
                                String type,
                                String[] namesArray)
  {
   setBackground(colorDisplay);
   panelList.setBackground(colorComponent);
   panelTable.setBackground(colorComponent);   
   panelListMain.setBackground(colorComponent);   
   panelTableMain.setBackground(colorComponent);   
   obsTypeLabel.setText(obsType);

   IdNameArrayList templist = null;

   // Any type other than exactly "SP" reads the FG directory. The environment variable must be
   // set, because a null path makes new File throw.
   if (obsType.equals("SP"))
   {
    templist = getIdsAndNamesList(System.getenv("SPSEQ"));
   }
   else
   {
    templist = getIdsAndNamesList(System.getenv("FGSEQ"));
   }

   // The sequence list is filled before templist is cleared and reused for the subroutine list.
   setPanelListValues(panelList, obsType, templist);
   setTableValues(namesArray,
                  intervalTimesArray,
                  repeatCountsArray,
                  true);

   templist.clear();
   // Only names before the first null are listed. The ids are their positions in namesArray.
   for (int ii=0; ii < namesArray.length; ii++)
   {
    if (namesArray[ii] != null)
    {
     templist.add(namesArray[ii],ii);
    }
    else
    {
     break;
    }
   }
   setPanelListValues(panelListMain, obsType, templist);

  }

 /**
  * Loads the panel and fills in information from a pre-existing observation
  * sequence.
  * @param - a string containing the observation's type (SP or FG)
  * @param - the list activated on the left of the main panel
  * @param - an observationSequence object
  * @param - the background color to use outside the selection panel
  * @param - the background color to use inside the selection panel
  * @param - a string containing the type of observation subroutine to create
  * return - none
  */
 protected void loadCenterPanel(String obsType,
                                IdNameArrayList newlist,
                                ObservationSequence currentObsSeq,
                                Color colorDisplay,
                                Color colorComponent,
                                String type)
  {
   obsSequence = currentObsSeq;
   // The table arrays hold 8 rows, so the loaded sequence may have at most 8 main entries. Unused
   // slots stay null, and the first null marks the end of the names below.
   String[] namesArray = new String[MainDisplay.TABLE_SLOTS];
   int[] repeatCountsArray = new int[MainDisplay.TABLE_SLOTS];
   float[] intervalTimesArray = new float[MainDisplay.TABLE_SLOTS];

   setBackground(colorDisplay);
   panelList.setBackground(colorComponent);
   panelTable.setBackground(colorComponent);   
   panelListMain.setBackground(colorComponent);   
   panelTableMain.setBackground(colorComponent);   
   obsTypeLabel.setText(obsType);

   IdNameArrayList templist = null;

   if (obsType.equals("SP"))
   {
    templist = getIdsAndNamesList(System.getenv("SPSEQ"));
   }
   else
   {
    templist = getIdsAndNamesList(System.getenv("FGSEQ"));
   }
   
   String[] tempStringArray = new String[templist.size()];
   ArrayList temparray = new ArrayList();
   
   templist.getNamesList(temparray);
   
   for (int ii=0; ii < templist.size(); ii++)
   {
    String tempString = temparray.get(ii).toString();
    // Only the 7th and 8th characters of each file name are shown in the list. Every name in the
    // directory must be at least 8 characters long, or charAt throws.
    tempStringArray[ii] = 
     tempString.charAt(6) + "" + tempString.charAt(7); 
   }
   templist.setNamesList(tempStringArray);

   setPanelListValues(panelList, obsType, templist);
   
   for (int i=0; i < obsSequence.getMainEntryList().size(); i++)
   {
    // The call number is shown here in decimal, while listHasNewMainSelectionPopulateSubList shows
    // subroutine calls in two-digit hex.
    namesArray[i] = Integer.toString(obsSequence.getMainEntryList().get(i).call);
    intervalTimesArray[i] = obsSequence.getMainEntryList().get(i).interval;
    repeatCountsArray[i] = obsSequence.getMainEntryList().get(i).repeat;
   }

   panelTable.removeAllRows();
   setTableValues(namesArray,
                  intervalTimesArray,
                  repeatCountsArray,
                  true);

   templist.clear();
   for (int ii=0; ii < namesArray.length; ii++)
   {
    if (namesArray[ii] != null)
    {
     // Repeated calls appear only once in the subroutine list. Ids are the row positions, so they
     // can skip numbers when duplicates are dropped.
     if (!templist.nameExists(namesArray[ii]))
     {
      templist.add(namesArray[ii],ii);
     }
    }
    else
    {
     break;
    }
   }
   setPanelListValues(panelListMain, obsType, templist);

  }

 /**
  * This function loads the specified list with sequence names.
  * @param panel - the list to fill
  * @param type - the type of subroutine (FG or SP)
  * @param obsSequenceList - a list of all the sequences available
  */ 
 protected void setPanelListValues(JPanelList panel,
                                   String type,
                                   IdNameArrayList obsSequenceList)
  {
   panel.setObsType(type);
   panel.loadList(obsSequenceList);
   panel.setSelection(-1);
  }
  
  /**
  * This function loads the sequence list with the available sequences.
  * @param type - the type of subroutine (FG or SP)
  * @param newlist - a list of all the sequences available
  */
 protected void setPanelListValues(String type, IdNameArrayList newlist)
  {
   panelList.setObsType(type);
   panelList.loadList(newlist);
   panelList.setSelection(-1);
  }

 /**
  * This function loads the subroutine table with all of the data to display
  * for the subroutine.
  * @param namesArray - an array of sequence names used in the subroutine
  * @param intervalTimesArray - an array of interval times for sequences
  * @param repeatCountsArray - an array of repeat counts for sequences
  * @param mainTableSetting - determines which table is loaded (main or
  * subroutine)
  */
 protected void setTableValues(String[] namesArray,
                             float[] intervalTimesArray,
                             int[] repeatCountsArray,
                             boolean mainTableSetting)
  {
   if (mainTableSetting)
   {
    panelTableMain.setNames(namesArray);
    panelTableMain.setIntervalTimes(intervalTimesArray);
    panelTableMain.setRepeatCounts(repeatCountsArray);
   }
   else
   {
    panelTable.setNames(namesArray);
    panelTable.setIntervalTimes(intervalTimesArray);
    panelTable.setRepeatCounts(repeatCountsArray);
   }
  }

 /**
  * This function loads the sequence table with all of the data to display
  * in the list.
  * @param namesArray - an array of sequence names
  * @param intervalTimesArray - an array of interval times
  */
 protected void setTableValues(String[] namesArray,
                             float[] intervalTimesArray)
  {
   panelTable.setNames(namesArray);
   panelTable.setIntervalTimes(intervalTimesArray);
  }

 /**
  * This function reads the main routine table and, if its values are valid,
  * saves the main routine and its subroutines to a new file.
  * @param namesVector - the vector of sequence names to generate the subroutine
  * @param intervalTimesVector - the interval times between sequences
  * @param repeatCountsVector - number of times to repeat certain sequences
  * @param msName - the name of the main routine to be displayed
  * @param msUserName - the name of the person creating the routine
  * @return - the file name and routine name of the saved file
  */
 protected FileListDO getTableValues(Vector namesVector,
                                   Vector intervalTimesVector,
                                   Vector repeatCountsVector,
                                   String msName,
                                   String msUserName,
                                   String loopCount)
  {
   FileListDO fileList = new FileListDO();

   System.out.println(subSequenceVector.size());
   System.out.println("1");
   
   // getTableValues fills the three vectors passed in. When it reports invalid values, the
   // FileListDO returned here is empty.
   boolean success = panelTableMain.getTableValues(namesVector,
                                                   intervalTimesVector,
                                                   repeatCountsVector);
   if (success)
   {
    fileList = createNewFile(namesVector,
                           intervalTimesVector,
                           repeatCountsVector,
                           msName,
                           msUserName,
                           loopCount);
   }
   else
   {
     String msg = "All Interval Times and Repeat Times\n" +
                  "must contain integer values.";
     JOptionPane.showMessageDialog(this, msg);
   }
   return fileList;
  }

 /**
  * This saves a newly created file to the disk.
  * @param namesVector - all of the subroutines used in the main
  * routine
  * @param intervalTimesVector - the time to wait between each
  * subroutine
  * @param repeatCountsVector - the number of times to repeat each
  * subroutine
  * @param msName - the name of the main routine
  * @param msUserName - the username of the creator
  */
 protected FileListDO createNewFile(Vector namesVector,
                                  Vector intervalTimesVector,
                                  Vector repeatCountsVector,
                                  String msName,
                                  String msUserName,
                                  String loopCount)
  {
   FileListDO retFileList = new FileListDO();
   String fileName = null;
   
   PROGDocument progDoc = PROGDocument.Factory.newInstance();
   PROGType prog = progDoc.addNewPROG();

   ModifiedType newModSection = prog.addNewModified();

   MAINType newMainSection = prog.addNewMAIN();

   SUBRType newSubrSection = null;
   MAINENTRYType newMainEntrySection = null;
   SUBRENTRYType newSubrEntrySection = null;

   newModSection.setAuthor(msUserName);
   // The modification time is stamped in GMT, whatever the local zone.
   newModSection.setDateTime(Calendar.getInstance(TimeZone.getTimeZone("GMT")));

   int numMainEntries = namesVector.size();

   for (int ii=0; ii < numMainEntries; ii++)
   {
    newMainEntrySection = newMainSection.addNewMAINENTRY();

    // Main entry positions are 1-based.
    newMainEntrySection.setPOS(ii+1);
    newMainEntrySection.setCall((String)namesVector.get(ii));
    newMainEntrySection.setRepeat((int)repeatCountsVector.get(ii));
    newMainEntrySection.setInterval((float)intervalTimesVector.get(ii));

    // Every saved subroutine whose name matches this main entry's call, ignoring case, adds its
    // own SUBR section, once: at the first main entry that calls it. Subroutines are named "1" to
    // "4" in actionPerformed, so only main entries calling those names get sections.
    for (ObservationSequenceDO tempSubSeq: subSequenceVector)
    {
     String tempName = tempSubSeq.msObsSeqName;
     System.out.println(namesVector.get(ii).toString());
     if (namesVector.get(ii).toString().equalsIgnoreCase(tempName) &&
         namesVector.indexOf(namesVector.get(ii)) == ii)
     {
      newSubrSection = prog.addNewSUBR();
      // NO is the subroutine's number, which main entries call and a loaded routine is read by.
      newSubrSection.setNO(Integer.parseInt(tempName));

      int tempSubSeqLength = 0;
      // Only entries whose repeat count is above -1 are counted, and then that many entries are
      // written from index 0. Kept entries must therefore sit together at the start of the arrays.
      for (int jj=0; jj < tempSubSeq.miSubNames.length; jj++)
      {
       if (tempSubSeq.miSubRepeatCounts[jj] > -1)
       {
        tempSubSeqLength++;
       } 
      }

      for (int kk=0; kk  < tempSubSeqLength; kk++)
      {
       newSubrEntrySection = newSubrSection.addNewSUBRENTRY();
       newSubrEntrySection.setPOS(kk+1);
       newSubrEntrySection.setCall(tempSubSeq.miSubNames[kk]);
       newSubrEntrySection.setRepeat(tempSubSeq.miSubRepeatCounts[kk]);
       newSubrEntrySection.setInterval(tempSubSeq.mdSubIntervalTimes[kk]);
       System.out.println(newSubrEntrySection.getPOS());
       System.out.println(newSubrEntrySection.getCall());
       System.out.println(newSubrEntrySection.getRepeat());
       System.out.println(newSubrEntrySection.getInterval());
      }
     }
     else
     {
      System.out.println("Did not find a Main Entry/Subr Entry match. " +
                         "Should never happen!");
     }
    }
   }

   prog.setMAIN(newMainSection);

   prog.setModified(newModSection);
   prog.setName(msName);

   // The loop count arrives as a decimal string and is stored as uppercase hex with a 0x prefix.
   // For example, "26" is stored as "0x1A". A non-numeric loopCount throws NumberFormatException,
   // which the IOException handler below does not catch.
   prog.setMAINRPT("0x" + Integer.toHexString(Integer.parseInt(loopCount)).toUpperCase());

   try
   {
    XmlOptions opts = new XmlOptions();
    opts.setSavePrettyPrint();      // Pretty-format the file.
    opts.setSavePrettyPrintIndent(2);
    
    ArrayList fileList = null;
    String dir;

    // The label holds the obsType given to loadCenterPanel. Any label other than "fg" (ignoring
    // case) saves to the SP directory.
    if(obsTypeLabel.getText().equalsIgnoreCase("fg"))
    {
     dir = System.getenv("FGPRG");
    }
    else
    {
     dir = System.getenv("SPPRG");
    }

    fileList = getNamesList(dir);
    Collections.sort(fileList);
      
    // The next file number comes from the 7th and 8th characters of the last name in sorted order,
    // read as hex and incremented. For example, FGPRG-0A.xml gives "0A", which is 10, then 11,
    // then "B", padded to "0B". This relies on the directory already holding at least one file and
    // on every name sharing the same prefix with a two-digit uppercase number, so that a plain
    // string sort puts the highest number last.
    String numString = fileList.get(fileList.size()-1).toString().charAt(6)+"";
    numString = numString+ fileList.get(fileList.size()-1).toString().charAt(7);
      
    int numValue = Integer.parseInt(numString, 16);
    numValue++;
    numString = Integer.toString(numValue, 16).toUpperCase();
     
    // Integer.toString drops leading zeros, so one-digit results are padded to keep names two
    // characters wide and sortable; for example, 9 becomes "09".
    if (numString.length()<2)
    {
     numString = "0"+ numString;
    }

    if (obsTypeLabel.getText().equalsIgnoreCase("fg"))
    {
     progDoc.save(new File(dir+"./FGPRG-"+numString+".xml"), opts);
     fileName = "FGPRG-" + numString + ".xml";
    }
    else
    {
     progDoc.save(new File(dir+"./SPPRG-"+numString+".xml"), opts);
     fileName = "SPPRG-" + numString + ".xml";
    }
    retFileList.fileName = fileName;
    retFileList.name = msName;
   }
   catch(IOException e)
   {
    e.printStackTrace();
    JOptionPane.showMessageDialog(this, "The main routine could not be saved:\n" + e);
   }
   return retFileList;
  }
  /**
 * Converts a decimal value to a hexadecimal value.
 * @param decValue - the decimal value
 * @return - the hexadecimal value as a string
 */
protected String dec2hex(int decValue)
 {
  // Only two digits are produced, so input must be 0 to 255. For example, 171 gives 10 and 11,
  // which is "AB".
  String curValue = "";
  int[] quotRem = new int[2];
  quotRem[0] = decValue/16;
  quotRem[1] = decValue%16;
  for (int ii=0; ii < 2; ii++)
  {
   if (quotRem[ii] == 10)
   {
    curValue+= "A";
   }
   else if (quotRem[ii] == 11)
   {
    curValue+= "B";
   }
   else if (quotRem[ii] == 12)
   {
    curValue+= "C";
   }
   else if (quotRem[ii] == 13)
   {
    curValue+= "D";
   }
   else if (quotRem[ii] == 14)
   {
    curValue+= "E";
   }
   else if (quotRem[ii] == 15)
   {
    curValue+= "F";
   }
   else
   {
    curValue+= String.valueOf(quotRem[ii]);
   }
  }
  return curValue;
 }

/**
 * Converts a two-digit hexadecimal number to a decimal number.
 * @param hexValue - the hex number to convert
 * @return - a decimal number
 */
protected int hex2dec(String hexValue)
 {
  // Exactly the first two characters are read. For example, "1F" gives 16 + 15 = 31. Any character
  // that is not a hex digit makes Integer.parseInt throw.
  int curValue = 0;
  for (int ii=0; ii < 2; ii++)
  {
   // The first digit is the sixteens place, the second the ones place.
   int weight = (ii == 0) ? 16 : 1;
   if ((hexValue.charAt(ii) + "").equalsIgnoreCase ("a"))
   {
    curValue = curValue + (10 * weight);
   }
   else if ((hexValue.charAt(ii) + "").equalsIgnoreCase ("b"))
   {
    curValue = curValue + (11 * weight);
   }
   else if ((hexValue.charAt(ii) + "").equalsIgnoreCase ("c"))
   {
    curValue = curValue + (12 * weight);
   }
   else if ((hexValue.charAt(ii) + "").equalsIgnoreCase ("d"))
   {
    curValue = curValue + (13 * weight);
   }
   else if ((hexValue.charAt(ii) + "").equalsIgnoreCase ("e"))
   {
    curValue = curValue + (14 * weight);
   }
   else if ((hexValue.charAt(ii) + "").equalsIgnoreCase ("f"))
   {
    curValue = curValue + (15 * weight);
   }
   else
   {
    int numValue = Integer.parseInt(hexValue.charAt(ii) +"");
    curValue = curValue + (numValue * weight);
   }
  }
  return curValue;
 }

 /**
  * This function pulls the file names out of a directory and stores them
  * in a list.
  * @param - the pathname of the directory in which the files are located
  * @returns - a list with all of the file names in the directory
  */
 protected ArrayList getNamesList(String directory)
  {
   ArrayList fileList = new ArrayList();

   File dir = new File (directory);
   String[] files = dir.list();

   for (int ii=0; ii < files.length; ++ii)
   {
    fileList.add(files[ii]);
   }
   return fileList;
  }

 /**
  * This saves the subroutine created by the user to a vector. The user may
  * then save the subroutine or listed subroutines to a single file.
  * @param obsSeqName - the name of the subroutine to be created
  * @return - true if successful, false if not
  */
 protected boolean getSubTableValues(String obsSeqName)
  {
   // A fresh object is made on every save because subSequenceVector keeps a reference to each one.
   // Reusing the old object would overwrite subroutines saved earlier.
   subSequence = new ObservationSequenceDO();
   Vector namesVector = new Vector();
   Vector repeatVector = new Vector();
   Vector intervalVector = new Vector();

   boolean success = panelTable.getTableValues(namesVector,
                                               intervalVector,
                                               repeatVector);
   if (success)
   {
     for (int jj=0; jj < namesVector.size(); jj++)
     {
      subSequence.miSubNames[jj] = namesVector.get(jj).toString();
      // The casts unbox, so the vectors filled by getTableValues must hold Integer repeat counts
      // and Float intervals, or a ClassCastException is thrown.
      subSequence.miSubRepeatCounts[jj] = (int)repeatVector.get(jj);
      subSequence.mdSubIntervalTimes[jj] = (float)intervalVector.get(jj);
     }

     Date curTime = new Date();

     subSequence.msObsSeqName = obsSeqName;
     // The creation and modification dates are set from the same instant.
     subSequence.msDateCreated = curTime.toString();
     subSequence.msDateModified = curTime.toString();
     System.out.println(subSequenceVector);
     subSequenceVector.add(subSequence);
   
     return success;
   }

   String msg = "All Interval Times and Repeat Times\n" + "must contain integer values.";
   JOptionPane.showMessageDialog(this, msg);
   return success;
  }

 /**
  * This causes the display table to show the name of the sequence that
  * has been selected.
  * @param id - the id number assigned to the newly selected sequence
  * @param name - the name of the sequence
  * @return - none
  */
 public void listHasNewSpSelection(int id, String name)
  {
   panelTable.addARow(name);
  }

 /**
  * This causes the display table to show the name of the subroutine that
  * has been selected.
  * @param name - the name of the subroutine
  * @return - none
  */
 public void listHasNewSubSelection(String name)
  {
   panelTable.addARow(name);
  }

 /**
  * This causes the display table to show the name of the main routine that
  * has been selected.
  * @param name - the name of the main routine
  * @return - none
  */
  public void listHasNewMainSelection(String name)
  {
   panelTableMain.addARow(name);
  }

  /**
  * This fills the sequence table with the entries of the subroutine that
  * has been selected in the subroutine list.
  * @param name - the number of the selected subroutine
  * @return - none
  */
  public void listHasNewMainSelectionPopulateSubList(String name)
  {
   // The table is cleared first so that rows from the previous selection do not stay.
   panelTable.removeAllRows();
   ArrayList<EntrySectionDO> tempArrayList;
   // The name is the 1-based decimal number of the subroutine, so "2" reads entry index 1.
   int index = Integer.parseInt(name);
   EntrySectionDO tempEntrySection;

   // Subroutine entries from a loaded sequence take priority. Without them, the subroutines built
   // in this session are used, indexed by the current list selection. This works because
   // actionPerformed adds a list line only after the vector add succeeds, so both keep the same
   // order.
   if (obsSequence.getSubrEntryList().size() > 0)
   {
    tempArrayList = obsSequence.getSubrEntryList().get(index-1);

    for (int ii=0; ii < tempArrayList.size(); ii++)
    {
     tempEntrySection = tempArrayList.get(ii);
     String tempString;
     // Calls are shown as uppercase hex padded to two digits; for example, 10 is shown as "0A".
     if (Integer.toString(tempEntrySection.call, 16).toUpperCase().
         length() < 2)
     {
      tempString = "0" + Integer.toString(tempEntrySection.call, 16).toUpperCase();
     }
     else
     {
      tempString = Integer.toString(tempEntrySection.call, 16).toUpperCase();
     }
     panelTable.addARow(tempString, tempEntrySection.interval,
                        tempEntrySection.repeat);
    }
   }
   else
   {
    ObservationSequenceDO tempSubSeq = subSequenceVector.get(panelListMain.getSelection());
    // Rows stop at the first empty name. Every slot checked must be non-null, because
    // equalsIgnoreCase is called on it.
    for (int jj=0;
         jj < tempSubSeq.miSubNames.length &&
         !tempSubSeq.miSubNames[jj].equalsIgnoreCase(""); jj++)
    {
     panelTable.addARow(tempSubSeq.miSubNames[jj],
                        tempSubSeq.mdSubIntervalTimes[jj],
                        tempSubSeq.miSubRepeatCounts[jj]);
    }
   }
  }

  /**
  * A subroutine sequence has been selected; no action is taken.
  * @param name - the name of the subroutine
  * @return - none
  */
 public void listHasNewSubSeqSelection(String name)
  {
  }

 /**
  * This causes the display table to show the name of the selected FG
  * template.
  * @param id - the id number assigned to the newly selected sequence
  * @param name - the name of the FG template
  * @return - none
  */
 public void listHasNewFgSelection(int id, String name)
  {
   panelTable.addARow(name);
  }

 /**
  * The sequence list has been clicked with the mouse; no action is taken.
  * @param row - the row selected
  * @return - none
  */
 public void listSelectedSequence(int row)
  {
  }

 /**
  * This captures the save or clear buttons being clicked.
  * @param - event that determines which button was clicked
  * @return - none
  */
  public void actionPerformed(ActionEvent e)
   {
   if (e.getSource() == saveButton)
   {
    // At most 4 subroutines are allowed. Each new one is named with the next number, "1" to "4".
    // The list line is added only when the table values were valid and stored.
    if (panelListMain.numLines() < 4)
    {
     if (getSubTableValues(Integer.toString(panelListMain.numLines()+1)))
     {
      System.out.println(panelListMain.numLines());
      panelListMain.addLine(Integer.toString(panelListMain.numLines()+1));
      panelListMain.setSelection(-1);
     }
    }
    else
    {
     String msg = "Only 4 Subroutines may be entered.";
     JOptionPane.showMessageDialog(this, msg);
    }
   }
   else if (e.getSource() == clearButton)
   {
    // Clear empties only the sequence table. Subroutines already saved stay in the list and in
    // subSequenceVector.
    panelTable.removeAllRows();
   }  
  }
}
