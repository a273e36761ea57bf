/*
 * Checks that a synset table model, tied to a main window holding the sample lexicon, lays out one
 * row per related synset whenever the window's current entry changes. The column helper reads
 * every row of one column as strings, keeping empty cells as null, so whole columns compare at
 * once.
 */
package explorer;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNull;

import de.tuebingen.uni.sfs.germanet.api.Synset;

import explorer.SynsetTableModel.ColumnNames;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.Test;

class SynsetTableModelTest {

    /**
     * Disposes every frame after each test, so the window from guiFrameWithSample does not outlive
     * it.
     */
    @AfterEach
    void closeWindows() throws Exception {
        TestSupport.disposeAllFrames();
    }

    private static List<String> column(SynsetTableModel model, ColumnNames column) {
        List<String> cells = new ArrayList<String>();
        for (int row = 0; row < model.getRowCount(); row++) {
            // A cell holding anything but a Synset or null would throw here.
            Synset synset = (Synset) model.getValueAt(row, column.ordinal());
            cells.add(synset == null ? null : Utils.synsetToString(synset));
        }
        return cells;
    }

    @Test
    void joinedHolonymAndMeronymKindsGetARowEachAndStayOnRereading() throws Exception {
        GuiFrame guiFrame = TestSupport.guiFrameWithSample();
        SynsetTableModel model = new SynsetTableModel(guiFrame);
        assertEquals(0, model.getRowCount());
        // Before any entry is chosen there are no rows, yet reading row 0 yields null rather than
        // throwing.
        assertNull(model.getValueAt(0, ColumnNames.HOLONYMS.ordinal()));

        // Blatt: one lex unit, a component holonym (Baum) and a member holonym (Laub)
        guiFrame.setCurrentSynset(guiFrame.getGno().getLexUnits("Blatt").get(0));
        assertEquals(2, model.getRowCount());
        assertEquals(List.of("Baum", "Laub"), column(model, ColumnNames.HOLONYMS));
        // The repeated read checks that reading cells leaves the rows unchanged.
        assertEquals(List.of("Baum", "Laub"), column(model, ColumnNames.HOLONYMS));
        assertEquals(Arrays.asList(null, null), column(model, ColumnNames.HYPERONYMS));

        // Baum: a component (Blatt) and a substance meronym (Holz)
        guiFrame.setCurrentSynset(guiFrame.getGno().getLexUnits("Baum").get(0));
        assertEquals(2, model.getRowCount());
        assertEquals(List.of("Blatt", "Holz"), column(model, ColumnNames.MERONYMS));
        assertEquals(List.of("Blatt", "Holz"), column(model, ColumnNames.MERONYMS));
        // With two meronyms and one hyperonym, the hyperonym fills row 0 and row 1 of that column
        // stays null.
        assertEquals(Arrays.asList("Pflanze", null), column(model, ColumnNames.HYPERONYMS));
    }
}
