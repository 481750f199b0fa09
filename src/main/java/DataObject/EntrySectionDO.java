package DataObject;

/**
 * One entry of a loaded routine: the sequence or subroutine it calls, the
 * time to wait between repeats and how often it repeats.
 */

public class EntrySectionDO
{
 public int call;
 public float interval;
 public int repeat;
}
