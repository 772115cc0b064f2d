/*
 * Reads a CSV file of element ids and notes and writes each notes value onto the matching element
 * of the model currently selected in CellDesigner. readNotesFile treats the first row as a header
 * to locate the id and notes columns. For each later row it splits on unquoted commas, gathers a
 * quoted notes value that spans several lines, unquotes it, and hands the id and notes to the
 * setter for the chosen type. Each setter looks the element up by id, sets its notes, reports the
 * change through the plugin and increments importCounter, which becomes the count in the returned
 * message. Rows with empty notes or ids with no matching element are skipped without notice.
 */
package plugin;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileReader;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import jp.sbi.celldesigner.plugin.PluginAntiSenseRNA;
import jp.sbi.celldesigner.plugin.PluginCompartment;
import jp.sbi.celldesigner.plugin.PluginGene;
import jp.sbi.celldesigner.plugin.PluginModel;
import jp.sbi.celldesigner.plugin.PluginProtein;
import jp.sbi.celldesigner.plugin.PluginRNA;
import jp.sbi.celldesigner.plugin.PluginReaction;
import jp.sbi.celldesigner.plugin.PluginSpecies;

public class ReadAndImportNotes {
  private ImportNotesPlugin plugin;
  /**
   * Reset at the start of each readNotesFile call and raised only by the setters, so it counts the
   * elements actually updated by the current import.
   */
  private int importCounter;
  
  
  
  /**
   * 
   * @param _plugin ImportNotesPlugin
   */
  public ReadAndImportNotes(ImportNotesPlugin _plugin){
    this.plugin = _plugin;
  }
  
  
  
  /**
   * This method is executed when read a Notes CSV file.
   * 
   * @param selectedFile Notes CSV file to import.
   * @param selectedType selected radio button name.
   * @return Result message.
   * @throws Exception
   */
  protected String readNotesFile(File selectedFile, String selectedType) throws Exception {
    importCounter = 0;
    BufferedReader br = null;
    
    try {
      br = new BufferedReader(new FileReader(selectedFile));

      int idCol = -1;
      int notesCol = -1;
      
      int counter = 0;
      // Loops while br.ready() reports more input. The multi-line notes branch below also reads
      // lines, and those lines are not parsed again as rows.
      while(br.ready()){
        String line = br.readLine();
        
        // Splits the row on the commas outside quotes; a quoted field keeps its commas, and one
        // whose quote is still open runs to the line end.
        List<String> fields = new ArrayList<String>();
        boolean inQuotes = false;
        int start = 0;
        for (int i = 0; i < line.length(); i++) {
          if(line.charAt(i) == '\"'){
            // A doubled quote toggles the state twice, so an escaped quote inside a field leaves
            // the split state unchanged.
            inQuotes = !inQuotes;
          }else if(line.charAt(i) == ',' && !inQuotes){
            fields.add(line.substring(start, i));
            start = i + 1;
          }
        }
        // The text after the last unquoted comma is always added, so an empty line gives one empty
        // field and a trailing comma gives an empty last field.
        fields.add(line.substring(start));
        String[] data = fields.toArray(new String[0]);
        
        
        // Row 0 is the header. Column names must equal id or notes exactly, case-sensitive and
        // without quotes; if a name repeats, the last occurrence wins.
        if(counter == 0){
          for (int i = 0; i < data.length; i++) {
            String element = data[i];
            if(element.equals("id")){
              idCol = i;
            }
            if(element.equals("notes")){
              notesCol = i;
            }
          }

          // Either missing column aborts the whole import before any row is applied.
          if(idCol == -1 || idCol == data.length){
            throw new InvalidFileTypeException("ID column is not included.");
          }

          if(notesCol == -1){
            throw new InvalidFileTypeException("Notes column is not included.");
          }

        }else{
          // Rows too short to reach the notes or id column are skipped.
          if(notesCol < data.length && idCol < data.length){
            String type = "";

            String notes = data[notesCol];
            // A quoted notes value whose own line leaves its quote open (an odd number of quotes)
            // runs on over later lines, which are joined with newlines.
            if(notes.length() > 0 && notes.charAt(0) == '\"'){
              String nextLine = null;
              // Counts quotes by removing them and comparing lengths. For example, "a,b" has 2
              // quotes and is closed, while "a has 1 and stays open, so later lines are appended.
              boolean open = (notes.length() - notes.replace("\"", "").length()) % 2 == 1;
              // Also stops at end of file. Lines read here are consumed and not treated as rows.
              while(open && (nextLine = br.readLine()) != null){
                notes += '\n' + nextLine;

                // an odd number of quotes on the line closes the quoted notes
                int cnt = 0;
                int p = 0;
                // Counts every quote on the new line. A line like end" has 1 quote and closes the
                // value, while a ""b"" c has 4 and keeps it open.
                while((p = nextLine.indexOf('\"', p)) != -1){
                  cnt++;
                  p++;
                }
                if((cnt % 2) == 1){
                  break;
                }

              }

              // The field ends at its first quote that is not doubled; what follows it on the last
              // line is other columns.
              int close = notes.indexOf('\"', 1);
              // Example: for "a""b",x the first quote after index 0 is at 2 and is doubled, so the
              // search resumes at 4 and stops at 5; the substring kept is "a""b".
              while(close != -1 && close + 1 < notes.length() && notes.charAt(close + 1) == '\"'){
                close = notes.indexOf('\"', close + 2);
              }
              // If no closing quote is found, notes is left whole, and the next step still drops
              // its first and last characters.
              if(close != -1){
                notes = notes.substring(0, close + 1);
              }

              // The outer quotes are cut first, then doubled quotes are unescaped; e.g. "say
              // ""hi""" becomes say "hi", and "" becomes empty.
              notes = notes.substring(1, notes.length() - 1);
              notes = notes.replace("\"\"", "\"");
            }
            
            // if notes string is empty, not import.
            if(notes == null || notes.length() == 0){
              // continue skips counter++. That does not matter, because counter only separates the
              // header row, which is already counted, from the rest.
              continue;
            }
            
            // selectedType is the dialog's radio label, and a label matching no entry imports
            // nothing. The id is passed as split, untrimmed, so a quoted id keeps its quotes when
            // it is looked up.
            if(selectedType.equals(ImportNotesDialog.fileType[0])){
              setSpeciesNotes(type, data[idCol], notes);
            }else if(selectedType.equals(ImportNotesDialog.fileType[1])){
              setProteinNotes(type, data[idCol], notes);
            }else if(selectedType.equals(ImportNotesDialog.fileType[2])){
              setGeneNotes(type, data[idCol], notes);
            }else if(selectedType.equals(ImportNotesDialog.fileType[3])){
              setRNANotes(type, data[idCol], notes);
            }else if(selectedType.equals(ImportNotesDialog.fileType[4])){
              setAsRNANotes(type, data[idCol], notes);
            }else if(selectedType.equals(ImportNotesDialog.fileType[5])){
              setReactionNotes(type, data[idCol], notes);
            }else if(selectedType.equals(ImportNotesDialog.fileType[6])){
              setCompartmentNotes(type, data[idCol], notes);
            }
            
          }
        }
        
        counter++;
      }
    } catch (InvalidFileTypeException ife) {
      // Passed through unchanged and not printed; the dialog shows it as a warning.
      throw ife;
      
    } catch (IOException ie) {
      // IO and other failures are printed to standard error and rethrown for the dialog to report.
      ie.printStackTrace();
      throw ie;
      
    } catch (Exception e) {
      e.printStackTrace();
      throw e;
      
    } finally {
      // Close runs on every path. A failing close is printed and rethrown, which replaces any
      // exception already being thrown.
      if (br != null) {
        try {
          br.close();
        } catch (IOException e) {
          e.printStackTrace();
          throw e;
        }
      }
    }
    
    String resultMessage = "";
    // Uses the singular for 0 or 1 and the plural above that. For example, 3 reactions give "3
    // Reactions Notes were imported."; the two spaces are part of the text.
    if(importCounter <= 1){
      resultMessage = importCounter + "  " + selectedType + " Notes was imported.";
    }else{
      resultMessage = importCounter + "  " + selectedType + " Notes were imported.";
    }
    
    return resultMessage;
  }
  
  
  
