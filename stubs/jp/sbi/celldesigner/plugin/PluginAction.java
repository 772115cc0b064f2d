// Stand-in for the host program's plugin API: only what the plug-in calls.
package jp.sbi.celldesigner.plugin;

import java.awt.event.ActionEvent;

import javax.swing.AbstractAction;

/**
 * A Swing action whose use runs the plug-in's myActionPerformed.
 */
public abstract class PluginAction extends AbstractAction {
  private static final long serialVersionUID = 1L;

  public void actionPerformed(ActionEvent e) {
    myActionPerformed(e);
  }

  public abstract void myActionPerformed(ActionEvent e);
}
