/*
 * Builds an internal frame that lists macro commands read from an index file and filters the table
 * with drop-downs: by author alone, or for "FG" also by wavelength and obs id. The constructor
 * builds the widgets and a grid layout that differ by observation type, and initializeMCList shows
 * the frame, reloads the records into mcArrayList and refills the drop-downs from them. Each
 * drop-down change reaches actionPerformed, which calls sortParameterList to rebuild the table
 * from mcArrayList. The drop-downs read the records, so they must be filled after the list is
 * loaded.
 */
package UI;

import DataObject.MacroCommandDO;

import java.awt.Color;
import java.awt.Dimension;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.io.BufferedReader;
import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileReader;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.StringTokenizer;

import javax.swing.JButton;
import javax.swing.JComboBox;
import javax.swing.JInternalFrame;
import javax.swing.JLabel;
import javax.swing.JOptionPane;

/**
 * The frame passes itself to its table as the list listener, but every interface callback below is
 * empty, so table selections trigger nothing here.
 */
public class MacroCommandPopup extends JInternalFrame implements ActionListener, JPanelListInterface
{
	public JLabel authorLabel;	public JLabel wavelengthLabel; public JLabel obsIdLabel; public JLabel mcLabel;
	public JComboBox authorComboBox;	public JComboBox wavelengthComboBox; public JComboBox obsIdComboBox;
 	public JPanelTableMC mcList;
	public JButton selectButton;	public JButton closeButton;
	public JPanelListInterface listIf;
	public String obsType;
	/**
	 * mcArrayList holds one MacroCommandDO per parsed record; the filters read it but never change
	 * it.
	 */
	public ArrayList mcArrayList;
	/**
	 * These lists collect the distinct values shown in the drop-downs; wavelengths and obsIds are
	 * created only for "FG", and obsIds holds boxed Integer values.
	 */
	public ArrayList authors; public ArrayList wavelengths; public ArrayList obsIds;
	