  /**
   * Uses the model selected at call time. With no selected model, or no species with that id,
   * nothing changes and the count stays as it is.
   */
  private void setSpeciesNotes(String type, String id, String notes){
    PluginModel model = plugin.getSelectedModel();
    if(model != null){
      PluginSpecies species = model.getSpecies(id);
      if(species != null){
        species.setNotes(notes);
        plugin.notifySBaseChanged(species);
        importCounter++;
      }
    }
  }
  
  
  /**
   * Same pattern as setSpeciesNotes with a protein lookup; the remaining setters differ only in
   * the lookup they call.
   */
  private void setProteinNotes(String type, String id, String notes){
    PluginModel model = plugin.getSelectedModel();
    if(model != null){
      PluginProtein protein = model.getProtein(id);
      if(protein != null){
        protein.setNotes(notes);
        plugin.notifySBaseChanged(protein);
        importCounter++;
      }
    }
  }
  
  
  private void setGeneNotes(String type, String id, String notes){
    PluginModel model = plugin.getSelectedModel();
    if(model != null){
      PluginGene gene = model.getGene(id);
      if(gene != null){
        gene.setNotes(notes);
        plugin.notifySBaseChanged(gene);
        importCounter++;
      }
    }
  }
  
  
  private void setRNANotes(String type, String id, String notes){
    PluginModel model = plugin.getSelectedModel();
    if(model != null){
      PluginRNA rna = model.getRNA(id);
      if(rna != null){
        rna.setNotes(notes);
        plugin.notifySBaseChanged(rna);
        importCounter++;
      }
    }
  }
  
  /**
   * Used for the asRNAs label; looks up an anti-sense RNA by id.
   */
  private void setAsRNANotes(String type, String id, String notes){
    PluginModel model = plugin.getSelectedModel();
    if(model != null){
      PluginAntiSenseRNA asrna = model.getAntiSenseRNA(id);
      if(asrna != null){
        asrna.setNotes(notes);
        plugin.notifySBaseChanged(asrna);
        importCounter++;
      }
    }
  }
  
  
  private void setReactionNotes(String type, String id, String notes){
    PluginModel model = plugin.getSelectedModel();
    if(model != null){
      PluginReaction reaction = model.getReaction(id);
      if(reaction != null){
        reaction.setNotes(notes);
        plugin.notifySBaseChanged(reaction);
        importCounter++;
      }
    }
  }
  
  
  /**
   * Last branch, for the Compartments label; like the others, it counts only when the compartment
   * exists.
   */
  private void setCompartmentNotes(String type, String id, String notes){
    PluginModel model = plugin.getSelectedModel();
    if(model != null){
      PluginCompartment compartment = model.getCompartment(id);
      if(compartment != null){
        compartment.setNotes(notes);
        plugin.notifySBaseChanged(compartment);
        importCounter++;
      }
    }
  }

}
