/*
 * Opens the notes import dialog from the plugin menu item, creating it on first use and reusing
 * that same dialog later, then brings it to the front, keeps it above other windows and shows it.
 */
package plugin;

import java.awt.event.ActionEvent;

import jp.sbi.celldesigner.plugin.PluginAction;

/**
 * Class to define action event
 */
public class ImportNotesAction extends PluginAction {
  private ImportNotesPlugin plugin;
  private ImportNotesDialog dialog = null;
  
  public ImportNotesAction(ImportNotesPlugin _plugin) {
    super();
    plugin = _plugin;
  }
  
  
  
  
  public void myActionPerformed(ActionEvent e) {
    if(dialog == null){
      dialog = new ImportNotesDialog(plugin);
    }

    dialog.toFront();
    dialog.setAlwaysOnTop(true);
    dialog.setVisible(true);
    
  }
  
  
  private static final long serialVersionUID = 6632770743990891322L;
  
  
}
