/*
 * Checks the macro command popup's filtering. Each test reads the index files for one type, fills
 * the drop-downs, picks items and calls sortParameterList, then compares the rows of mcList's
 * table.
 */
package UI;

import static org.junit.jupiter.api.Assertions.assertEquals;

import java.util.List;

import org.junit.jupiter.api.Test;

/**
 * The macro command browser filled from the index files of stubs/ (SPIDX and
 * FGIDX are set by the build) and narrowed by its drop-downs.
 */
class MacroCommandPopupTest
{
 @Test
 void spFiltersByAuthor()
  {
   MacroCommandPopup popup = new MacroCommandPopup("SP");
   // Read twice, as reopening the popup does: the records appear once.
   popup.populateParameterList("SP");
   popup.populateParameterList("SP");
   popup.populateAuthorDropDown();
   // Each author appears once, in alphabetical order, after the All item.
   assertEquals(List.of("All Authors", "jones", "lee", "smith"), items(popup.authorComboBox));

   popup.authorComboBox.setSelectedItem("smith");
   // sortParameterList is called after each change of selection, before the rows are read.
   popup.sortParameterList();
   assertEquals(List.of(List.of("001", "Dark Frame", "smith"), List.of("003", "Focus Scan", "smith")),
                JPanelTwoListsAndTwoTablesTest.rows(popup.mcList.mTable));

   popup.authorComboBox.setSelectedItem("All Authors");
   popup.sortParameterList();
   // All Authors brings back all four records.
   assertEquals(4, popup.mcList.mTable.getRowCount());
  }

 @Test
 void fgFiltersByAuthorWavelengthAndObsId()
  {
   MacroCommandPopup popup = new MacroCommandPopup("FG");
   popup.populateParameterList("FG");
   popup.populateAuthorDropDown();
   popup.populateWavelengthDropDown();
   popup.populateObsIdDropDown();
   assertEquals(List.of("All Wavelengths", "3968", "4305", "4504", "5172", "5896"),
                items(popup.wavelengthComboBox));
   // Obs ids are in numeric order, with 12 after 7, where text order would put it first.
   assertEquals(List.of("All Obs Ids", "3", "7", "12"), items(popup.obsIdComboBox));

   popup.authorComboBox.setSelectedItem("smith");
   // Selected as the Integer 3 rather than the text "3", matching obs_id's int type.
   popup.obsIdComboBox.setSelectedItem(3);
   popup.sortParameterList();
   assertEquals(List.of(List.of("101", "Blue Continuum", "smith", "4504", "3"),
                        List.of("105", "Mg I b", "smith", "5172", "3")),
                JPanelTwoListsAndTwoTablesTest.rows(popup.mcList.mTable));

   popup.wavelengthComboBox.setSelectedItem("5172");
   popup.sortParameterList();
   // The filters combine: smith, obs id 3 and 5172 leave only record 105.
   assertEquals(1, popup.mcList.mTable.getRowCount());
  }

 private static List<String> items(javax.swing.JComboBox comboBox)
  {
   String[] items = new String[comboBox.getItemCount()];
   for (int ii=0; ii < items.length; ii++)
   {
    items[ii] = comboBox.getItemAt(ii).toString();
   }
   return List.of(items);
  }
}
