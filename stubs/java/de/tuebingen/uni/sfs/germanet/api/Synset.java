/*
 * Stand-in for the lexicon API (see README): not the maker's library, only what the explorer calls.
 */
package de.tuebingen.uni.sfs.germanet.api;

import java.util.ArrayList;
import java.util.EnumMap;
import java.util.List;
import java.util.Map;

/**
 * A set of lex units of one word category that share a meaning, with its relations to other
 * synsets. Filled by GermaNet while it reads the data files.
 */
public class Synset {

    final WordCategory category;
    final List<LexUnit> lexUnits = new ArrayList<LexUnit>();
    final Map<ConRel, List<Synset>> relations = new EnumMap<ConRel, List<Synset>>(ConRel.class);

    Synset(WordCategory category) {
        this.category = category;
    }

    /**
     * Returns the orth forms of the lex units, in file order
     */
    public List<String> getAllOrthForms() {
        List<String> orthForms = new ArrayList<String>();
        for (LexUnit lexUnit : lexUnits) {
            orthForms.add(lexUnit.getOrthForm());
        }
        return orthForms;
    }

    public List<LexUnit> getLexUnits() {
        return new ArrayList<LexUnit>(lexUnits);
    }

    /**
     * Returns a new list on every call, so callers may add to it.
     */
    public List<Synset> getRelatedSynsets(ConRel relation) {
        return GermaNet.related(relations, relation);
    }

    @Override
    public String toString() {
        return getAllOrthForms().toString();
    }
}