	public MacroCommandPopup(String obsType)
	{
		super();
		this.obsType = obsType;
		setLayout(new GridBagLayout());
		
		//components
		authorLabel = new JLabel("Author");
		authors = new ArrayList();
		mcLabel = new JLabel("Macro Commands");
		authorComboBox = new JComboBox();
		// The wavelength and obs id widgets exist only for "FG"; for other types they stay null,
		// and each later use sits behind the same "FG" test.
		if(this.obsType.equalsIgnoreCase("FG"))
		{
			wavelengthLabel = new JLabel("Wavelength");
			obsIdLabel = new JLabel("Obs Id");
			wavelengths = new ArrayList();
			obsIds = new ArrayList();
			wavelengthComboBox = new JComboBox();
			obsIdComboBox = new JComboBox();
		}
		selectButton = new JButton("Select MC");
		selectButton.setPreferredSize(new Dimension( 140, 30 ) ) ;
		selectButton.setMinimumSize(new Dimension( 140,  30 ) ) ;
		selectButton.setMaximumSize(new Dimension( 140,  30 ) ) ;
		// actionPerformed tells the buttons apart by their source object, not by these action
		// command strings.
		selectButton.setActionCommand("SelectMC");
		selectButton.addActionListener(this);
		closeButton = new JButton("Close");
		closeButton.setPreferredSize(new Dimension( 140, 30 ) ) ;
		closeButton.setMinimumSize(new Dimension( 140,  30 ) ) ;
		closeButton.setMaximumSize(new Dimension( 140,  30 ) ) ;
		closeButton.setActionCommand("CloseMC");
		closeButton.addActionListener(this);
		
		mcArrayList = new ArrayList();
		// "SP" gets three table columns; any other type gets five, adding wavelength and obs id.
		if(this.obsType.equalsIgnoreCase("SP"))
		{
			String colnames[] = {"MC #", "MCName", "Author"};
			mcList = new JPanelTableMC(this, colnames, "MacroCommand");
			mcList.removeDeleteButton();
		}
		else // FG
		{
			String colnames[] = {"MC #", "MCName", "Author", "Wavelength", "ObsID"};
			mcList = new JPanelTableMC(this, colnames, "MacroCommand");
			mcList.removeDeleteButton();
		}
		//layout
		double weightx = 0.0;
		double weighty = 0.0;
		int anchor = GridBagConstraints.CENTER;
		int fill = GridBagConstraints.NONE;
		Insets insets = new Insets(2, 2, 2, 2);
		// For "SP" the label, combo and table each span four columns and the two buttons split row
		// 13. For other types three label/combo pairs sit in columns 0 to 2 and the table spans
		// those three columns. Row 2 is left empty in both layouts.
		if( this.obsType.equalsIgnoreCase("SP") )
		{
			add(authorLabel, new GridBagConstraints( 0,  0,  4,   1,   weightx,  weighty, anchor, fill, insets, 0, 0 ) );
			add(authorComboBox, new GridBagConstraints( 0, 1, 4, 	  1, 	 weightx,  weighty, anchor, fill, insets, 0, 0 ) );
			add(mcList, 		new GridBagConstraints( 0,  3,  4,  	  10,     weightx,  weighty, anchor, fill, insets, 0, 0 ) );
			add(selectButton, 	new GridBagConstraints( 0, 13,  2, 	  2, 	 weightx,  weighty, anchor, fill, insets, 0, 0 ) );
			add(closeButton, 	new GridBagConstraints( 2, 13,  2, 	  2, 	 weightx,  weighty, anchor, fill, insets, 0, 0 ) );
		}
		else
		{
			add(authorLabel, 		new GridBagConstraints( 0, 0, 1, 1, 	 weightx,  weighty, anchor, fill, insets, 0, 0 ) );
			add(authorComboBox, 	new GridBagConstraints( 0, 1, 1, 1, 	 weightx,  weighty, anchor, fill, insets, 0, 0 ) );
			add(wavelengthLabel, 	new GridBagConstraints( 1, 0, 1, 1, 	 weightx,  weighty, anchor, fill, insets, 0, 0 ) );
			add(wavelengthComboBox, new GridBagConstraints( 1, 1, 1, 1, 	 weightx,  weighty, anchor, fill, insets, 0, 0 ) );
			add(obsIdLabel, 		new GridBagConstraints( 2, 0, 1, 1, 	 weightx,  weighty, anchor, fill, insets, 0, 0 ) );
			add(obsIdComboBox, 		new GridBagConstraints( 2, 1, 1, 1, 	 weightx,  weighty, anchor, fill, insets, 0, 0 ) );
			add(mcList, 			new GridBagConstraints( 0, 3, 3, 10,     weightx,  weighty, anchor, fill, insets, 0, 0 ) );
			add(selectButton, 		new GridBagConstraints( 0, 13, 1, 1, 	 weightx,  weighty, anchor, fill, insets, 0, 0 ) );
			add(closeButton, 		new GridBagConstraints( 1, 13, 1, 1, 	 weightx,  weighty, anchor, fill, insets, 0, 0 ) );
		}
		
	}
	
	
	public void initializeMCList() {
		Color colorDisplay = UIConstants.getDisplayColor( obsType );
		Color colorComponent = UIConstants.getComponentColor( obsType );
		
		setVisible(true);
	    // A minimized frame is restored first; if that fails, only a console message is printed.
	    if(isIcon()) 
	    {
	    	try{
	    		setIcon(false);
	    	}catch(Exception ex) {
	    		System.out.println("Unknown error. Display is minimized.\nProgram could not automatically maximize.\nManually maximize.");
	    	}
	    }
	    // Colors, size, position and adding the frame to MainDisplay.jframe happen only while the
	    // frame is not showing, so a second call on a visible frame does not add it again.
	    if(!isShowing()) 
	    {
	    	mcList.setBackground(colorComponent);
	    	this.setBackground(colorDisplay);
	    	if(obsType.equalsIgnoreCase("FG"))
	    	{
	    		setSize(UIConstants.mcPopupFGDisplaySize);
	    		setPreferredSize(UIConstants.mcPopupFGDisplaySize);
	    		setMinimumSize(UIConstants.mcPopupFGDisplaySize);
	    	}
	    	else
	    	{
	    		setSize(UIConstants.mcPopupSPDisplaySize);
	    		setPreferredSize(UIConstants.mcPopupSPDisplaySize);
	    		setMinimumSize(UIConstants.mcPopupSPDisplaySize);
	    	}
	    	setResizable(true);
	    	setLocation(275, 0);
	    	setClosable(true);
	    	setIconifiable(true);
	    	setMaximizable(true);
	    	setResizable(true);
	    	setTitle("Macro Commands");
	    	MainDisplay.jframe.add(this);
	    }
	    show();
	    moveToFront();
		// A repeated call refills the drop-downs, so their listeners come off first; they go back
		// on below, once.
		authorComboBox.removeActionListener( this );
		if(obsType.equalsIgnoreCase("FG"))
		{
			wavelengthComboBox.removeActionListener( this );
			obsIdComboBox.removeActionListener( this );
		}
		// The records load before the drop-downs fill, because each populate method reads
		// mcArrayList.
		populateParameterList(obsType);
		populateAuthorDropDown();
		if(obsType.equalsIgnoreCase("FG"))
		{
			populateWavelengthDropDown();
			populateObsIdDropDown();
		}
		authorComboBox.addActionListener( this );
		if(obsType.equalsIgnoreCase("FG"))
		{
			wavelengthComboBox.addActionListener( this );
			obsIdComboBox.addActionListener( this );
		}
	}
	
