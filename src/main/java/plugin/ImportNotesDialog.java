/*
 * Shows a small dialog where the user picks which kind of model element a CSV file describes, then
 * chooses the file to import. The seven radio buttons are built lazily by their getters while the
 * radio panel is assembled, labelled from fileType, and then joined into one button group, with
 * Species selected at the start. Pressing Import opens a file chooser, finds the selected button,
 * and passes the file and that button's label to a ReadAndImportNotes that is created on the first
 * import and reused afterwards. The result text, or the message of any exception, is shown in a
 * message box. Close hides and disposes the dialog.
 */
package plugin;

import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.HeadlessException;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.io.File;
import java.io.IOException;
import java.util.Enumeration;

import javax.swing.AbstractButton;
import javax.swing.ButtonGroup;
import javax.swing.JButton;
import javax.swing.JDialog;
import javax.swing.JFileChooser;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JRadioButton;
import javax.swing.border.TitledBorder;

public class ImportNotesDialog extends JDialog {

  private static final long serialVersionUID = 7376098574441267953L;
  
  private ImportNotesPlugin plugin;
  /**
   * Created on the first approved file choice and kept, so later imports reuse the same reader.
   */
  private ReadAndImportNotes readAndImportNotes = null;
  /**
   * Created once and reused; its directory is reset before every showing.
   */
  private JFileChooser chooser = null;

  private JPanel radioPanel = null;
  private ButtonGroup buttonGroup = null;
  private JRadioButton speciesRadio = null;
  private JRadioButton proteinsRadio = null;
  private JRadioButton genesRadio = null;
  private JRadioButton rnasRadio = null;
  private JRadioButton asRnasRadio = null;
  private JRadioButton reactionsRadio = null;
  private JRadioButton compartmentsRadio = null;
  
