/*
 * Table model over every lex unit of one word category, loaded once into an array when the model
 * is built. Each row is one lex unit and each column is one ColumnNames constant; cell values are
 * computed from the lex unit on each getValueAt call. ColumnNames supplies each column's header
 * text, tooltip, class and preferred width, and its declaration order is the column order used by
 * index everywhere.
 */
package explorer;

import de.tuebingen.uni.sfs.germanet.api.LexRel;
import de.tuebingen.uni.sfs.germanet.api.LexUnit;
import de.tuebingen.uni.sfs.germanet.api.Synset;
import de.tuebingen.uni.sfs.germanet.api.WordCategory;

import java.util.ArrayList;

import javax.swing.table.AbstractTableModel;

public class AllWordSensesTableModel extends AbstractTableModel {

    /**
     * Gives access to the data object through getGno, used both to load the rows and to count
     * senses.
     */
    private GuiFrame guiFrame;
    /**
     * Restricts both the rows and the SENSE count to this category.
     */
    private WordCategory pos;
    // all wordsenses in the current part of speech
    private Object[] allWordSenses;

    /**
     * Defines the columns of the wordsenses table.
     */
    public enum ColumnNames {


        /**
         * Declaration order is the column order; ordinals serve as column indices in this model
         * and in the panel. Only SENSE has a tooltip that differs from its header.
         */
        SENSE("Senses", "Anzahl der WordSenses", Integer.class, 50),
        WORD_SENSE("WordSense", LexUnit.class, 100),
        SYNSET("Synset", Synset.class, 200),
        ANTONYMS("Antonyms", ArrayList.class),
        PERTONYM("Pertonym", LexUnit.class),
        ARTIFICIAL("Artificial", Boolean.class, 60),
        PROPER_NAME("Name", Boolean.class, 50),
        STYLE("Style", Boolean.class, 40);

        private String name;
        private String tooltip;
        private Class columnClass;
        private int columnWidth;

        /**
         * Width used by constants that give none, here ANTONYMS and PERTONYM.
         */
        private static final int DEFAULT_COLUMN_SIZE = 50;

        private ColumnNames(String name, String tooltip, Class columnClass, int columnWidth) {
            this.name = name;
            this.tooltip = tooltip;
            this.columnClass = columnClass;
            this.columnWidth = columnWidth;
        }

        /**
         * Sets the tooltip to the header text.
         */
        private ColumnNames(String name, Class columnClass, int columnWidth) {
            this(name, name, columnClass, columnWidth);
        }

        private ColumnNames(String name, String tooltip, Class columnClass) {
            this(name, tooltip, columnClass, DEFAULT_COLUMN_SIZE);
        }

        private ColumnNames(String name, Class columnClass) {
            this(name, name, columnClass, DEFAULT_COLUMN_SIZE);
        }

        /**
         * Header and tooltip come from the constant's toString, which for an enum is its declared
         * name unless overridden.
         */
        private ColumnNames(Class columnClass, int columnWidth) {
            this.name = this.toString();
            this.tooltip = this.toString();
            this.columnClass = columnClass;
            this.columnWidth = columnWidth;
        }

        private ColumnNames(Class columnClass) {
            this(columnClass, DEFAULT_COLUMN_SIZE);
        }

        String getName() {
            return name;
        }

        Class getType() {
            return columnClass;
        }

        public int getColumnWidth() {
            return columnWidth;
        }

        public String getTooltip() {
            return tooltip;
        }
    }

    public AllWordSensesTableModel(GuiFrame guiFrame, WordCategory pos) {
        this.guiFrame = guiFrame;
        this.pos = pos;
        // Fixes the rows when the model is built, so getRowCount stays constant for this model.
        allWordSenses = this.guiFrame.getGno().getLexUnits(this.pos).toArray();
    }

    @Override
    public int getRowCount() {
        return allWordSenses.length;
    }

    @Override
    public int getColumnCount() {
        return ColumnNames.values().length;
    }

    @Override
    public String getColumnName(int column) {
        return ColumnNames.values()[column].getName();
    }

    /**
     * Returns the type of class this column uses.
     * @param columnIndex the column index
     * @return the class of the column
     */
    @Override
    public Class<?> getColumnClass(int columnIndex) {
        // Lets JTable and the sorter treat Boolean columns as checkboxes and Integer columns as
        // numbers.
        return ColumnNames.values()[columnIndex].getType();
    }

    /**
     * Returns the value of specified cell in the table.
     * @param rowIndex the row index
     * @param columnIndex the column index
     * @return the cell value
     */
    @Override
    public Object getValueAt(int rowIndex, int columnIndex) {
        // rowIndex is a model index; the panel converts view indices before calling in.
        LexUnit ws = (LexUnit) allWordSenses[rowIndex];
        switch (ColumnNames.values()[columnIndex]) {

            case WORD_SENSE:
                return ws;
            case SYNSET:
                return ws.getSynset();
            case ANTONYMS:
                // Returns null for an empty relation list so the panel's filter can test for null;
                // otherwise returns the list.
                if (ws.getRelatedLexUnits(LexRel.has_antonym).isEmpty()) {
                    return null;
                } else {
                    return ws.getRelatedLexUnits(LexRel.has_antonym);
                }
            case ARTIFICIAL:
                return ws.isArtificial();
            case PERTONYM:
                if (ws.getRelatedLexUnits(LexRel.has_pertainym).isEmpty()) {
                    return null;
                } else {
                    return ws.getRelatedLexUnits(LexRel.has_pertainym);
                }
            case PROPER_NAME:
                return ws.isNamedEntity();
            case STYLE:
                return ws.isStyleMarking();
            // Example: if a form has three lex units, two nouns and one verb, the noun table shows
            // 2 and the verb table shows 1. The value is recomputed on every call.
            case SENSE:
                // count the wordsenses with the same orthographic form in this part of speech
                ArrayList wsList = new ArrayList();
                for (int i = 0; i < guiFrame.getGno().getLexUnits(ws.getOrthForm()).size(); i++) {
                    if (guiFrame.getGno().getLexUnits(ws.getOrthForm()).get(i).inWordCategory(pos)) {
                        wsList.add(guiFrame.getGno().getLexUnits(ws.getOrthForm()).get(i));
                    }
                }

                return (wsList != null) ? wsList.size() : 0;

            default:
                // Reached only if a constant is added to ColumnNames without a case here.
                return "Fehler: Spalte in CompletePosTableModel unbekannt";
        }
    }
}
