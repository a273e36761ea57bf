/*
 * Stand-in for the lexicon API (see README): not the maker's library, only what the explorer calls.
 */
package de.tuebingen.uni.sfs.germanet.api;

import java.util.EnumMap;
import java.util.List;
import java.util.Map;

/**
 * One word sense: an orth form in a synset, with its flags and its relations to other lex units.
 * Filled by GermaNet while it reads the data files.
 */
public class LexUnit {

    final Synset synset;
    final boolean artificial;
    final boolean namedEntity;
    final boolean styleMarking;
    String orthForm;
    final Map<LexRel, List<LexUnit>> relations = new EnumMap<LexRel, List<LexUnit>>(LexRel.class);

    LexUnit(Synset synset, boolean artificial, boolean namedEntity, boolean styleMarking) {
        this.synset = synset;
        this.artificial = artificial;
        this.namedEntity = namedEntity;
        this.styleMarking = styleMarking;
    }

    public Synset getSynset() {
        return synset;
    }

    public String getOrthForm() {
        return orthForm;
    }

    /**
     * Returns a new list on every call, so callers may add to it.
     */
    public List<LexUnit> getRelatedLexUnits(LexRel relation) {
        return GermaNet.related(relations, relation);
    }

    public boolean isArtificial() {
        return artificial;
    }

    public boolean isNamedEntity() {
        return namedEntity;
    }

    public boolean isStyleMarking() {
        return styleMarking;
    }

    public boolean inWordCategory(WordCategory category) {
        return synset.category == category;
    }

    @Override
    public String toString() {
        return orthForm;
    }
}
