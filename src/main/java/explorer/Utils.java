package explorer;

import de.tuebingen.uni.sfs.germanet.api.LexUnit;
import de.tuebingen.uni.sfs.germanet.api.Synset;
import de.tuebingen.uni.sfs.germanet.api.WordCategory;

import java.util.ArrayList;

/**
 * Plain texts for the GermaNet objects shown in the tables.
 */
public class Utils {

    /**
     * Returns the orth forms of a synset, joined with ", "
     *
     * @param synset
     * @return text of the synset
     */
    public static String synsetToString(Synset synset) {
        // Orth forms come in the order the synset returns them. A synset with orth forms a and b
        // gives "a, b".
        return String.join(", ", synset.getAllOrthForms());
    }

    /**
     * Returns the orth form of a word sense
     *
     * @param ws word sense
     * @return text of the word sense
     */
    public static String wordSenseToString(LexUnit ws) {
        return ws.getOrthForm();
    }

    /**
     * Returns the word senses of a list, joined with ", "
     *
     * @param wsList list of word senses
     * @return text of the list
     */
    public static String wordSenseListToString(ArrayList wsList) {
        String listString = "";
        for (Object ws : wsList) {
            // Only an empty result so far suppresses the separator. [x, y] gives "x, y", and an
            // empty list gives "". Elements that are not LexUnit throw ClassCastException.
            listString += (listString.equals("") ? "" : ", ") + wordSenseToString((LexUnit) ws);
        }
        return listString;
    }

    /**
     * Returns the name of a word category as used in the tab titles
     *
     * @param pos word category
     * @return "Nomen", "Verben" or "Adjektive"
     */
    public static String posToString(WordCategory pos) {
        // Every category other than nomen and verben is named "Adjektive". A null pos throws
        // NullPointerException.
        switch (pos) {
            case nomen:
                return "Nomen";
            case verben:
                return "Verben";
            default:
                return "Adjektive";
        }
    }
}
