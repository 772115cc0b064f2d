/*
 * Registers the plugin with CellDesigner: the constructor builds an Import Notes menu with one
 * item bound to ImportNotesAction and adds it to the application. The model event callbacks are
 * left empty.
 */
package plugin;

import jp.sbi.celldesigner.plugin.CellDesignerPlugin;
import jp.sbi.celldesigner.plugin.PluginMenu;
import jp.sbi.celldesigner.plugin.PluginMenuItem;
import jp.sbi.celldesigner.plugin.PluginSBase;

public class ImportNotesPlugin extends CellDesignerPlugin {
  public PluginMenu menu = new PluginMenu("Import Notes");
  private PluginMenuItem item;
  
  
  public ImportNotesPlugin(){
    super();
    
    // Passes itself so the action, the dialog and the reader can later reach the selected model
    // through it.
    ImportNotesAction action = new ImportNotesAction(this);
    item = new PluginMenuItem("Select Notes file...", action);
    menu.add(item);
    addCellDesignerPluginMenu(menu);
    
  }
  
  public void SBaseAdded(PluginSBase sbase) {
  }

  public void SBaseChanged(PluginSBase sbase) {
  }

  public void SBaseDeleted(PluginSBase sbase) {
  }

  public void addPluginMenu() {
  }

  public void modelClosed(PluginSBase sbase) {
  }

  public void modelOpened(PluginSBase sbase) {
  }

  public void modelSelectChanged(PluginSBase sbase) {
  }
  

  
}
