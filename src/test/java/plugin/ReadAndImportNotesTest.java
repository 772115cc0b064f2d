package plugin;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.fail;

import java.io.File;
import java.io.FileWriter;
import java.io.IOException;

import jp.sbi.celldesigner.plugin.PluginAntiSenseRNA;
import jp.sbi.celldesigner.plugin.PluginCompartment;
import jp.sbi.celldesigner.plugin.PluginGene;
import jp.sbi.celldesigner.plugin.PluginModel;
import jp.sbi.celldesigner.plugin.PluginProtein;
import jp.sbi.celldesigner.plugin.PluginRNA;
import jp.sbi.celldesigner.plugin.PluginReaction;
import jp.sbi.celldesigner.plugin.PluginSBase;
import jp.sbi.celldesigner.plugin.PluginSpecies;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

/**
 * Imports CSV files into the plug-in's selected model through ReadAndImportNotes.
 */
public class ReadAndImportNotesTest {
  /**
   * TemporaryFolder creates a new folder for each test and deletes it and the files written there
   * afterwards.
   */
  @Rule
  public TemporaryFolder folder = new TemporaryFolder();

  /**
   * JUnit makes a new test object for each test method, so no test sees another test's selected
   * model.
   */
  private ImportNotesPlugin plugin = new ImportNotesPlugin();

  private String importFile(String type, String... lines) throws Exception {
    File file = folder.newFile();
    FileWriter writer = new FileWriter(file);
    for (String line : lines) {
      // Each line ends in a newline, including the last one, so the import is fed a file ending in
      // a line break.
      writer.write(line + "\n");
    }
    writer.close();
    return new ReadAndImportNotes(plugin).readNotesFile(file, type);
  }

  @Test
  public void eachTypeSetsTheNotesOfItsOwnKindOnly() throws Exception {
    // The expected kind for each type is the element at the same index, so this test relies on
    // fileType listing the kinds in the order of the elements array below.
    for (int type = 0; type < ImportNotesDialog.fileType.length; type++) {
      // All seven elements share the id e1, so only the kind chosen by the type can decide which
      // one receives the note.
      PluginSBase[] elements = {new PluginSpecies("e1"), new PluginProtein("e1"),
          new PluginGene("e1"), new PluginRNA("e1"), new PluginAntiSenseRNA("e1"),
          new PluginReaction("e1"), new PluginCompartment("e1")};
      plugin.setSelectedModel(new PluginModel(elements));
      String typeName = ImportNotesDialog.fileType[type];
      // Two spaces follow the count, and a count of 1 takes "was".
      assertEquals("1  " + typeName + " Notes was imported.",
                   importFile(typeName, "id,notes", "e1,a note"));
      for (int kind = 0; kind < elements.length; kind++) {
        assertEquals(typeName + " into kind " + kind, kind == type ? "a note" : "",
                     elements[kind].getNotes());
      }
    }
  }

  @Test
  public void countsOnlyKnownIdsWithNotesInTheSelectedModel() throws Exception {
    PluginSpecies s3 = new PluginSpecies("s3");
    plugin.setSelectedModel(new PluginModel(new PluginSpecies("s1"), new PluginSpecies("s2"), s3));
    // The comment column checks that columns after notes are ignored.
    String[] file = {"id,notes,comment", "s1,a,x", "s2,b,x", "unknown,c,x", "s3,,x"};
    // Only two rows are counted: s1 and s2. The unknown id matches no element, and s3 has an empty
    // note, so it is skipped.
    assertEquals("2  Species Notes were imported.", importFile("Species", file));
    assertEquals("", s3.getNotes());

    // With no model selected nothing can match, so the count is 0 and the message again says
    // "was".
    plugin.setSelectedModel(null);
    assertEquals("0  Species Notes was imported.", importFile("Species", file));
  }

  @Test
  public void quotedNotesEndWhereTheirQuoteCloses() throws Exception {
    PluginSpecies s1 = new PluginSpecies("s1");
    PluginSpecies s2 = new PluginSpecies("s2");
    PluginSpecies s3 = new PluginSpecies("s3");
    plugin.setSelectedModel(new PluginModel(s1, s2, s3));

    assertEquals("3  Species Notes were imported.",
                 importFile("Species", "id,notes", "s1,plain note", "s2,\"say \"\"hi\"\"\"", "s3,third"));
    assertEquals("plain note", s1.getNotes());
    assertEquals("say \"hi\"", s2.getNotes());
    assertEquals("third", s3.getNotes());

    // Here notes is the third column, so it is found by its header position. The quoted comma in
    // the name column must not shift the fields, and the s3 row ends without its comment field.
    assertEquals("2  Species Notes were imported.",
                 importFile("Species", "id,name,notes,comment", "s1,\"Lee, K\",\"a, b\",x",
                            "s3,Bo,\"c, d\""));
    assertEquals("a, b", s1.getNotes());
    assertEquals("c, d", s3.getNotes());

    // s1's quoted notes run across the line break into the next physical line, while s2's empty
    // quoted note is not counted.
    assertEquals("2  Species Notes were imported.",
                 importFile("Species", "id,notes,comment", "s1,\"first line", "second line\",x",
                            "s2,\"\"", "s3,after"));
    // The line break inside the quotes is kept in the note as a single \n.
    assertEquals("first line\nsecond line", s1.getNotes());
    assertEquals("after", s3.getNotes());
  }

  @Test
  public void headerWithoutIdOrNotesColumnIsRefused() throws Exception {
    assertRefused("ID column is not included.", "name,notes", "s1,a");
    assertRefused("Notes column is not included.", "id,comment", "s1,a");
  }

  /**
   * Fails if the import returns normally; otherwise it checks the InvalidFileTypeException
   * message. lines[0] is the header, which is shown in the failure.
   */
  private void assertRefused(String message, String... lines) throws Exception {
    try {
      importFile("Species", lines);
      fail("accepted " + lines[0]);
    } catch (InvalidFileTypeException e) {
      assertEquals(message, e.getMessage());
    }
  }
}
