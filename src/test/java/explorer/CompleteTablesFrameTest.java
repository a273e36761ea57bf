/*
 * Tests for the two table windows. Each test either drives a main window from
 * TestSupport.guiFrameWithSample with clicks and typed filters and then checks tab titles, table
 * rows and the main window's current synset, or builds a table model directly and reads its cells.
 * Swing calls run through TestSupport.onEdt, and every window is disposed after each test so that
 * no test sees another's frames.
 */
package explorer;

import static explorer.TestSupport.field;
import static explorer.TestSupport.onEdt;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertSame;
import static org.junit.jupiter.api.Assertions.assertTrue;

import de.tuebingen.uni.sfs.germanet.api.LexUnit;
import de.tuebingen.uni.sfs.germanet.api.Synset;
import de.tuebingen.uni.sfs.germanet.api.WordCategory;

import java.awt.Cursor;
import java.awt.Rectangle;
import java.awt.Window;
import java.awt.event.InputEvent;
import java.awt.event.MouseEvent;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

import javax.swing.AbstractButton;
import javax.swing.JCheckBox;
import javax.swing.JDialog;
import javax.swing.JList;
import javax.swing.JTabbedPane;
import javax.swing.JTable;
import javax.swing.JTextField;
import javax.swing.Timer;
import javax.swing.table.TableModel;

import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.Test;

class CompleteTablesFrameTest {

    @AfterEach
    void closeWindows() throws Exception {
        TestSupport.disposeAllFrames();
    }

    /**
     * Clicks the named button field on the event thread. For the two table buttons of GuiFrame,
     * doClick returns only after the modal progress dialog is closed and worker.get has returned,
     * so the window exists once this method ends.
     */
    private static void click(Object owner, String button) throws Exception {
        AbstractButton component = field(owner, button);
        onEdt(() -> {
            component.doClick();
            return null;
        });
    }

    /**
     * Titles in tab order; each title carries the row count its table now shows, e.g. "Nomen
     * (17)".
     */
    private static List<String> tabTitles(CompleteTablesFrame frame) throws Exception {
        JTabbedPane tabs = field(frame, "tabbedPane");
        List<String> titles = new ArrayList<String>();
        for (int i = 0; i < tabs.getTabCount(); i++) {
            titles.add(tabs.getTitleAt(i));
        }
        return titles;
    }

    /**
     * The first click builds the window; a later click reuses the stored one and refreshes its
     * tables.
     */
    private static CompleteTablesFrame openSynsetsWindow(GuiFrame guiFrame) throws Exception {
        click(guiFrame, "allSynsetsButton");
        return guiFrame.getSynsetsTablesFrame();
    }

    /**
     * Tab 0 is the noun tab, because the titles list "Nomen" first; the unchecked cast lets the
     * caller pick AllWordSensesPanel or AllSynsetsPanel.
     */
    @SuppressWarnings("unchecked")
    private static <T> T nounPanel(CompleteTablesFrame frame) throws Exception {
        JTabbedPane tabs = field(frame, "tabbedPane");
        return (T) tabs.getComponentAt(0);
    }

    /**
     * Types the text into the panel's field and presses Enter; returns the noun tab's title
     */
    private static String filter(Object panel, String textField, String text, CompleteTablesFrame frame) throws Exception {
        // postActionEvent fires the field's action listeners as Enter does. The tab title read
        // afterwards shows how many rows the filter kept.
        JTextField component = field(panel, textField);
        onEdt(() -> {
            component.setText(text);
            component.postActionEvent();
            return null;
        });
        return tabTitles(frame).get(0);
    }

    /**
     * The synsets of a synsets table, in the order the view shows them
     */
    private static List<String> synsetColumn(JTable table) {
        // JTable.getValueAt takes view rows, so the list follows the current sorting and
        // filtering; column 0 is the SYNSET column.
        List<String> texts = new ArrayList<String>();
        for (int row = 0; row < table.getRowCount(); row++) {
            texts.add(Utils.synsetToString((Synset) table.getValueAt(row, 0)));
        }
        return texts;
    }

    /**
     * Presses and releases the mouse on a cell, as a user's click does
     */
    private static void clickCell(JTable table, int row, int column) throws Exception {
        // The press is aimed 2 pixels inside the cell's top left corner, so it hits that cell and
        // not the grid line. Both the press and the release are sent, so the table sees a whole
        // click.
        Rectangle cell = table.getCellRect(row, column, true);
        onEdt(() -> {
            for (int id : new int[]{MouseEvent.MOUSE_PRESSED, MouseEvent.MOUSE_RELEASED}) {
                table.dispatchEvent(new MouseEvent(table, id, System.currentTimeMillis(), InputEvent.BUTTON1_DOWN_MASK,
                        cell.x + 2, cell.y + 2, 1, false, MouseEvent.BUTTON1));
            }
            return null;
        });
    }