	/**
	 * Returns the entry names of the directory, in the order File.list gives them.
	 */
	protected ArrayList getNamesList(String directory) 
	{
		ArrayList fileList = new ArrayList();
		File dir = new File( directory );
		String files[] = dir.list();
		for( int ii=0; ii< files.length; ii++ ) {fileList.add( files[ii] );}
		return( fileList );
	}

	protected void populateAuthorDropDown() 
	{	
		authorComboBox.removeAllItems();
		// The "All Authors" entry goes first; sortParameterList matches this exact string to skip
		// the author filter.
		authorComboBox.addItem( "All Authors" );
		for( int ii=0; ii < mcArrayList.size(); ii++ )
		{
			String author = ((MacroCommandDO)mcArrayList.get( ii )).author;
			// The contains check keeps duplicates out. For example, authors "b", "a", "b" give the
			// items "All Authors", "a", "b" after the sort.
			if( !authors.contains(author) )
			{
				authors.add(author);	
			}
		}
		Collections.sort(authors);
		for( int jj=0; jj < authors.size(); jj++ )
		{
			authorComboBox.addItem( authors.get(jj) );
		}
	}
	
	
	protected void populateWavelengthDropDown() 
	{	
		wavelengthComboBox.removeAllItems();
		wavelengthComboBox.addItem( "All Wavelengths" );
		for( int ii=0; ii < mcArrayList.size(); ii++ )
		{
			String wavelength = ((MacroCommandDO)mcArrayList.get( ii )).wavelength;
			if( !wavelengths.contains(wavelength) )
			{
				wavelengths.add(wavelength);	
			}
		}
		Collections.sort(wavelengths);
		for( int jj=0; jj < wavelengths.size(); jj++ )
		{
			wavelengthComboBox.addItem( wavelengths.get(jj) );
		}
	}
	
