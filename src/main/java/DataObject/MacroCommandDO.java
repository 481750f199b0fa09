package DataObject;

/**
 * One record of a macro command index file. The wavelength and obs id are
 * only read for FG.
 */

public class MacroCommandDO
{
 public String mcNumber;
 public String mcName;
 public String author;
 public String wavelength;
 public int obs_id;
}