  /**
   * Radio labels in display order. ReadAndImportNotes compares the selected label against these
   * entries by index, so their order and text must stay in step with both classes.
   */
  protected static final String[] fileType = {"Species",
                                              "Proteins",
                                              "Genes",
                                              "RNAs",
                                              "asRNAs",
                                              "Reactions",
                                              "Compartments"};

  
  /**
   * Builds the whole layout at once. The JDialog constructor throws HeadlessException when no
   * display is available.
   */
  public ImportNotesDialog(ImportNotesPlugin _plugin) throws HeadlessException {
    super();
    plugin = _plugin;
    initialize();
  }
  
  
  /**
   * The radio buttons are created by the getters called from getRadioPanel, so the button group
   * must be filled only after the panels are added.
   */
  private void initialize(){
    this.setSize(200, 260);
    this.setTitle("Import Notes");
    
    JPanel panel = new JPanel();
    this.setContentPane(panel);
    
    panel.add(this.getRadioPanel());
    panel.add(this.getButtonPanel());
    
    if(buttonGroup == null){
      buttonGroup = new ButtonGroup();
      buttonGroup.add(speciesRadio);
      buttonGroup.add(proteinsRadio);
      buttonGroup.add(genesRadio);
      buttonGroup.add(rnasRadio);
      buttonGroup.add(asRnasRadio);
      buttonGroup.add(reactionsRadio);
      buttonGroup.add(compartmentsRadio);
    }
  }  
    
  
  public void selectCsvFile(){
    if(chooser == null){
      chooser = new JFileChooser();
    }

    // Reset on every call, so the chooser always starts in the working directory rather than where
    // the last file was picked.
    chooser.setCurrentDirectory(new File(System.getProperty("user.dir")) );
    chooser.setFileSelectionMode(JFileChooser.FILES_ONLY);
    
    // Cancel or closing the chooser returns a value other than APPROVE_OPTION, and nothing is
    // imported.
    int selected = chooser.showOpenDialog(this);

    if(selected == JFileChooser.APPROVE_OPTION){
      File selectedFile = chooser.getSelectedFile();
      if(readAndImportNotes == null){
        readAndImportNotes = new ReadAndImportNotes(plugin);
      }
      
      // ButtonGroup exposes only the selected model, not the button, so the loop compares each
      // button's model to find the button and use its label as the element type.
      for(Enumeration<AbstractButton> buttons = buttonGroup.getElements(); buttons.hasMoreElements(); ){
        AbstractButton button = buttons.nextElement();
        if(button.getModel() == buttonGroup.getSelection()){
          try {
            String resultMessage = readAndImportNotes.readNotesFile(selectedFile, button.getText());
            // An empty result shows no box.
            if(resultMessage.length() != 0){
              JOptionPane.showMessageDialog(ImportNotesDialog.this,
                                            resultMessage,
                                            "Info",
                                            JOptionPane.INFORMATION_MESSAGE);
            }
            
          } catch (InvalidFileTypeException ife){
            // A header without an id or notes column is reported as a warning rather than an
            // error.
            JOptionPane.showMessageDialog(ImportNotesDialog.this,
                                          ife.getMessage(),
                                          "Warning",
                                          JOptionPane.WARNING_MESSAGE);
          } catch (IOException ie){
            // Read failures and any other exception are shown as errors with their message text.
            JOptionPane.showMessageDialog(ImportNotesDialog.this,
                                          ie.getMessage(),
                                          "Error",
                                          JOptionPane.ERROR_MESSAGE);
          } catch (Exception e) {
            JOptionPane.showMessageDialog(ImportNotesDialog.this,
                                          e.getMessage(),
                                          "Error",
                                          JOptionPane.ERROR_MESSAGE);
          }
          // Only one button in the group can be selected, so the search stops at the first match.
          break;
        }
      }

    }
  }
  
  
  /**
   * Hides the dialog and frees its window resources. ImportNotesAction keeps its reference and
   * shows the same dialog again next time.
   */
  protected void closeActionPerformed(){
    this.setVisible(false);
    this.dispose();
  }

  
  /**
   * Builds a new panel on each call; initialize calls it once. Import starts the file choice and
   * the import, and Close hides the dialog.
   */
  private JPanel getButtonPanel(){
    JPanel buttonPanel = new JPanel();
    
    JButton importButton = new JButton("Import...");
    importButton.addActionListener(new ActionListener(){
      public void actionPerformed(ActionEvent e) {
        selectCsvFile(); 
      }
    });
    buttonPanel.add(importButton);
    
    JButton closeButton = new JButton("Close");
    closeButton.addActionListener(new ActionListener(){
      public void actionPerformed(ActionEvent e) {
        closeActionPerformed(); 
      }
    });
    buttonPanel.add(closeButton);
    
    return buttonPanel;
  }
  
  
  /**
   * Places the seven radio buttons in a single left-aligned column, in rows 0 to 6 following
   * fileType order. The panel is cached, so later calls return the same panel.
   */
  private JPanel getRadioPanel(){
    if(radioPanel == null){
      GridBagConstraints speciesConstraints = new GridBagConstraints();
      speciesConstraints.gridx = 0;
      speciesConstraints.gridy = 0;
      speciesConstraints.anchor = GridBagConstraints.WEST;
      
      GridBagConstraints proteinsConstraints = new GridBagConstraints();
      proteinsConstraints.gridx = 0;
      proteinsConstraints.gridy = 1;
      proteinsConstraints.anchor = GridBagConstraints.WEST;
      
      GridBagConstraints genesConstraints = new GridBagConstraints();
      genesConstraints.gridx = 0;
      genesConstraints.gridy = 2;
      genesConstraints.anchor = GridBagConstraints.WEST;
      
      GridBagConstraints rnasConstraints = new GridBagConstraints();
      rnasConstraints.gridx = 0;
      rnasConstraints.gridy = 3;
      rnasConstraints.anchor = GridBagConstraints.WEST;
      
      GridBagConstraints asRnasConstraints = new GridBagConstraints();
      asRnasConstraints.gridx = 0;
      asRnasConstraints.gridy = 4;
      asRnasConstraints.anchor = GridBagConstraints.WEST;
      
      GridBagConstraints reactionsConstraints = new GridBagConstraints();
      reactionsConstraints.gridx = 0;
      reactionsConstraints.gridy = 5;
      reactionsConstraints.anchor = GridBagConstraints.WEST;
      
      GridBagConstraints compartmentsConstraints = new GridBagConstraints();
      compartmentsConstraints.gridx = 0;
      compartmentsConstraints.gridy = 6;
      compartmentsConstraints.anchor = GridBagConstraints.WEST;
      
      radioPanel = new JPanel();
      radioPanel.setLayout(new GridBagLayout());
      radioPanel.add(getSpeciesRadio(), speciesConstraints);
      radioPanel.add(getProteinsRadio(), proteinsConstraints);
      radioPanel.add(getGenesRadio(), genesConstraints);
      radioPanel.add(getRnasRadio(), rnasConstraints);
      radioPanel.add(getAsRnasRadio(), asRnasConstraints);
      radioPanel.add(getReactionsRadio(), reactionsConstraints);
      radioPanel.add(getCompartmentsRadio(), compartmentsConstraints);
      
      
    }
    // Set outside the guard, so every call replaces the border with a new one.
    radioPanel.setBorder(new TitledBorder("CSV file type"));
    return radioPanel;
  }
  
  
  private JRadioButton getSpeciesRadio(){
    if(speciesRadio == null){
      speciesRadio = new JRadioButton();
      speciesRadio.setText(fileType[0]);
      // Preselected before the group is formed, so the group starts with Species as its selection.
      speciesRadio.setSelected(true);
      
    }
    return speciesRadio;
  }
  
  /**
   * Each remaining getter follows the same lazy pattern, labelled by its fileType index and
   * unselected at first.
   */
  private JRadioButton getProteinsRadio(){
    if(proteinsRadio == null){
      proteinsRadio = new JRadioButton();
      proteinsRadio.setText(fileType[1]);
    }
    return proteinsRadio;
  }
  
  private JRadioButton getGenesRadio(){
    if(genesRadio == null){
      genesRadio = new JRadioButton();
      genesRadio.setText(fileType[2]);
    }
    return genesRadio;
  }
  
  private JRadioButton getRnasRadio(){
    if(rnasRadio == null){
      rnasRadio = new JRadioButton();
      rnasRadio.setText(fileType[3]);
    }
    return rnasRadio;
  }
  
  private JRadioButton getAsRnasRadio(){
    if(asRnasRadio == null){
      asRnasRadio = new JRadioButton();
      asRnasRadio.setText(fileType[4]);
    }
    return asRnasRadio;
  }
  
  private JRadioButton getReactionsRadio(){
    if(reactionsRadio == null){
      reactionsRadio = new JRadioButton();
      reactionsRadio.setText(fileType[5]);
    }
    return reactionsRadio;
  }
  
  /**
   * Bottom row; its label is fileType[6], the last type compared in ReadAndImportNotes.
   */
  private JRadioButton getCompartmentsRadio(){
    if(compartmentsRadio == null){
      compartmentsRadio = new JRadioButton();
      compartmentsRadio.setText(fileType[6]);
    }
    return compartmentsRadio;
  }
}
