package DataObject;

import java.util.Arrays;

/**
 * A subroutine built in the creator: its name, dates and entries. The entry
 * arrays share one fixed length; unused slots hold an empty name and a repeat
 * count of -1, which is how the creator finds where the entries end.
 */

public class ObservationSequenceDO
{
 public static final int MAX_ENTRIES = 8;

 public String msObsSeqName;
 public String msDateCreated;
 public String msDateModified;
 public String[] miSubNames = new String[MAX_ENTRIES];
 public int[] miSubRepeatCounts = new int[MAX_ENTRIES];
 public float[] mdSubIntervalTimes = new float[MAX_ENTRIES];

 public ObservationSequenceDO()
  {
   Arrays.fill(miSubNames, "");
   Arrays.fill(miSubRepeatCounts, -1);
  }
}