	protected void populateObsIdDropDown() 
	{	
		obsIdComboBox.removeAllItems();
		obsIdComboBox.addItem( "All Obs Ids" );
		for( int ii=0; ii < mcArrayList.size(); ii++ )
		{
			int obsId = ((MacroCommandDO)mcArrayList.get( ii )).obs_id;
			// obs_id is autoboxed to Integer, so the sort is numeric: ids 10 and 2 come out as 2,
			// 10, not "10", "2".
			if( !obsIds.contains(obsId) )
			{
				obsIds.add(obsId);	
			}
		}
		Collections.sort(obsIds);
		for( int jj=0; jj < obsIds.size(); jj++ )
		{
			// The combo items are Integers. sortParameterList reads them through toString and
			// compares against Integer.toString(obs_id).
			obsIdComboBox.addItem( obsIds.get(jj) );
		}
	}
	
	protected void populateParameterList( String obsType) 
	{
		MacroCommandDO curMC;
		// A repeated call reads the index file again, so it starts from an empty list and table.
		mcArrayList.clear();
		mcList.removeAllRows();
		
		String idxfile = "";
		try
		{
			// An unset variable leaves the path "", which FileReader reports as not found.
			if (obsType.equals("SP")) {idxfile = System.getenv().getOrDefault("SPIDX", "");}
			else {idxfile = System.getenv().getOrDefault("FGIDX", "");}
			BufferedReader br = new BufferedReader( new FileReader(idxfile));
			String nextLine = "";
	
				while ( (nextLine = br.readLine()) != null ) 
				{
					// Each line is split on "$", and each record takes three tokens ("SP") or five
					// ("FG"). The inner loop lets one line hold several records back to back:
					// "12$Flat$ann" yields one SP record. If a record has too few tokens,
					// NoSuchElementException is thrown, and a non-numeric obs id throws
					// NumberFormatException. Neither is caught here.
					StringTokenizer st = new StringTokenizer(nextLine, "$");
					while ( st.hasMoreTokens() ) 
					{
						curMC = new MacroCommandDO();
						curMC.mcNumber = st.nextToken();
						curMC.mcName = st.nextToken();
						curMC.author = st.nextToken();
						if (obsType.equals("FG")) 
						{
							curMC.wavelength = st.nextToken();
							curMC.obs_id = Integer.parseInt( st.nextToken() );	
							mcArrayList.add( curMC);
							mcList.addARowMC( curMC.mcNumber, curMC.mcName, curMC.author, curMC.wavelength, curMC.obs_id );		
						} 
						else
						{			
							mcArrayList.add( curMC);
							mcList.addARowMC( curMC.mcNumber, curMC.mcName, curMC.author );		
						}
					} // end while
				} // end while
				br.close();
		}
		catch (FileNotFoundException ex) {
			ex.printStackTrace();
			String msg = "Error! Macro Command Index Files not found!\nCheck environment variables file.";
			JOptionPane.showMessageDialog(this, msg, "Macro Commands Not Found", JOptionPane.ERROR_MESSAGE);
		}
		catch (IOException ex) {
			ex.printStackTrace();
		}
	}
	
