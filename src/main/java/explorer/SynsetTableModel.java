package explorer;

import de.tuebingen.uni.sfs.germanet.api.ConRel;
import de.tuebingen.uni.sfs.germanet.api.Synset;

import java.util.List;

import javax.swing.table.AbstractTableModel;

/**
 * SynsetTableModel provides the relations of the current synset as table data
 */
public class SynsetTableModel extends AbstractTableModel {

    /**
     * Nothing is cached here. Every call reads the current synset from guiFrame, so the table
     * follows its selection.
     */
    private GuiFrame guiFrame;

    /**
     * Defines all columns with name, pathName and class as attributes.
     *
     * Adding additional columns is straightforward by adding them to this enum.
     */
    public enum ColumnNames {

        /**
         * Constant order is column order, because getColumnName, getColumnClass and getValueAt all
         * index values(). A new constant also needs a case in getValueAt.
         */
        HYPERONYMS("Hyperonyms", "Hyper", Synset.class),
        HYPONYMS("Hyponyms", "Hypo", Synset.class),
        /**
         * The last argument is the default width in pixels. Constants without it get 200.
         */
        HOLONYMS("Holonyms", "Holo", Synset.class, 50),
        MERONYMS("Meronyms", "Mero", Synset.class, 50),
        ASSOCIATIONS("Associations", "Asso", Synset.class, 50),
        CAUSATIONS("Causations", "Caus", Synset.class, 25),
        ENTAILMENTS("Entailments", "Entai", Synset.class, 25);

        private final String name;
        private final String pathName;
        private final Class columnClass;
        private final int columnWidth;
        // definition of a default column size in pixels
        private final int DEFAULT_COLUMN_SIZE = 200;

        ColumnNames(String name, String pathName, Class columnClass, int columnWidth) {
            this.name = name;
            this.pathName = pathName;
            this.columnClass = columnClass;
            this.columnWidth = columnWidth;
        }

        ColumnNames(String name, Class columnClass, int columnWidth) {
            this.name = name;
            this.pathName = name;
            this.columnClass = columnClass;
            this.columnWidth = columnWidth;
        }

        ColumnNames(String name, Class columnClass) {
            this.name = name;
            this.pathName = name;
            this.columnClass = columnClass;
            this.columnWidth = DEFAULT_COLUMN_SIZE;
        }

        ColumnNames(String name, String pathName, Class columnClass) {
            this.name = name;
            this.pathName = pathName;
            this.columnClass = columnClass;
            this.columnWidth = DEFAULT_COLUMN_SIZE;
        }

        /**
         * With no name given, toString() returns the constant name, such as "HOLONYMS", which is
         * used for both name and pathName.
         */
        ColumnNames(Class columnClass) {
            this.name = toString();
            this.pathName = name;
            this.columnClass = columnClass;
            this.columnWidth = DEFAULT_COLUMN_SIZE;
        }

        ColumnNames(Class columnClass, int columnWidth) {
            this.name = toString();
            this.pathName = name;
            this.columnClass = columnClass;
            this.columnWidth = columnWidth;
        }

        /**
         * Returns the column name
         *
         * @return column name
         */
        String getName() {
            return this.name;
        }

        /**
         * Returns the column pathName, i.e. an abbreviated name that is used in paths
         * @return abbreviated column name
         */
        String getPathName() {
            return this.pathName;
        }

        /**
         * Returns the column data type
         * @return column class
         */
        Class getType() {
            return this.columnClass;
        }

        /**
         * Returns the default column width
         *
         * @return column width as int
         */
        public int getColumnWidth() {
            return this.columnWidth;
        }
    }

    /**
     * Creates table model
     * 
     * @param guiFrame
     */
    public SynsetTableModel(GuiFrame guiFrame) {
        this.guiFrame = guiFrame;
    }

    /**
     * Returns the number of rows
     * 
     * @return rows
     */
    public int getRowCount() {

        // The row count is the largest column length or lex unit count, so shorter columns show
        // null in their lower rows. The holonym and meronym columns join several kinds, so their
        // joined lists are counted. It is zero when no synset is selected.
        int maxRow = 0;

        Synset synset = guiFrame.getCurrentSynset();

        if (synset != null) {
            maxRow = Math.max(maxRow, (synset.getLexUnits() != null ? synset.getLexUnits().size() : 0));
            maxRow = Math.max(maxRow, (synset.getRelatedSynsets(ConRel.is_related_to) != null ? synset.getRelatedSynsets(ConRel.is_related_to).size() : 0));
            maxRow = Math.max(maxRow, (synset.getRelatedSynsets(ConRel.causes) != null ? synset.getRelatedSynsets(ConRel.causes).size() : 0));
            maxRow = Math.max(maxRow, (synset.getRelatedSynsets(ConRel.entails) != null ? synset.getRelatedSynsets(ConRel.entails).size() : 0));
            maxRow = Math.max(maxRow, (synset.getRelatedSynsets(ConRel.has_hypernym) != null ? synset.getRelatedSynsets(ConRel.has_hypernym).size() : 0));
            maxRow = Math.max(maxRow, (synset.getRelatedSynsets(ConRel.has_hyponym) != null ? synset.getRelatedSynsets(ConRel.has_hyponym).size() : 0));
            maxRow = Math.max(maxRow, synset.getRelatedSynsets(ConRel.has_component_holonym).size() + synset.getRelatedSynsets(ConRel.has_member_holonym).size() + synset.getRelatedSynsets(ConRel.has_substance_holonym).size() + synset.getRelatedSynsets(ConRel.has_portion_holonym).size());
            maxRow = Math.max(maxRow, (synset.getRelatedSynsets(ConRel.has_portion_holonym) != null ? synset.getRelatedSynsets(ConRel.has_portion_holonym).size() : 0));
            maxRow = Math.max(maxRow, synset.getRelatedSynsets(ConRel.has_component_meronym).size() + synset.getRelatedSynsets(ConRel.has_member_meronym).size() + synset.getRelatedSynsets(ConRel.has_substance_meronym).size() + synset.getRelatedSynsets(ConRel.has_portion_meronym).size());
        }
        return maxRow;
    }

