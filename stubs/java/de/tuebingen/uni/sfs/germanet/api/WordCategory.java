/*
 * Stand-in for the lexicon API (see README): not the maker's library, only what the explorer calls.
 */
package de.tuebingen.uni.sfs.germanet.api;

/**
 * Word categories of the lexicon; a synset's "category" attribute names one of them.
 */
public enum WordCategory {
    adj, nomen, verben
}
