package UI;

/**
 * A table of macro commands: number, name and author, and for FG also
 * wavelength and obs id.
 */

public class JPanelTableMC extends JPanelTable
{
 public JPanelTableMC(JPanelListInterface listIf, String[] columnNames,
                      String tableName)
  {
   super(listIf, columnNames, tableName);
  }

 public void addARowMC(String mcNumber, String mcName, String author)
  {
   mTableModel.addRow(new Object[] {mcNumber, mcName, author});
  }

 public void addARowMC(String mcNumber, String mcName, String author,
                       String wavelength, int obsId)
  {
   mTableModel.addRow(new Object[] {mcNumber, mcName, author, wavelength, obsId});
  }
}