    /**
     * Returns the number of columns
     * 
     * @return columns
     */
    public int getColumnCount() {
        // returns the number of definitions in the enum 'ColumnNames'
        return ColumnNames.values().length;
    }

    /**
     * Return the column name
     * 
     * @param column as int
     * @return column name
     */
    @Override
    public String getColumnName(int column) {

        // An index outside the enum throws ArrayIndexOutOfBoundsException.
        return ColumnNames.values()[column].getName();
    }

    /**
     * Return the class of the column entries
     * 
     * @param columnIndex
     * @return column class
     */
    @Override
    public Class<?> getColumnClass(int columnIndex) {

        return ColumnNames.values()[columnIndex].getType();
    }

    /**
     * Returns the table content
     * 
     * @param rowIndex
     * @param columnIndex
     * @return entry
     */
    public Object getValueAt(int rowIndex, int columnIndex) {

        Synset synset = guiFrame.getCurrentSynset();

        // if no synset selected...
        if (synset == null) {
            return null;
        }

        // get related synset by row and column name
        switch (ColumnNames.values()[columnIndex]) {

            case ASSOCIATIONS:
                // A row beyond the list returns null, which the renderer shows as an empty cell.
                if (!synset.getRelatedSynsets(ConRel.is_related_to).isEmpty() && rowIndex < synset.getRelatedSynsets(ConRel.is_related_to).size()) {
                    return synset.getRelatedSynsets(ConRel.is_related_to).get(rowIndex);
                } else {
                    return null;
                }
            case CAUSATIONS:
                if (!synset.getRelatedSynsets(ConRel.causes).isEmpty() && rowIndex < synset.getRelatedSynsets(ConRel.causes).size()) {
                    return synset.getRelatedSynsets(ConRel.causes).get(rowIndex);
                } else {
                    return null;
                }
            case ENTAILMENTS:
                if (!synset.getRelatedSynsets(ConRel.entails).isEmpty() && rowIndex < synset.getRelatedSynsets(ConRel.entails).size()) {
                    return synset.getRelatedSynsets(ConRel.entails).get(rowIndex);
                } else {
                    return null;
                }
            case HYPERONYMS:
                if (!synset.getRelatedSynsets(ConRel.has_hypernym).isEmpty() && rowIndex < synset.getRelatedSynsets(ConRel.has_hypernym).size()) {
                    return synset.getRelatedSynsets(ConRel.has_hypernym).get(rowIndex);
                } else {
                    return null;
                }
            case HYPONYMS:
                if (!synset.getRelatedSynsets(ConRel.has_hyponym).isEmpty() && rowIndex < synset.getRelatedSynsets(ConRel.has_hyponym).size()) {
                    return synset.getRelatedSynsets(ConRel.has_hyponym).get(rowIndex);
                } else {
                    return null;
                }
            case HOLONYMS:
                // The four holonym kinds are joined in this order and indexed across the whole
                // list. With two component holonyms and one member holonym, rows 0 and 1 are
                // component and row 2 is member.
                List<Synset> holonyms = synset.getRelatedSynsets(ConRel.has_component_holonym);
                holonyms.addAll(synset.getRelatedSynsets(ConRel.has_member_holonym));
                holonyms.addAll(synset.getRelatedSynsets(ConRel.has_substance_holonym));
                holonyms.addAll(synset.getRelatedSynsets(ConRel.has_portion_holonym));
                if (!holonyms.isEmpty() && rowIndex < holonyms.size()) {
                    return holonyms.get(rowIndex);
                } else {
                    return null;
                }
            case MERONYMS:
                // Meronyms join four kinds in this order, including portion meronyms.
                List<Synset> meronyms = synset.getRelatedSynsets(ConRel.has_component_meronym);
                meronyms.addAll(synset.getRelatedSynsets(ConRel.has_member_meronym));
                meronyms.addAll(synset.getRelatedSynsets(ConRel.has_substance_meronym));
                meronyms.addAll(synset.getRelatedSynsets(ConRel.has_portion_meronym));
                if (!meronyms.isEmpty() && rowIndex < meronyms.size()) {
                    return meronyms.get(rowIndex);
                } else {
                    return null;
                }
            default:
                // Reached only by a constant without a case, and the message then appears as cell
                // text.
                return "Fehler: Spalte in SynsetTableModel unbekannt";
        }
    }
}