    /**
     * Selects a row of the verb tab's table, which has no selected row yet, as the Down key does
     * (the column selection changes first); returns the synset that the row shows in the column
     */
    private static Synset selectVerbByKey(CompleteTablesFrame frame, String table, int synsetColumn) throws Exception {
        // Tab 1 is the verb tab. The assert makes sure no row was selected before, so
        // changeSelection(0, 0) is a real change of both the row and the column.
        JTable verbs = field(((JTabbedPane) field(frame, "tabbedPane")).getComponentAt(1), table);
        return onEdt(() -> {
            assertEquals(-1, verbs.getSelectedRow());
            verbs.changeSelection(0, 0, false, false);
            return (Synset) verbs.getValueAt(0, synsetColumn);
        });
    }

    /**
     * Searches model rows, not view rows, comparing the shown text of a Synset or a LexUnit. It
     * throws AssertionError when no row has that text.
     */
    private static int rowOf(TableModel model, int column, String text) {
        for (int row = 0; row < model.getRowCount(); row++) {
            Object value = model.getValueAt(row, column);
            if (text.equals(value instanceof Synset ? Utils.synsetToString((Synset) value) : Utils.wordSenseToString((LexUnit) value))) {
                return row;
            }
        }
        throw new AssertionError(text + " not in table");
    }

    @Test
    void wordSensesWindowFiltersAndMakesTheSelectedSenseCurrent() throws Exception {
        GuiFrame guiFrame = TestSupport.guiFrameWithSample();
        click(guiFrame, "allWordSensesButton");
        CompleteTablesFrame frame = guiFrame.getWordSensesTablesFrame();
        assertTrue(frame.isShowing());
        // There are more word senses than synsets (19 against 17 nouns), because several senses
        // share one synset.
        assertEquals(List.of("Nomen (19)", "Verben (8)", "Adjektive (3)"), tabTitles(frame));
        assertSame(selectVerbByKey(frame, "allWordSensesTable", AllWordSensesTableModel.ColumnNames.SYNSET.ordinal()),
                guiFrame.getCurrentSynset());

        AllWordSensesPanel panel = nounPanel(frame);
        JTable table = field(panel, "allWordSensesTable");
        // the filters hide this row, and the same cell then holds another sense
        clickCell(table, 0, 1);
        // "ess" at the start leaves two nouns, the meal and the city.
        assertEquals("Nomen (2)", filter(panel, "beginsTextField", "ess", frame));
        // The proper name box keeps only named entities, so only the city is left.
        click(panel, "properNameCheckBox");
        assertEquals("Nomen (1)", tabTitles(frame).get(0));

        // Row 0 now holds the city. Clicking it makes the city's synset current, and the word
        // sense list then shows every sense with the orth form "Essen", in all categories.
        clickCell(table, 0, 1);
        LexUnit city = (LexUnit) table.getValueAt(0, AllWordSensesTableModel.ColumnNames.WORD_SENSE.ordinal());
        assertTrue(city.isNamedEntity());
        assertSame(city.getSynset(), guiFrame.getCurrentSynset());
        // Essen (meal), Essen (city) and essen (verb)
        assertEquals(3, ((JList) field(guiFrame, "wordSenseList")).getModel().getSize());

        // With the window already built, the button takes the updateTables branch and keeps the
        // same frame.
        click(guiFrame, "allWordSensesButton");
        assertSame(frame, guiFrame.getWordSensesTablesFrame());
    }

    @Test
    void synsetsWindowFiltersByRelationSortsAndMakesTheSelectedSynsetCurrent() throws Exception {
        GuiFrame guiFrame = TestSupport.guiFrameWithSample();
        CompleteTablesFrame frame = openSynsetsWindow(guiFrame);
        assertTrue(frame.isShowing());
        assertEquals(List.of("Nomen (17)", "Verben (6)", "Adjektive (3)"), tabTitles(frame));
        assertSame(selectVerbByKey(frame, "allSynsetsTable", 0), guiFrame.getCurrentSynset());

        AllSynsetsPanel panel = nounPanel(frame);
        JTable table = field(panel, "allSynsetsTable");
        // the filter hides this row, and after sorting the same cell holds another synset
        clickCell(table, 2, 0);
        // The box keeps only synsets whose holonym cell is not null, that is, synsets with at
        // least one holonym of any of the four kinds.
        click(panel, "holonymsCheckBox");
        assertEquals("Nomen (6)", tabTitles(frame).get(0));

        // On an unsorted column, the first toggle sorts it in ascending order, which is why the
        // expected list is alphabetical.
        onEdt(() -> {
            table.getRowSorter().toggleSortOrder(0);
            return null;
        });
        assertEquals(List.of("Baum", "Blatt", "Brotscheibe", "Dach", "Holz", "Tür"), synsetColumn(table));
        // enableInput(true, frame) ran after the build, so the wait cursor is gone.
        assertEquals(Cursor.DEFAULT_CURSOR, guiFrame.getCursor().getType());

        // View row 2 after sorting is "Brotscheibe", so the click is mapped from the view row to
        // the model row.
        clickCell(table, 2, 0);
        assertEquals("Brotscheibe", Utils.synsetToString(guiFrame.getCurrentSynset()));
    }