	/**
	 * Filters rather than sorts, in three stages: author, then wavelength, then obs id. Each stage
	 * keeps the matching records in mcArrayList order, and an "All ..." entry passes every record.
	 * For example, author "ann", "All Wavelengths" and obs id "3" keep ann's records whose obs_id
	 * is 3. The method depends on each combo holding its sentinel item, so getSelectedItem does
	 * not return null.
	 */
	public void sortParameterList() {
		ArrayList mcsThirdTier = new ArrayList();
		ArrayList mcsToDisplay = new ArrayList();
		MacroCommandDO curMC;
		String currentAuthorSelection;
		String currentWavelengthSelection = "";
		String currentObsIdSelection = "";

		currentAuthorSelection = authorComboBox.getSelectedItem().toString();
		if(obsType.equalsIgnoreCase("FG"))
		{
			currentWavelengthSelection = wavelengthComboBox.getSelectedItem().toString();
			currentObsIdSelection = obsIdComboBox.getSelectedItem().toString();
		}
		if( currentAuthorSelection.equals( "All Authors" ) ) {
			for( int ii = 0; ii < mcArrayList.size(); ii++ ) {
				curMC = (MacroCommandDO) mcArrayList.get( ii );
				mcsToDisplay.add( curMC );
			}
		} else {
			for( int ii = 0; ii < mcArrayList.size(); ii++ ) {
				curMC = (MacroCommandDO) mcArrayList.get( ii );
				if( curMC.author.equals( currentAuthorSelection ) ) {
					mcsToDisplay.add( curMC );
				}
			}
		}
		
		if(obsType.equalsIgnoreCase("FG"))
		{
			if( currentWavelengthSelection.equals( "All Wavelengths" ) ) 
			{ 
				for( int ii = 0; ii < mcsToDisplay.size(); ii++ ) 
				{
					curMC = (MacroCommandDO) mcsToDisplay.get( ii );
					mcsThirdTier.add( curMC );
				}
			} 
			else 
			{ 
				for( int ii = 0; ii < mcsToDisplay.size(); ii++ ) 
				{
					curMC = (MacroCommandDO) mcsToDisplay.get( ii );
					if( curMC.wavelength.equals(currentWavelengthSelection) ) 
					{
						mcsThirdTier.add( curMC );
					}
				}
			} 
			// mcsToDisplay is reused here as the output of the obs id stage, so it is emptied
			// after the wavelength stage has copied it into mcsThirdTier.
			mcsToDisplay.clear();
			if( currentObsIdSelection.equals( "All Obs Ids" ) ) {
				for( int ii = 0; ii < mcsThirdTier.size(); ii++ ) {
					curMC = (MacroCommandDO) mcsThirdTier.get( ii );
					mcsToDisplay.add( curMC );
				}
			} else {
				for( int ii = 0; ii < mcsThirdTier.size(); ii++ ) {
					curMC = (MacroCommandDO) mcsThirdTier.get( ii );
					if( Integer.toString(curMC.obs_id).equals( currentObsIdSelection ) ) {
						mcsToDisplay.add( curMC );
					}
				}
			}
		}	
		// update GUI list
		mcList.removeAllRows();
		for( int jj = 0; jj < mcsToDisplay.size(); jj++ ) 
		{
			if(obsType.equals("FG"))
			{
				mcList.addARowMC( ((MacroCommandDO)mcsToDisplay.get(jj)).mcNumber,
							((MacroCommandDO)mcsToDisplay.get(jj)).mcName,
							((MacroCommandDO)mcsToDisplay.get(jj)).author,
							((MacroCommandDO)mcsToDisplay.get(jj)).wavelength,
							((MacroCommandDO)mcsToDisplay.get(jj)).obs_id);
			}
			else
			{
					mcList.addARowMC( ((MacroCommandDO)mcsToDisplay.get(jj)).mcNumber,
								((MacroCommandDO)mcsToDisplay.get(jj)).mcName,
								((MacroCommandDO)mcsToDisplay.get(jj)).author);
			}
		}
	}
	
	public void listHasNewMainSelection( String name ) {}
	public void listHasNewSubSelection( String name ) {	}
	public void listHasNewMainSelectionPopulateSubList( String name ) { }
	public void listHasNewFgSelection( int id, String name ) { }
	public void listHasNewSpSelection( int id, String name ) { }
	public void listHasNewSubSeqSelection( String name) {}
	public void listSelectedSequence( int row ) { }

	
	public void actionPerformed(ActionEvent e) 
	{
		// In "SP" the wavelength and obs id combos are null, so those comparisons are false and
		// only the author combo triggers filtering. Of the buttons, only the close button is
		// handled here.
		if( e.getSource() == authorComboBox ||
			e.getSource() == wavelengthComboBox ||
			e.getSource() == obsIdComboBox ) 
		{
			sortParameterList();
		}
		if( e.getSource() == closeButton ) 
		{
			this.dispose();
		}
	}
}
