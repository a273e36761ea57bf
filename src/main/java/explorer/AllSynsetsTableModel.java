package explorer;

import de.tuebingen.uni.sfs.germanet.api.ConRel;
import de.tuebingen.uni.sfs.germanet.api.Synset;
import de.tuebingen.uni.sfs.germanet.api.WordCategory;

import java.util.ArrayList;

import javax.swing.table.AbstractTableModel;

/**
 * One row per Synset of a single word category; the columns and their classes come from
 * ColumnNames in declaration order.
 */
public class AllSynsetsTableModel extends AbstractTableModel {

    private GuiFrame guiFrame;
    private WordCategory pos;
    // all synsets in the current part of speech
    private Object[] allSynsets;

    /**
     * Defines the columns of the synsets table.
     */
    public enum ColumnNames {

        /**
         * Declaration order is the column order, as in AllWordSensesTableModel. The relation
         * columns hold lists of synsets.
         */
        SYNSET("Synset", Synset.class, 200),
        /**
         * The relation columns declare ArrayList, but relatedSynsets returns null for a synset
         * without such relations, so these cells may be null.
         */
        HYPERONYMS("Hyperonyms", ArrayList.class),
        HYPONYMS("Hyponyms", ArrayList.class),
        HOLONYMS("Holonyms", ArrayList.class),
        MERONYMS("Meronyms", ArrayList.class),
        ASSOCIATIONS("Associations", ArrayList.class),
        CAUSATIONS("Causations", ArrayList.class),
        ENTAILMENTS("Entailments", ArrayList.class);

        private String name;
        private Class columnClass;
        private int columnWidth;

        /**
         * Width used by constants that give no explicit width, i.e. the relation columns.
         */
        private static final int DEFAULT_COLUMN_SIZE = 100;

        /**
         * Gives the preferred width in pixels that GuiFrame-style callers apply by ordinal.
         */
        private ColumnNames(String name, Class columnClass, int columnWidth) {
            this.name = name;
            this.columnClass = columnClass;
            this.columnWidth = columnWidth;
        }

        /**
         * Relation columns use this constructor, so they get DEFAULT_COLUMN_SIZE, which is 100.
         */
        private ColumnNames(String name, Class columnClass) {
            this(name, columnClass, DEFAULT_COLUMN_SIZE);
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

        /**
         * The header text serves as tooltip.
         */
        public String getTooltip() {
            return name;
        }
    }

    public AllSynsetsTableModel(GuiFrame guiFrame, WordCategory pos) {
        this.guiFrame = guiFrame;
        this.pos = pos;
        // The synsets are copied into an array once, as in AllWordSensesTableModel.
        allSynsets = this.guiFrame.getGno().getSynsets(this.pos).toArray();
    }

    @Override
    public int getRowCount() {
        // Fixed when the model is built. Synsets added to the GermaNet object later appear only in
        // a new model.
        return allSynsets.length;
    }

    @Override
    public int getColumnCount() {
        return ColumnNames.values().length;
    }

    @Override
    public String getColumnName(int column) {
        // A column index is the ordinal of a ColumnNames constant. Reordering the constants moves
        // the columns and their header texts together.
        return ColumnNames.values()[column].getName();
    }

    /**
     * Returns the type of class this column uses.
     * @param columnIndex the column index
     * @return the class of the column
     */
    @Override
    public Class<?> getColumnClass(int columnIndex) {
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
        Synset synset = (Synset) allSynsets[rowIndex];
        // Each column index maps to the constant with that ordinal, so an index outside 0..6
        // throws ArrayIndexOutOfBoundsException.
        switch (ColumnNames.values()[columnIndex]) {

            case SYNSET:
                return synset;
            case HYPERONYMS:
                return relatedSynsets(synset, ConRel.has_hypernym);
            case HYPONYMS:
                return relatedSynsets(synset, ConRel.has_hyponym);
            case HOLONYMS:
                // the same holonym kinds in the same order as in SynsetTableModel
                return relatedSynsets(synset, ConRel.has_component_holonym, ConRel.has_member_holonym, ConRel.has_substance_holonym, ConRel.has_portion_holonym);
            case MERONYMS:
                // The kinds are joined component, member, substance, portion. The test expects
                // Baum's meronyms as Blatt, then Holz.
                return relatedSynsets(synset, ConRel.has_component_meronym, ConRel.has_member_meronym, ConRel.has_substance_meronym, ConRel.has_portion_meronym);
            case ASSOCIATIONS:
                return relatedSynsets(synset, ConRel.is_related_to);
            case CAUSATIONS:
                return relatedSynsets(synset, ConRel.causes);
            case ENTAILMENTS:
                return relatedSynsets(synset, ConRel.entails);
            default:
                // Reached only if a ColumnNames constant has no case above.
                return "Fehler: Spalte in AllSynsetsTableModel unbekannt";
        }
    }

    /**
     * Joins the synsets of the given relations in their order. An empty list is turned into
     * null, which the panel's relation filters treat as "no relation".
     */
    private ArrayList relatedSynsets(Synset synset, ConRel... relations) {
        ArrayList<Synset> related = new ArrayList<Synset>();
        for (ConRel relation : relations) {
            // Duplicates are not removed. A synset reached through two kinds appears twice in the
            // cell.
            related.addAll(synset.getRelatedSynsets(relation));
        }
        return related.isEmpty() ? null : related;
    }
}