    @Test
    void synsetBeginsAndEndsFiltersTestTheFirstAndTheLastOrthForm() throws Exception {
        GuiFrame guiFrame = TestSupport.guiFrameWithSample();
        CompleteTablesFrame frame = openSynsetsWindow(guiFrame);
        AllSynsetsPanel panel = nounPanel(frame);
        JTable table = field(panel, "allSynsetsTable");

        // "Begins" is tested against the first orth form only: "gebäude" matches "Gebäudeteil" but
        // not "Haus, Gebäude". "HAUS" shows that case is ignored.
        assertEquals("Nomen (1)", filter(panel, "beginsTextField", "gebäude", frame));
        assertEquals(List.of("Gebäudeteil"), synsetColumn(table));
        assertEquals("Nomen (1)", filter(panel, "beginsTextField", "HAUS", frame));
        assertEquals(List.of("Haus, Gebäude"), synsetColumn(table));

        // The begins filter is cleared first, so that the ends filter acts alone.
        filter(panel, "beginsTextField", "", frame);
        // "Ends" is tested against the last orth form only: "gebäude" matches "Haus, Gebäude",
        // while "haus", the first form there, matches nothing.
        assertEquals("Nomen (1)", filter(panel, "endsTextField", "gebäude", frame));
        assertEquals(List.of("Haus, Gebäude"), synsetColumn(table));
        assertEquals("Nomen (0)", filter(panel, "endsTextField", "haus", frame));
    }

    @Test
    void invalidPatternShowsMessageAndClearsFieldAndBox() throws Exception {
        GuiFrame guiFrame = TestSupport.guiFrameWithSample();
        CompleteTablesFrame frame = openSynsetsWindow(guiFrame);
        AllSynsetsPanel panel = nounPanel(frame);

        // The timer adds titles on the event thread while the test thread reads the list, hence a
        // thread-safe list.
        List<String> messages = new CopyOnWriteArrayList<String>();
        // Every 100 ms the timer records and closes any showing dialog; otherwise the modal
        // message would block the event thread.
        Timer closer = new Timer(100, e -> {
            for (Window window : Window.getWindows()) {
                if (window instanceof JDialog && window.isShowing()) {
                    messages.add(((JDialog) window).getTitle());
                    window.dispose();
                }
            }
        });
        closer.start();
        try {
            // "*" is not a valid pattern, so no rows are filtered out and the count stays at 17.
            assertEquals("Nomen (17)", filter(panel, "includesTextField", "*", frame));
            // the message follows the filter pass
            for (int i = 0; i < 50 && messages.isEmpty(); i++) {
                Thread.sleep(100);
            }
        } finally {
            closer.stop();
        }
        assertEquals(List.of("Ungültige Eingabe"), messages);
        assertEquals("", ((JTextField) field(panel, "includesTextField")).getText());
        assertFalse(((JCheckBox) field(panel, "includesCheckBox")).isSelected());
    }

    /**
     * The synset of the first word sense with that orth form.
     */
    private static Synset synset(GuiFrame guiFrame, String orthForm) {
        return guiFrame.getGno().getLexUnits(orthForm).get(0).getSynset();
    }

    @Test
    void synsetRelationCellsJoinKindsOrAreNull() throws Exception {
        GuiFrame guiFrame = TestSupport.guiFrameWithSample();
        AllSynsetsTableModel model = new AllSynsetsTableModel(guiFrame, WordCategory.nomen);
        int blatt = rowOf(model, 0, "Blatt");
        int baum = rowOf(model, 0, "Baum");

        // The holonyms of the four kinds are joined into one list, in the order in which
        // relatedSynsets collects them.
        assertEquals(List.of(synset(guiFrame, "Baum"), synset(guiFrame, "Laub")), model.getValueAt(blatt, AllSynsetsTableModel.ColumnNames.HOLONYMS.ordinal()));
        assertEquals(List.of(synset(guiFrame, "Blatt"), synset(guiFrame, "Holz")), model.getValueAt(baum, AllSynsetsTableModel.ColumnNames.MERONYMS.ordinal()));
        // A relation with no synsets gives null, not an empty list.
        assertNull(model.getValueAt(blatt, AllSynsetsTableModel.ColumnNames.MERONYMS.ordinal()));
        assertNull(model.getValueAt(blatt, AllSynsetsTableModel.ColumnNames.HYPERONYMS.ordinal()));
    }

    @Test
    void senseCountStaysWithinTheWordCategory() throws Exception {
        GuiFrame guiFrame = TestSupport.guiFrameWithSample();
        int sense = AllWordSensesTableModel.ColumnNames.SENSE.ordinal();
        AllWordSensesTableModel nouns = new AllWordSensesTableModel(guiFrame, WordCategory.nomen);
        AllWordSensesTableModel verbs = new AllWordSensesTableModel(guiFrame, WordCategory.verben);

        // The sense number counts only within one word category: the noun "Essen" has two senses,
        // but the verb "essen" is still sense 1.
        assertEquals(2, nouns.getValueAt(rowOf(nouns, 1, "Essen"), sense));
        assertEquals(1, verbs.getValueAt(rowOf(verbs, 1, "essen"), sense));
    }
}
