package Business;

import DataObject.EntrySectionDO;

import com.lmsal.spprg.MAINENTRYType;
import com.lmsal.spprg.PROGDocument;
import com.lmsal.spprg.PROGType;
import com.lmsal.spprg.SUBRENTRYType;
import com.lmsal.spprg.SUBRType;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;

import org.apache.xmlbeans.XmlException;

/**
 * A main routine read from a saved routine file: the entries of its main
 * routine and, per subroutine, the entries of that subroutine.
 */

public class ObservationSequence
{
 private ArrayList<EntrySectionDO> mMainEntryList = new ArrayList<EntrySectionDO>();
 private ArrayList<ArrayList<EntrySectionDO>> mSubrEntryList =
   new ArrayList<ArrayList<EntrySectionDO>>();

 /**
  * @return - the MAINENTRYs of the routine, in order
  */
 public ArrayList<EntrySectionDO> getMainEntryList()
  {
   return mMainEntryList;
  }

 /**
  * @return - per subroutine number NO, at index NO - 1, a list of its
  * SUBRENTRYs (empty for a number the routine has no SUBR for)
  */
 public ArrayList<ArrayList<EntrySectionDO>> getSubrEntryList()
  {
   return mSubrEntryList;
  }

 /**
  * Reads a saved routine file into the main and subroutine entry lists.
  * @param file - the routine file (SPPRG-NN.xml or FGPRG-NN.xml)
  * @throws XmlException - when the file is not a routine
  * @throws IOException - when the file cannot be read
  */
 public void readFile(File file) throws XmlException, IOException
  {
   PROGType prog = PROGDocument.Factory.parse(file).getPROG();
   mMainEntryList.clear();
   mSubrEntryList.clear();

   // Main entries call subroutines by their decimal number.
   for (MAINENTRYType mainEntry : prog.getMAIN().getMAINENTRYArray())
   {
    mMainEntryList.add(newEntry(Integer.parseInt(mainEntry.getCall().trim()),
                                mainEntry.getInterval(),
                                mainEntry.getRepeat()));
   }

   // Subroutine entries call sequences by their hex number: either the number
   // itself, or a whole sequence file name such as SPSEQ-0A.xml, whose 7th and
   // 8th characters hold it.
   for (SUBRType subr : prog.getSUBRArray())
   {
    ArrayList<EntrySectionDO> entries = new ArrayList<EntrySectionDO>();
    for (SUBRENTRYType subrEntry : subr.getSUBRENTRYArray())
    {
     String call = subrEntry.getCall().trim();
     if (call.length() > 2)
     {
      call = call.substring(6, 8);
     }
     entries.add(newEntry(Integer.parseInt(call, 16),
                          subrEntry.getInterval(),
                          subrEntry.getRepeat()));
    }
    // NO is the subroutine's number, as the main entries call it.
    while (mSubrEntryList.size() < subr.getNO())
    {
     mSubrEntryList.add(new ArrayList<EntrySectionDO>());
    }
    mSubrEntryList.set(subr.getNO() - 1, entries);
   }
  }

 private EntrySectionDO newEntry(int call, float interval, int repeat)
  {
   EntrySectionDO entry = new EntrySectionDO();
   entry.call = call;
   entry.interval = interval;
   entry.repeat = repeat;
   return entry;
  }
}
