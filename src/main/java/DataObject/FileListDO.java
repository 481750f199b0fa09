package DataObject;

/**
 * What a save returns: the name of the file written and the routine's name.
 * Both stay null when nothing was saved.
 */

public class FileListDO
{
 public String fileName;
 public String name;
}
