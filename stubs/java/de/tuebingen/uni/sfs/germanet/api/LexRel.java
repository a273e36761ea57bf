/*
 * Stand-in for the lexicon API (see README): not the maker's library, only what the explorer calls.
 */
package de.tuebingen.uni.sfs.germanet.api;

/**
 * Relations between lex units; a lex_rel element's "name" attribute names one of them.
 */
public enum LexRel {
    has_antonym, has_pertainym
}
